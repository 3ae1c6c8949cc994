package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

public class SearchNumberViewModel extends BaseViewModel {

    public SearchNumberViewModel(@NonNull Application application) {
        super(application);
    }
}
