package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

public class AffairsViewModel extends BaseViewModel {

    public AffairsViewModel(@NonNull Application application) {
        super(application);
    }
}
