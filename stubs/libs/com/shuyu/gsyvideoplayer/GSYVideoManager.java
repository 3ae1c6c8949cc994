// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the manager
// of the one player that plays at a time. Written from this app's callers.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * Knows the player that started last (StandardGSYVideoPlayer.startPlayLogic registers it and so
 * releases the one before), and pauses, resumes or releases it. The mute setting applies to that
 * player when it loads and after each event it reports, so a change made in a callback applies at
 * once.
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private WeakReference<StandardGSYVideoPlayer> current = new WeakReference<>(null);
    private boolean needMute;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** Called by a player that starts: it becomes the current one and the one before is released. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current.get();
        current = new WeakReference<>(player);
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /** Releases the current player. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.current.get();
        INSTANCE.current = new WeakReference<>(null);
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the current player. */
    public static void onPause() {
        StandardGSYVideoPlayer player = INSTANCE.current.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the current player after onPause. */
    public static void onResume() {
        StandardGSYVideoPlayer player = INSTANCE.current.get();
        if (player != null) {
            player.onVideoResume();
        }
    }
}
