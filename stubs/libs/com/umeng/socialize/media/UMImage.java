// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: an image to share,
// from a drawable resource, a URL or a file. Written from this app's callers.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** Keeps the image source it is given; the stand-in shares nothing, so nothing reads it. */
public class UMImage {
    private final Object source;

    public UMImage(Context context, int drawableRes) {
        this.source = drawableRes;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, File file) {
        this.source = file;
    }
}
