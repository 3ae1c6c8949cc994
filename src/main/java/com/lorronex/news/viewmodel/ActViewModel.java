/*
 * Fetches the activities through NetWorkModel with the inherited pageNo and pageSize, delivers on
 * the main thread, maps errors and ties the subscription to the view model through
 * doOnSubscribe(this). A reply with code 0 and data is turned into models by getActNewsList and
 * handed to onLoadListSuccess. Any other reply posts an error on stateLiveData. Type and status
 * are looked up in the Constant enums, and the status then sets each model's span size.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorronex.common.base.BaseListViewModel;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.Constant;
import com.lorronex.news.model.ActNewsModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.NewsActEntity;
import com.lorronex.news.network.entity.PageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity list of the activities tab: one page of the activity channel's campaigns per
 * load, each an ActNewsModel (item type 208). Running and upcoming campaigns fill the grid row,
 * finished ones take half of it.
 */
public class ActViewModel extends BaseListViewModel<NewsModel> {

    private final NetWorkModel mNetWorkModel;

    public ActViewModel(@NonNull Application application) {
        super(application);
        mNetWorkModel = new NetWorkModel();
    }

    @Override
    protected void load(String... params) {
        mNetWorkModel.getActList(pageNo, pageSize)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<PageEntity<NewsActEntity>>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<PageEntity<NewsActEntity>> response) {
                        // Code 0 with no data counts as an error, not as an empty page.
                        if (response.getCode() == 0 && response.getData() != null) {
                            onLoadListSuccess(getActNewsList(response.getData().getContent()));
                        } else {
                            stateLiveData.postError();
                        }
                    }
                });
    }

    private List<NewsModel> getActNewsList(List<NewsActEntity> entities) {
        List<NewsModel> list = new ArrayList<>();
        // A page without content yields an empty list, which still goes to onLoadListSuccess.
        if (entities == null) {
            return list;
        }
        for (NewsActEntity entity : entities) {
            ActNewsModel model = new ActNewsModel(208);
            model.setId(entity.getId());
            model.setTitle(entity.getTitle());
            model.setBgImg(entity.getBgImg());
            model.setParticipantCnt(entity.getParticipantCnt());
            // A finish time that parses is rewritten as "yyyy-MM-dd HH:mm"; one that does not is
            // kept as the raw string from the server.
            Date finish = DateUtil.getDateTime(entity.getFinishTime());
            model.setFinishTime(finish != null ? DateUtil.getStringFormatDateTime(finish, "yyyy-MM-dd HH:mm") : entity.getFinishTime());
            model.setPublishUrl(entity.getPublishUrl());
            // Matched on the enum's title. The loop does not stop at a hit, so the last matching
            // constant wins, and with no match setActType is never called.
            for (Constant.NewsActivityType type : Constant.NewsActivityType.values()) {
                if (type.getTitle().equals(entity.getActType())) {
                    model.setActType(type);
                }
            }
            // Matched on the enum's value in the same way: the last match wins, and with no match
            // the status is not set.
            for (Constant.ActivityStatus status : Constant.ActivityStatus.values()) {
                if (status.getValue().equals(entity.getActivityStatus())) {
                    model.setActivityStatus(status);
                }
            }
            // Every status other than AFTER, including one that matched nothing, gets a span of 2.
            model.setSpanSize(model.getActivityStatus() == Constant.ActivityStatus.AFTER ? 1 : 2);
            list.add(model);
        }
        return list;
    }
}
