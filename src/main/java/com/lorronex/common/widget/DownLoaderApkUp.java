/*
 * Downloads an installer file with OkHttp into the app's download folder, reports progress as the
 * bytes arrive and then opens the system package installer on it. The field call marks a download
 * in flight: getApk ignores new requests while it is set, and every end path resets it to null.
 * OkHttp runs the callbacks on a background thread, so each report to MessageProgress and the
 * install step are posted to the main-thread Handler.
 */
package com.lorronex.common.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a new version of the app and opens the system installer on it. Progress (0-100),
 * the end and errors are reported on the main thread through MessageProgress. The installer is
 * given the file through the FileProvider "<package>.fileprovider".
 */
public class DownLoaderApkUp {

    public interface MessageProgress {
        void progress(int progress);

        void finish();

        void error(String msg);
    }

    private final MessageProgress messageProgress;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null from enqueue until the download ends; a non-null value makes getApk return without
     * starting another.
     */
    private Call call;

    public DownLoaderApkUp(MessageProgress messageProgress) {
        this.messageProgress = messageProgress;
    }

    /**
     * 下载安装包；同一时间只下载一个
     *
     * @param url         安装包地址
     * @param versionCode 新版本号，用作文件名
     */
    public void getApk(final Activity activity, String url, int versionCode) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            postError("下载地址无效");
            return;
        }
        // A second call while a download runs returns silently, with no error reported.
        if (call != null && !call.isCanceled()) {
            return;
        }
        // Null when external storage is unavailable, in which case the internal files directory is
        // used.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // Version 12 gives app_12.apk; downloading the same version again overwrites the earlier
        // file.
        final File apkFile = new File(dir, "app_" + versionCode + ".apk");
        Request request;
        try {
            // OkHttp's url() throws IllegalArgumentException for a string that is not an http or
            // https URL.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postError("下载地址无效");
            return;
        }
        call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                call = null;
                postError("下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        call = null;
                        postError("下载失败");
                        return;
                    }
                    // -1 when the server sends no length; then no progress is posted until the
                    // final 100.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // For example 1,000,000 of 4,000,000 bytes gives 25; a value is
                                // posted only when it changes, so each whole percent reaches the
                                // listener once at most, plus the final 100.
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(progress);
                                }
                            }
                        }
                    }
                    // Reached after both streams are closed, so the installer sees the complete
                    // file.
                    call = null;
                    postProgress(100);
                    mainHandler.post(() -> install(activity, apkFile));
                } catch (IOException e) {
                    call = null;
                    postError("下载失败");
                }
            }
        });
    }

    private void install(Activity activity, File apkFile) {
        try {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this folder; otherwise getUriForFile throws and the listener gets an error.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI;
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            if (messageProgress != null) {
                messageProgress.finish();
            }
        } catch (Exception e) {
            if (messageProgress != null) {
                messageProgress.error("安装失败");
            }
        }
    }

    private void postProgress(final int progress) {
        if (messageProgress != null) {
            mainHandler.post(() -> messageProgress.progress(progress));
        }
    }

    private void postError(final String msg) {
        if (messageProgress != null) {
            mainHandler.post(() -> messageProgress.error(msg));
        }
    }
}
