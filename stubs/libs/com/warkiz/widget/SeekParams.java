// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: what
// OnSeekChangeListener.onSeeking reports. Written from this app's callers.
package com.warkiz.widget;

public class SeekParams {
    /** The seek bar that moved. */
    public final IndicatorSeekBar seekBar;
    /** Its progress now. */
    public final int progress;
    /** True when the user moved it. */
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
