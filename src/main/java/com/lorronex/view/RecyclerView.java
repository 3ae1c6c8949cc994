package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/**
 * List for use inside another scrolling view (a horizontal row in a vertical list, a list in a
 * pager page): it keeps a drag for itself while it can still scroll in the drag's direction, and
 * hands the drag to its parents once it cannot.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    private float downX;
    private float downY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean canScroll;
                    if (Math.abs(dx) > Math.abs(dy)) {
                        canScroll = dx != 0 && canScrollHorizontally(dx > 0 ? -1 : 1);
                    } else {
                        canScroll = dy != 0 && canScrollVertically(dy > 0 ? -1 : 1);
                    }
                    parent.requestDisallowInterceptTouchEvent(canScroll);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
