package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

public class LocationViewModel extends BaseViewModel {

    public LocationViewModel(@NonNull Application application) {
        super(application);
    }
}
