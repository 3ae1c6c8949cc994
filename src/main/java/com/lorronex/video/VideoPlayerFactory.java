package com.lorronex.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Sets up the app's video players: inline in a news list, at the head of a detail page and in a
 * course lesson. Only one player plays at a time (starting one releases the one before, see
 * GSYVideoManager); onPause, onResume and release act on the one that plays, as the screens that
 * show players call them from their own lifecycle.
 */
public class VideoPlayerFactory {

    private static final VideoPlayerFactory INSTANCE = new VideoPlayerFactory();

    private VideoPlayerFactory() {
    }

    public static VideoPlayerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * A list item's player: it shows its cover and start button and plays inline when started;
     * its fullscreen button opens it over the screen.
     */
    public void initListVideoPlayer(Context context, String url, StandardGSYVideoPlayer player) {
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setNeedShowWifiTip(false)
                .setCacheWithPlay(false)
                .setUrl(url)
                .build(player);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
    }

    /**
     * The player at the head of a detail page: title, URL, callback, and the page's own handler for
     * the fullscreen button. Returns the player, for the caller to start it.
     */
    public StandardGSYVideoPlayer initDetailVideoPlayer(Context context, StandardGSYVideoPlayer player, String title,
                                                        String url, boolean cacheWithPlay,
                                                        View.OnClickListener onFullscreen, VideoAllCallBack callBack) {
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(false)
                .setCacheWithPlay(cacheWithPlay)
                .setVideoTitle(title)
                .setUrl(url)
                .build(player);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(onFullscreen);
        player.setVideoAllCallBack(callBack);
        return player;
    }

    /**
     * A lesson's player: as a detail player, whose fullscreen button opens the lesson's full-screen
     * screen. Returns the player, for the caller to start it.
     */
    public StandardGSYVideoPlayer initCourseVideoPlayer(Activity activity, StandardGSYVideoPlayer player, String title,
                                                        String url, View.OnClickListener onFullscreen,
                                                        VideoAllCallBack callBack) {
        return initDetailVideoPlayer(activity, player, title, url, false, onFullscreen, callBack);
    }

    /** Pauses the player that plays. */
    public void onPause() {
        GSYVideoManager.onPause();
    }

    /** Resumes the player paused by onPause. */
    public void onResume() {
        GSYVideoManager.onResume();
    }

    /** Stops and releases the player that plays. */
    public void release() {
        GSYVideoManager.releaseAllVideos();
    }
}
