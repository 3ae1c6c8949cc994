/*
 * Serves three independent requests, each built the same way: a NetWorkModel call, main-thread
 * delivery, exception mapping and doOnSubscribe(this) so the view model owns the subscription.
 * Each result goes out on its own SingleLiveEvent for the fragments to observe, and success or
 * failure is posted on stateLiveData. The service groups also report completion on mCompleteEvent.
 * The column's stories are regrouped here by sub-column title before they are published.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.news.entity.AffairsEntity;
import com.lorronex.news.model.AffairsGroupModel;
import com.lorronex.news.model.AffairsItemModel;
import com.lorronex.news.model.AffairsServiceModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.NewsMainData;
import com.lorronex.news.utils.NewsModelFactory;
import com.lorronex.news.utils.SysModelFactory;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 政务: the affairs service groups and the affairs news column (TabAffairsFragment), and one
 * column's stories grouped by sub-column (AffairsColumnFragment).
 */
public class AffairsViewModel extends BaseViewModel {

    /**
     * The home column that opens the affairs tab (NewsColumnTabFragment routes it here).
     */
    private static final String AFFAIRS_COLUMN_CODE = "zhengwu";

    /**
     * One NetWorkModel serves all three requests.
     */
    private final NetWorkModel mNetWorkModel = new NetWorkModel();

    /**
     * true once the service groups are in (mServiceEvent), false when they failed.
     */
    public SingleLiveEvent<Boolean> mCompleteEvent = new SingleLiveEvent<>();
    /**
     * Service groups built by SysModelFactory from the server list. They are set before
     * mCompleteEvent, so observers already have them when completion arrives.
     */
    public SingleLiveEvent<List<AffairsServiceModel>> mServiceEvent = new SingleLiveEvent<>();
    /**
     * Set only when a column with AFFAIRS_COLUMN_CODE is found; it is never set with null.
     */
    public SingleLiveEvent<NewsColumnModel> mEvent = new SingleLiveEvent<>();
    /**
     * One AffairsGroupModel per sub-column, in the order the stories first name them.
     */
    public SingleLiveEvent<List<AffairsGroupModel>> mListEvent = new SingleLiveEvent<>();

    public AffairsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 政务服务分组
     */
    public void getServiceData() {
        // The site's channel id from OperatingEnvironmentUtil picks whose service groups come
        // back.
        mNetWorkModel.getTabService(OperatingEnvironmentUtil.getInstance().getSiteChannelId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<List<AffairsEntity>>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<List<AffairsEntity>> response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // setValue is used here, so the groups reach observers synchronously
                            // on the main thread, ahead of the success state and the completion
                            // flag.
                            mServiceEvent.setValue(SysModelFactory.getFactory().getAffairsServiceModel(response.getData()));
                            stateLiveData.postSuccess();
                            mCompleteEvent.setValue(true);
                        } else {
                            stateLiveData.postError();
                            mCompleteEvent.setValue(false);
                            // A non-zero code or missing data gives both the error state and a
                            // false completion, plus a log line with the code.
                            Logger.e("请求失败response.getCode():" + response.getCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the failure first. Completion is then also set
                        // to false, so observers of mCompleteEvent hear of thrown errors as well
                        // as bad codes.
                        super.onError(e);
                        mCompleteEvent.setValue(false);
                    }
                });
    }

    /**
     * 政务栏目: the affairs column of the column list
     */
    public void getColumnListByShow() {
        mNetWorkModel.getNewColumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<List<ColumnData>>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The factory turns the raw column data into models; a null result is
                            // skipped as if no column had matched.
                            List<NewsColumnModel> columns = NewsModelFactory.getNewsModelFactory().getNewsColumModel(response.getData());
                            if (columns != null) {
                                for (NewsColumnModel column : columns) {
                                    // Only the first column with the affairs code is published;
                                    // the break ignores any later duplicates.
                                    if (AFFAIRS_COLUMN_CODE.equals(column.getCode())) {
                                        mEvent.setValue(column);
                                        break;
                                    }
                                }
                            }
                            // Success is posted even when no column matched, so the loading state
                            // ends although mEvent never fires.
                            stateLiveData.postSuccess();
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode());
                        }
                    }
                });
    }

    /**
     * The column's stories (first page), one group per sub-column, in the order they come.
     */
    public void getNewsListByColumnAndPageNumber(String columnId) {
        // Page 0 is the first page; no later pages are requested here.
        mNetWorkModel.getNewsListByParams(columnId, 0)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new BaseNetObserver<BaseResponse<NewsMainData>>(stateLiveData) {
                    @Override
                    public void onNext(BaseResponse<NewsMainData> response) {
                        // Unlike the other two requests, only the code is checked; the data goes
                        // to the factory as it is.
                        if (response.getCode() == 0) {
                            List<NewsModel> news = NewsModelFactory.getFactory().getOnlyNewsListByNewsMainData(response.getData(), 0, false);
                            // The factory's flat list is regrouped by getGroups before it is
                            // published.
                            mListEvent.setValue(getGroups(news));
                            stateLiveData.postSuccess();
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode());
                        }
                    }
                });
    }

    /**
     * Groups stories by their column's title. A LinkedHashMap keeps titles in first-seen order:
     * stories in columns A, B, A give group A with the first and third, then group B with the
     * second. Stories with no column entity share one group whose title is empty.
     */
    private List<AffairsGroupModel> getGroups(List<NewsModel> news) {
        Map<String, List<BaseNode>> byColumn = new LinkedHashMap<>();
        for (NewsModel model : news) {
            String column = model.getColumEntity() != null ? model.getColumEntity().getTitle() : "";
            // Only id, title, source, publish time, type and url are copied into the item node;
            // nothing else from the story is kept.
            AffairsItemModel item = new AffairsItemModel();
            item.setId(model.getId());
            item.setTitle(model.getTitle());
            item.setSource(model.getSource());
            item.setPublishTime(model.getPublishTime());
            item.setType(model.getType());
            item.setUrl(model.getUrl());
            // The list for a title is created the first time that title is seen, so the add below
            // always has a list.
            if (!byColumn.containsKey(column)) {
                byColumn.put(column, new ArrayList<>());
            }
            byColumn.get(column).add(item);
        }
        List<AffairsGroupModel> groups = new ArrayList<>();
        for (Map.Entry<String, List<BaseNode>> entry : byColumn.entrySet()) {
            AffairsGroupModel group = new AffairsGroupModel();
            // The map key becomes the group's title, so two columns with the same title merge into
            // one group.
            group.setTitle(entry.getKey());
            group.setItems(entry.getValue());
            groups.add(group);
        }
        return groups;
    }
}
