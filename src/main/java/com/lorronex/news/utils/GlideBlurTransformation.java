/*
 * Blurs an image cheaply by shrinking it to an eighth of its size and scaling it back up with
 * filtering. The single ID string is the basis of equality, the hash and the disk cache key, so
 * Glide reuses cached results across instances.
 */
package com.lorronex.news.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image (a media account's cover behind its header): the image
 * is shrunk to an eighth and stretched back with filtering.
 */
public class GlideBlurTransformation extends BitmapTransformation {

    /**
     * The same ID feeds hashCode and updateDiskCacheKey, so memory and disk cache keys agree.
     */
    private static final String ID = "com.lorronex.news.utils.GlideBlurTransformation";
    private static final int SAMPLING = 8;

    public GlideBlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1000x600 shrinks to 125x75 and is then stretched to outWidth x outHeight.
        // Math.max(1, …) keeps an image under 8 pixels on an edge from shrinking to 0, which
        // createScaledBitmap rejects.
        Bitmap small = Bitmap.createScaledBitmap(toTransform,
                Math.max(1, toTransform.getWidth() / SAMPLING), Math.max(1, toTransform.getHeight() / SAMPLING), true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        // All instances compare equal because the output depends on no per-instance state.
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
