package com.lorronex.common.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.event.SingleLiveEvent;

import java.util.List;

/**
 * Base of the paged list view models. refreshData goes back to the first page (defaultPage) and
 * loadMoreData moves to the next one before calling load; the request built by load reads pageNo.
 * A loaded page goes to onLoadListSuccess, which hands it to the list screen through listEvent.
 */
public abstract class BaseListViewModel<D> extends BaseViewModel {

    protected int defaultPage = 0;
    protected int pageNo = defaultPage;
    protected int pageSize = 20;

    /**
     * Each loaded page, delivered once to BaseListFragment.
     */
    public final SingleLiveEvent<List<D>> listEvent = new SingleLiveEvent<>();

    public BaseListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新：从第一页开始加载
     */
    public void refreshData(String... params) {
        pageNo = defaultPage;
        load(params);
    }

    /**
     * 加载下一页
     */
    public void loadMoreData(String... params) {
        pageNo++;
        load(params);
    }

    /**
     * Starts the request for page pageNo; params are the ones given to refreshData/loadMoreData.
     */
    protected abstract void load(String... params);

    protected void onLoadListSuccess(List<D> list) {
        listEvent.postValue(list);
        stateLiveData.postSuccess();
    }

    public void restPage() {
        pageNo = defaultPage;
    }

    public int getPageNo() {
        return pageNo;
    }

    boolean isFirstPage() {
        return pageNo == defaultPage;
    }
}
