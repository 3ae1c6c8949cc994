package com.lorronex.video.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorronex.common.utils.ImageLoadUtile;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * A full-size feed player: a cover that fills or fits the view, and the story's title over the
 * bottom of the video.
 */
public class SampleCoverVideoFull extends StandardGSYVideoPlayer {

    private TextView realTitle;

    public SampleCoverVideoFull(Context context) {
        super(context);
    }

    public SampleCoverVideoFull(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at url as the cover, cropped to fill the view if fill, else fitted in it. */
    public void loadCoverImage(String url, int defaultRes, boolean fill) {
        ImageView cover = (ImageView) getThumbImageView();
        cover.setScaleType(fill ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        ImageLoadUtile.display(cover, url, defaultRes);
    }

    /** Shows title over the bottom of the video; a tap on it goes to listener. */
    public void setRealTitle(String title, OnClickListener listener) {
        if (realTitle == null) {
            realTitle = new TextView(getContext());
            realTitle.setTextColor(Color.WHITE);
            realTitle.setMaxLines(2);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            realTitle.setPadding(pad, pad, pad, pad * 4);
            addView(realTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        realTitle.setText(title);
        realTitle.setOnClickListener(listener);
    }
}
