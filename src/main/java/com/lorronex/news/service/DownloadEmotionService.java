package com.lorronex.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Started by the main tabs to fetch the comment emoji packages. The emoji panel of the comment dialog, their
 * only reader, is not in this program, so the service has nothing to fetch and stops at once.
 */
public class DownloadEmotionService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
