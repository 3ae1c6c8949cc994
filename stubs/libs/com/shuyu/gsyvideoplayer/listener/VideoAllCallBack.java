// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the listener
// of a player's events. Written from this app's callers.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Every event gets the player's URL and, as objects, its title and the player itself. The
 * stand-in player (StandardGSYVideoPlayer) has no small window and no touch-screen gestures, so it
 * never reports onEnterSmallWidget, onQuitSmallWidget or onTouchScreenSeek*.
 */
public interface VideoAllCallBack {

    /** startPlayLogic began loading the URL. */
    void onStartPrepared(String url, Object... objects);

    /** The video is loaded and starts playing; duration and size are known from here on. */
    void onPrepared(String url, Object... objects);

    /** The start button started a player that had not played. */
    void onClickStartIcon(String url, Object... objects);

    /** The start button restarted a player after an error. */
    void onClickStartError(String url, Object... objects);

    /** The start button paused the video. */
    void onClickStop(String url, Object... objects);

    void onClickStopFullscreen(String url, Object... objects);

    /** The start button resumed the paused video. */
    void onClickResume(String url, Object... objects);

    void onClickResumeFullscreen(String url, Object... objects);

    /** The user moved the progress bar (the video seeks there). */
    void onClickSeekbar(String url, Object... objects);

    void onClickSeekbarFullscreen(String url, Object... objects);

    /** The video played to its end (not looping). */
    void onAutoComplete(String url, Object... objects);

    /** The playing (or paused, or loading) video was released. */
    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onEnterSmallWidget(String url, Object... objects);

    void onQuitSmallWidget(String url, Object... objects);

    void onTouchScreenSeekVolume(String url, Object... objects);

    void onTouchScreenSeekPosition(String url, Object... objects);

    void onTouchScreenSeekLight(String url, Object... objects);

    /** The URL could not be loaded or played. */
    void onPlayError(String url, Object... objects);

    /** A tap on the cover started a player that had not played. */
    void onClickStartThumb(String url, Object... objects);

    /** A tap on the video while it plays. */
    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
