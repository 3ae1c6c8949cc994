/*
 * Loads images into ImageViews with Glide, shows a plain grey colour while loading, on failure and
 * when a view is reset, and saves pictures to the public DCIM folder. Every method that takes a
 * view returns at once when it is null. Methods that show a local resource or the placeholder
 * first clear the view's Glide request, so a slower network load started earlier cannot replace
 * the new image. Saving reports its result only through short toasts.
 */
package com.lorronex.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image loading (Glide) into views, with a grey placeholder while loading and when there is no
 * image, and saving pictures to the gallery.
 */
public class ImageLoadUtile {

    /**
     * 默认占位色
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");
    /**
     * 圆角图片的圆角半径(dp)
     */
    private static final int ROUND_CORNER_DP = 4;

    private ImageLoadUtile() {
    }

    /**
     * A new drawable on each call, so views never share one Drawable instance and its bounds or
     * state.
     */
    private static Drawable placeholder() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    /**
     * 加载网络图片
     */
    public static void display(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // A failed load ends on the grey error drawable, so the view does not keep the picture it
        // showed before.
        Glide.with(imageView).load(url).placeholder(placeholder()).error(placeholder()).into(imageView);
    }

    /**
     * 加载网络图片，无图或失败时显示 defaultRes
     */
    public static void display(ImageView imageView, String url, int defaultRes) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 显示本地资源（drawable 或 color）
     */
    public static void display(ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        // Cancelling the view's pending Glide request first keeps a network load that finishes
        // later from overwriting this resource.
        Glide.with(imageView).clear(imageView);
        imageView.setImageResource(resId);
    }

    /**
     * 清除图片，显示占位色（复用的列表项不留旧图）
     */
    public static void display(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).clear(imageView);
        imageView.setImageDrawable(placeholder());
    }

    /**
     * 显示默认占位图
     */
    public static void displayDefault(ImageView imageView) {
        display(imageView);
    }

    /**
     * 圆角图片（网络）
     */
    public static void displayRoundCornerImg(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // The corner options shape only the loaded picture; Glide does not transform placeholder
        // or error drawables, so those show as the plain grey rectangle.
        Glide.with(imageView).load(url)
                .apply(roundCorner(imageView.getContext()))
                .placeholder(placeholder()).error(placeholder())
                .into(imageView);
    }

    /**
     * 本地资源（drawable 或 color）
     */
    public static void displayRoundCornerImg(ImageView imageView, int resId) {
        display(imageView, resId);
    }

    /**
     * 圆角占位图
     */
    public static void displayRoundCornerImg(ImageView imageView) {
        display(imageView);
    }

    /**
     * Crops to the view first and then rounds, so the corners fall on the visible edges; the
     * radius is 4dp in pixels, for example 4 * 3 + 0.5 rounds down to 12 at density 3.
     */
    private static RequestOptions roundCorner(Context context) {
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(Utils.dp2px(context, ROUND_CORNER_DP)));
    }

    /**
     * 头像（圆形）
     */
    public static void headImageDisplay(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // circleCrop() cuts the picture to a circle, while the grey placeholder stays a full
        // rectangle.
        Glide.with(imageView).load(url).circleCrop()
                .placeholder(placeholder()).error(placeholder())
                .into(imageView);
    }

    /**
     * 评论用户头像（圆形）
     */
    public static void headImageDisplay2(ImageView imageView, String url) {
        headImageDisplay(imageView, url);
    }

    /**
     * 评论表情图片；没有表情时不显示图片
     */
    public static void displayEmoji(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // With no url the view is cleared and left empty rather than grey, so a comment without an
        // emoji shows no image.
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 直播未开始时的封面
     */
    public static void displayLiveNotStart(ImageView imageView) {
        display(imageView);
    }

    /**
     * 提示弹窗中的图片（不加占位，保持透明背景）
     */
    public static void displayPrompt(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 给图标着色
     */
    public static Drawable GetTintDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // getDrawable may return null, and the caller then gets null too.
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, colorRes));
        return wrapped;
    }

    /**
     * 分享图片的缓存目录
     */
    public static String getPath() {
        // Lives under the app's cache directory, so the system may delete shared pictures when
        // space runs low; the folder is created on first use.
        File dir = new File(Utils.getContext().getCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 分享图片的文件名（按时间生成）
     */
    public static String getFileName() {
        // The time stamp has whole-second resolution, so two calls within the same second give the
        // same name.
        return "share_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
    }

    /**
     * 下载网络图片并保存到相册
     */
    public static void downloadToDCIM(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        // Glide is bound to the application context, so the download is not cancelled when the
        // calling screen closes; the bitmap arrives on the main thread and is saved there.
        Glide.with(Utils.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveToDCIM(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.showShort("图片保存失败");
            }

            // Nothing holds the bitmap beyond onResourceReady, so there is nothing to release
            // here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 保存图片到相册（DCIM）
     */
    public static void saveToDCIM(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        Context context = Utils.getContext();
        // Milliseconds in the name keep two saves apart.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            // From Android 10 the picture is inserted through MediaStore under DCIM with no file
            // path; on older versions it is written straight into the public DCIM folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    // Thrown so the catch below shows the failure toast, the same as any write
                    // error.
                    throw new IllegalStateException("no media uri");
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            // Reached only when no step above threw.
            ToastUtils.showShort("图片已保存到相册");
        } catch (Exception e) {
            ToastUtils.showShort("图片保存失败");
        }
    }
}
