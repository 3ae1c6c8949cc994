/*
 * Lets the user drag a container of views by changing its translation, while children still get
 * plain taps. onInterceptTouchEvent and onTouchEvent share the same down point and dragging flag,
 * set by down(). Each move adds the finger's raw offset to the translation saved at the down,
 * clamped so the view stays inside its parent. On release after a drag, the translation animates
 * to whichever side edge is nearer.
 */
package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Floating container (e.g. an activity entry with its close button) that the user can drag
 * around inside its parent; on release it settles at the nearer side edge. Taps still reach its
 * children: a drag starts only once the finger has moved more than the touch slop.
 */
public class FloatingButton extends FrameLayout {

    private final int touchSlop;
    /**
     * Raw screen coordinates are used because event coordinates local to this view would shift as
     * its translation changes during the drag.
     */
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public FloatingButton(Context context) {
        this(context, null);
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                // Returning false lets the down reach the children, so a tap on a child still
                // works.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedBeyondSlop(ev)) {
                    dragging = true;
                }
                // Returning true steals the gesture: the children get ACTION_CANCEL and later
                // events go to onTouchEvent.
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                // Claiming the down when no child took it makes the rest of the gesture arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && movedBeyondSlop(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // For example, translation 10 at down, raw X 100 at down and raw X 150 now
                    // give 60 before clamping.
                    moveTo(startTranslationX + ev.getRawX() - downRawX,
                            startTranslationY + ev.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settleAtSide();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void down(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        dragging = false;
    }

    private boolean movedBeyondSlop(MotionEvent ev) {
        return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
    }

    /** Keeps the whole view inside its parent. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // With left 20, right 120 and a parent 400 wide, translationX is kept within -20 to
            // 280.
            translationX = clamp(translationX, -getLeft(), parent.getWidth() - getRight());
            translationY = clamp(translationY, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private void settleAtSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        // Only X moves to an edge; the Y translation is kept.
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }

    private static float clamp(float value, float min, float max) {
        // A view larger than its parent gets min, which aligns its left or top edge with the
        // parent's.
        return max < min ? min : Math.max(min, Math.min(max, value));
    }
}
