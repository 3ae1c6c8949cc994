package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

public class FollowVM extends BaseViewModel {

    public FollowVM(@NonNull Application application) {
        super(application);
    }
}
