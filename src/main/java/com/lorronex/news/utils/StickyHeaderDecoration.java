/*
 * Draws a copy of the nearest section header over the top of a RecyclerView so that it stays
 * pinned while its section scrolls. On each draw pass, onDrawOver finds the header row at or above
 * the first visible row, gets a cached view bound to that position, measures and lays it out by
 * hand, then paints it at the top. When the next header's row reaches the pinned header's bottom
 * edge, the pinned one is drawn shifted up so the next one appears to push it out. The cached view
 * and its position persist between frames until invalidateHeader clears them.
 */
package com.lorronex.news.utils;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter view type that marks a header row.
     */
    private final int headerType;
    /**
     * Detached header view reused across frames while the header position stays the same; it is
     * never added to the RecyclerView.
     */
    private View currentHeader;

    private int currentHeaderPosition = -1;

    public StickyHeaderDecoration(int headerType) {
        this.headerType = headerType;
    }

    /**
     * Runs after the rows are drawn, so the header paints over them. Requires a
     * LinearLayoutManager and a BaseQuickAdapter, because other types fail the casts below.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildAt(0) == null) {
            return;
        }

        int firstTopPosition = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        if (firstTopPosition == -1) {
            return;
        }

        BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int headerPosition = findHeaderPosition(adapter, firstTopPosition);
        if (headerPosition == -1) {
            return;
        }

        View headerView = getHeaderView(parent, adapter, headerPosition);
        fixLayoutSize(parent, headerView);

        View childInContact = getChildInContact(parent, headerView.getBottom(), headerPosition);

        if (childInContact != null && isHeader(adapter, parent.getChildAdapterPosition(childInContact))) {
            moveHeader(c, headerView, childInContact, parent);
            return;
        }
        drawHeader(c, headerView, parent);
    }

    private int findHeaderPosition(BaseQuickAdapter adapter, int firstVisiblePosition) {
        // Walks upward from the first visible row to the nearest header row: with headers at 0 and
        // 5 and row 7 first visible, it returns 5. Returns -1 when no header sits at or above that
        // row.
        for (int i = firstVisiblePosition; i >= 0; i--) {
            int type = adapter.getItemViewType(i);
            if (type == headerType) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHeader(BaseQuickAdapter adapter, int position) {
        // The range check covers NO_POSITION (-1), which getChildAdapterPosition returns for a row
        // no longer bound to the adapter.
        return (position >= 0 && position < adapter.getItemCount())
                && adapter.getItemViewType(position) == headerType;
    }

    private View getHeaderView(RecyclerView parent, BaseQuickAdapter adapter, int headerPosition) {
        // The cache is keyed only by position, so invalidateHeader must be called after the
        // header's data changes or rows shift, or the stale view keeps being drawn.
        if (currentHeader != null && currentHeaderPosition == headerPosition) {
            return currentHeader;
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, headerType);
        adapter.bindViewHolder(holder, headerPosition);
        currentHeader = holder.itemView;
        currentHeaderPosition = headerPosition;
        return currentHeader;
    }

    public void invalidateHeader() {
        currentHeader = null;
        currentHeaderPosition = -1;
    }

    private void drawHeader(Canvas c, View header, RecyclerView parent) {
        c.save();
        c.translate(parent.getPaddingLeft(), 0);

        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader, RecyclerView parent) {
        c.save();
        // Places the header's bottom on the next header's top: with the next header's top at 40
        // and a header 100 high, it is drawn from -60.
        c.translate(parent.getPaddingLeft(), nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    @Nullable
    private View getChildInContact(RecyclerView parent, int contactPoint, int currentHeaderPos) {
        View childInContact = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) > currentHeaderPos) {
                // Picks the first row after the current header whose span holds the contact point,
                // which is the pinned header's bottom; because the header is laid out from 0, that
                // point equals its height.
                if (child.getTop() <= contactPoint && child.getBottom() > contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }


    private void fixLayoutSize(ViewGroup parent, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // The view is detached, so it must be measured and laid out here before drawing. The width
        // is the parent's inner width, so 1080 minus 16 and 16 of padding gives 1048, and the
        // height is left unspecified so the header takes its natural height.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int horizontalMargins = 0;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            horizontalMargins += marginParams.leftMargin + marginParams.rightMargin;
        }

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                horizontalMargins,
                layoutParams != null ? layoutParams.width : ViewGroup.LayoutParams.WRAP_CONTENT);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                layoutParams != null ? layoutParams.height : ViewGroup.LayoutParams.WRAP_CONTENT);

        view.measure(childWidth, childHeight);
        // Laid out at the origin, so drawHeader and moveHeader place it only by translating the
        // canvas.
        view.layout(0, 0, width, view.getMeasuredHeight());
    }
}
