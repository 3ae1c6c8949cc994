package com.lorronex.news.view.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets of the items of a horizontal list: one set for the first item, another for every other
 * item (each a Rect of left, top, right and bottom insets in pixels).
 */
public class HorizontalSpacesDecoration extends RecyclerView.ItemDecoration {

    private final Rect first;
    private final Rect others;

    public HorizontalSpacesDecoration(Rect first, Rect others) {
        this.first = new Rect(first);
        this.others = new Rect(others);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(position == 0 ? first : others);
        }
    }
}
