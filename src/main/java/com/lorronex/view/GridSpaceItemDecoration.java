package com.lorronex.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

/**
 * Spacing of a grid list: cells of one row are columnSpacing apart and edgeSpacing from the side
 * edges, all of equal width; rows are rowSpacing apart, and with includeEdge the first row also
 * keeps rowSpacing from the top. A row that spans the whole grid (a banner, a header) gets no side
 * spacing. spanCount must match the grid's layout manager.
 */
public class GridSpaceItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int edgeSpacing;
    private final boolean includeEdge;
    /** The list the adapter shows, or null; rows past its end (a load-more footer) get no spacing. */
    private final List<?> data;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int edgeSpacing,
                                   boolean includeEdge) {
        this(spanCount, rowSpacing, columnSpacing, edgeSpacing, includeEdge, null);
    }

    protected GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int edgeSpacing,
                                      boolean includeEdge, List<?> data) {
        this.spanCount = Math.max(1, spanCount);
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
        this.data = data;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull androidx.recyclerview.widget.RecyclerView parent,
                               @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION
                || (data != null && position >= data.size())) {
            return;
        }
        int spanIndex = position % spanCount;
        int spanSize = 1;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams glp = (GridLayoutManager.LayoutParams) lp;
            if (glp.getSpanIndex() >= 0) {
                spanIndex = glp.getSpanIndex();
                spanSize = glp.getSpanSize();
            }
        }

        if (spanSize < spanCount) {
            // every cell takes the same share of the row's total spacing
            float share = (2f * edgeSpacing + (spanCount - 1) * columnSpacing) / spanCount;
            float left = edgeSpacing + spanIndex * (columnSpacing - share);
            int lastIndex = spanIndex + spanSize - 1;
            float right = share - (edgeSpacing + lastIndex * (columnSpacing - share));
            outRect.left = Math.round(left);
            outRect.right = Math.round(right);
        }

        if (includeEdge && isFirstRow(parent, position)) {
            outRect.top = rowSpacing;
        }
        outRect.bottom = rowSpacing;
    }

    private boolean isFirstRow(androidx.recyclerview.widget.RecyclerView parent, int position) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) parent.getLayoutManager();
            return glm.getSpanSizeLookup().getSpanGroupIndex(position, glm.getSpanCount()) == 0;
        }
        return position < spanCount;
    }
}
