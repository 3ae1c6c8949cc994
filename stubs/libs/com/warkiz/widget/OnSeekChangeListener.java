// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: its change
// listener. Written from this app's callers.
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /** Every progress change. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
