// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the global
// display type of videos. Written from this app's callers.
package com.shuyu.gsyvideoplayer.utils;

/** Keeps the show type it is given; the stand-in player does not scale video by it. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
