/*
 * A RecyclerView that takes over vertical drags from its children. It records where a gesture
 * starts and claims the event stream once the finger has moved far enough, mostly up or down.
 */
package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomParentRecyclerView extends RecyclerView {
    public CustomParentRecyclerView(Context context) {
        super(context);
    }

    public CustomParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The touch-down position in this view's pixel coordinates. It is kept between calls so each
     * move can be measured from it.
     */
    private float mStartX;
    private float mStartY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean intercept = false;
        float currentX = e.getX();
        float currentY = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = currentX;
                mStartY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:

                float dx = currentX - mStartX;
                float dy = currentY - mStartY;
                // 移动距离超过阈值且竖直方向不小于水平方向时拦截
                if (Math.abs(dy) > 50.0f && !(Math.abs(dx) > Math.abs(dy))) {
                    intercept = true;
                } else {
                    intercept = false;
                }
                break;
        }
        return intercept;

    }

}
