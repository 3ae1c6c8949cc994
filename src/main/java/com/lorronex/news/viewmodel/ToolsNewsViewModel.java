package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;

public class ToolsNewsViewModel extends BaseViewModel {

    public ToolsNewsViewModel(@NonNull Application application) {
        super(application);
    }
}
