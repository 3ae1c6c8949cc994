package com.lorronex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls its text once from start to end while it is selected, then reports
 * the end to its OnMarqueeCompleteListener and goes back to the start. A text that fits is shown
 * for a moment and then reported as complete, so a list of headlines can pass the turn on either
 * way. Not selected, it shows the start of the text.
 */
public class MarqueeTextView extends AppCompatTextView {

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }

    /** Scroll speed, the same as the platform marquee. */
    private static final float SPEED_DP_PER_SECOND = 30f;
    private static final long FRAME_MS = 16;
    /** Pause before the text starts moving and after it has reached its end. */
    private static final long PAUSE_MS = 1000;
    /** How long a text that fits stays before it is reported complete. */
    private static final long SHOW_MS = 3000;

    private OnMarqueeCompleteListener onMarqueeCompleteListener;
    private boolean running;
    private CharSequence runningText;
    private float offset;
    private long lastFrameTime;

    private final Runnable frame = this::step;
    private final Runnable complete = this::complete;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        this.onMarqueeCompleteListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isSelected()) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // a rebind of the same text keeps the running scroll
        if (running && TextUtils.equals(runningText, getText())) {
            return;
        }
        stop();
        if (!isAttachedToWindow()) {
            return;
        }
        running = true;
        runningText = getText();
        offset = 0;
        lastFrameTime = 0;
        postDelayed(frame, PAUSE_MS);
    }

    private void stop() {
        running = false;
        runningText = null;
        removeCallbacks(frame);
        removeCallbacks(complete);
        offset = 0;
        scrollTo(0, 0);
    }

    private void step() {
        if (!running) {
            return;
        }
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            // not laid out yet
            postDelayed(frame, FRAME_MS);
            return;
        }
        float overflow = getPaint().measureText(getText(), 0, getText().length()) - available;
        if (overflow <= 0) {
            postDelayed(complete, SHOW_MS);
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        if (lastFrameTime != 0) {
            float px = SPEED_DP_PER_SECOND * getResources().getDisplayMetrics().density;
            offset = Math.min(overflow, offset + px * (now - lastFrameTime) / 1000f);
        }
        lastFrameTime = now;
        scrollTo(Math.round(offset), 0);
        if (offset >= overflow) {
            postDelayed(complete, PAUSE_MS);
        } else {
            postDelayed(frame, FRAME_MS);
        }
    }

    private void complete() {
        if (!running) {
            return;
        }
        stop();
        if (onMarqueeCompleteListener != null) {
            onMarqueeCompleteListener.onMarqueeComplete();
        }
    }
}
