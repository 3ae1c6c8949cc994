package com.lorronex.common.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

/**
 * The view model bound as "downloadModel" on the settings screen (app update download).
 */
public class DownloadViewModel extends BaseViewModel {

    public DownloadViewModel(@NonNull Application application) {
        super(application);
    }
}
