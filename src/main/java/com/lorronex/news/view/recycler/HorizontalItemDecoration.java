package com.lorronex.news.view.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap between the items of a horizontal list (none before the first one).
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param spaceDp the gap in dp
     */
    public HorizontalItemDecoration(int spaceDp, Context context) {
        this.space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? space : 0, 0, 0, 0);
    }
}
