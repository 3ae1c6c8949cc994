package com.lorronex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorronex.common.utils.ImageLoadUtile;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The inline player of the news list items: the cover with a start button until it plays.
 */
public class StartButtonVideo extends StandardGSYVideoPlayer {

    public StartButtonVideo(Context context) {
        super(context);
    }

    public StartButtonVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at url as the cover, defaultRes while it loads or when it fails. */
    public void setThumbImage(String url, int defaultRes) {
        ImageLoadUtile.display((ImageView) getThumbImageView(), url, defaultRes);
    }
}
