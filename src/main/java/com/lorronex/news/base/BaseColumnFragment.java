/*
 * Base class for news column list fragments. It reads the column from the arguments, requests the
 * ads for that column, and caches the returned ads in adModelList for subclasses. onCreate must
 * run before initViewObservable, because the ad observer is attached only when onCreate created
 * the ad view model.
 */
package com.lorronex.news.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.viewmodel.AdViewModel;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.news.model.NewsColumnModel;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 新闻栏目的基础类
 */
public abstract class BaseColumnFragment<DB extends ViewDataBinding, VM extends BaseListViewModel<D>, D> extends BaseListFragment<DB, VM, D> {

    public static final String PARAM_INTERNAL = "param_internal";
    public static final String PARAM_COLUMN = "param";
    protected NewsColumnModel mNewsColumnModel;
    protected List<AdModel> adModelList;
    protected AdViewModel adViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mNewsColumnModel = (NewsColumnModel) getArguments().getSerializable(PARAM_COLUMN);
            Logger.i(getTitle());
        }

        // Ads are requested only when a column was supplied, and only once per fragment instance.
        if (mNewsColumnModel != null && adViewModel == null) {
            adViewModel = createViewModel(this, AdViewModel.class);
            adViewModel.getADListByColumn(mNewsColumnModel.getId());
        }
    }

    public String getTitle() {
        return mNewsColumnModel != null ? mNewsColumnModel.getTitle() : "";
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (adViewModel != null) {
            adViewModel.adListEvent.observe(this, new Observer<List<AdModel>>() {
                @Override
                public void onChanged(List<AdModel> adModels) {
                    // Each emission replaces the list instead of merging into it. The list stays
                    // null until the first result arrives.
                    adModelList = adModels;
                }
            });
        }
    }
}
