package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.news.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The result types of the search screen's tabs.
 */
public class SearchNumberViewModel extends BaseViewModel {

    public SingleLiveEvent<List<Constant.ArticleType>> mTab = new SingleLiveEvent<>();

    public SearchNumberViewModel(@NonNull Application application) {
        super(application);
    }

    //获取客户端检索支持的检索类型: articles and media accounts, the kinds of content this app has
    public void getTabs() {
        List<Constant.ArticleType> tabs = new ArrayList<>(2);
        tabs.add(Constant.ArticleType.MEDIA_NEWS);
        tabs.add(Constant.ArticleType.MEDIA_NUMBER);
        mTab.setValue(tabs);
    }
}
