package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.news.model.NewsModel;

public class ActViewModel extends BaseListViewModel<NewsModel> {

    public ActViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load(String... params) {
    }
}
