package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Panel that takes every touch inside it for itself, so that the touch listener set on it sees
 * whole gestures (down, moves, up) even over its children, e.g. to resize the panel by dragging.
 */
public class ScrollViewLinearLayout extends LinearLayout {

    public ScrollViewLinearLayout(Context context) {
        super(context);
    }

    public ScrollViewLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
