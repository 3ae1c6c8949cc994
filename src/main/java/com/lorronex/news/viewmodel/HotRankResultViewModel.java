/*
 * Fetches one story by the id of a tapped hot-rank item and turns the reply into a detail model
 * for the screen. getNewsDetail starts the request, and its observer then sets mEvent either to
 * the built NewsDetailModel or to null. Null comes from a non-zero code, a null payload or an
 * error, so whoever observes mEvent must read null as "no story".
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Looks up the story behind a tapped hot word. mEvent gets its detail, or null when the story
 * cannot be had (unknown id, failed request), so that the screen searches the word instead.
 */
public class HotRankResultViewModel extends BaseViewModel {

    public SingleLiveEvent<NewsDetailModel> mEvent = new SingleLiveEvent<>();

    private final NetWorkModel mNetWorkModel = new NetWorkModel();

    public HotRankResultViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * newsModel must not be null; only its id is sent.
     */
    public void getNewsDetail(NewsModel newsModel) {
        mNetWorkModel.getNewsDetailById(newsModel.getId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<NewsStoryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<NewsStoryEntity> response) {
                        // Both checks guard the factory: code 0 with no data also falls through to
                        // null, so getNewsDetailModel only ever receives a non-null
                        // NewsStoryEntity.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mEvent.setValue(NewsModelFactory.getNewsModelFactory().getNewsDetailModel(response.getData()));
                        } else {
                            mEvent.setValue(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is logged with its throwable and then reported the same
                        // way as a refused one, as null.
                        Logger.e("进入onError:" + e.getMessage(), e);
                        mEvent.setValue(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
