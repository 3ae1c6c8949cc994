/*
 * Loads news column lists from the network, filters and orders them by locally saved per-column
 * settings, and publishes them to the screen through SingleLiveEvent fields. Every request passes
 * its subscription Disposable to the view model via doOnSubscribe(this) and reports progress
 * through stateLiveData. Raw ColumnData entries lose position-9 items first. The factory then
 * converts them to NewsColumnModel. Locally hidden columns are removed and the rest are sorted by
 * the saved order. Prompt-push and suspension lookups publish to their own events, using null or
 * false as the failure value.
 */
package com.lorronex.news.viewmodel;

import android.app.Application;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.PostClickColumnEntity;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.ColumnData;
import com.lorronex.news.network.entity.PromptPushEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class NewsColumnViewModel extends BaseViewModel {

    /**
     * Field initializers run right after super(), so TAG is already set when it is logged here.
     * The network model built here serves every request method below.
     */
    public NewsColumnViewModel(Application application) {
        super(application);
        Logger.i(TAG,"ViewModel init------>");
        mNetWorkModel = new NetWorkModel();
    }
    private final String TAG = Utils.getClassName(this);

    /**
     * Receives every column list this class produces, from initColumn and from each list-loading
     * method.
     */
    public SingleLiveEvent<List<NewsColumnModel>> mEvent =new SingleLiveEvent<>();
    public SingleLiveEvent<List<NewsColumnModel>> mNoSelectColumnEvent =new SingleLiveEvent<>();
    /**
     * Receives null whenever the server answers with a non-zero code or the request fails.
     */
    public SingleLiveEvent<PromptPushEntity> mPromptPushEvent =new SingleLiveEvent<>();
    /**
     * Receives false whenever the server answers with a non-zero code or the request fails.
     */
    public SingleLiveEvent<Boolean> mSafeMonthSuspensionEvent=new SingleLiveEvent<>();



    private NetWorkModel mNetWorkModel;

    /**
     * Publishes a single column without any network call. It carries only the id from
     * getHomeChannelId, and the state is then marked success.
     */
    public void initColumn(){
        List<NewsColumnModel> dataList=new ArrayList<>();
        NewsColumnModel model=new NewsColumnModel();
        model.setId(OperatingEnvironmentUtil.getInstance().getHomeChannelId());
        dataList.add(model);
        mEvent.setValue(dataList);
        stateLiveData.postSuccess();
    }


    /**
     * 获取新闻栏目列表
     */
    public void getColumnListByShow() {
        Logger.d("进入网络请求");
        // Unlike getColumnListAll, no loading state is posted on subscribe. Only onNext and
        // onError change the state.
        mNetWorkModel.getNewColumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            // With code 0 and null data, nothing is published and the state is
                            // left unchanged.
                            if (response.getData() != null){
                                // The steps run in a fixed order. Position-9 entries are dropped
                                // before conversion and local hidden flags are applied after it.
                                // Sorting comes last, so hidden columns never take part in the
                                // ordering.
                                removeHideColumn(response.getData());
                               List<NewsColumnModel> newsColumModel= NewsModelFactory.getNewsModelFactory().getNewsColumModel(response.getData());
                                removeHideColumnModelByLocal(newsColumModel);
                                sortColumnModel(newsColumModel);
                                NewsColumnModel lawsModel=new NewsColumnModel();
                                lawsModel.setCode("lawsRegulations");
                                // The model is built with only a code set. It removes a list
                                // element only if NewsColumnModel.equals treats that element as
                                // equal to it.
                                newsColumModel.remove(lawsModel);
                                mEvent.setValue(newsColumModel);
                                stateLiveData.postSuccess();
                            }
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                        if (e instanceof ResponseException){
                            ResponseException exception= (ResponseException) e;
                            // Error codes 1002, 1003, 1005 and 1006 show the no-network state. Any
                            // other ResponseException or throwable shows the generic error state.
                            if (1002 ==exception.code || 1003 ==exception.code || 1005 ==exception.code || 1006 ==exception.code){
                                stateLiveData.postNoNet();
                            }else {
                                stateLiveData.postError();
                            }
                        }else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });
    }


    /**
     * 获取新闻栏目列表
     */
    public void getChildrenColumnList(String id) {
        Logger.d("进入网络请求");
        // Uses the same pipeline as getColumnListByShow, but for the child columns of the given
        // id. It has no lawsRegulations removal step.
        mNetWorkModel.getChildrenColumnList(id)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            if (response.getData() != null){
                                removeHideColumn(response.getData());
                                List<NewsColumnModel> newsColumModel= NewsModelFactory.getNewsModelFactory().getNewsColumModel(response.getData());
                                removeHideColumnModelByLocal(newsColumModel);
                                sortColumnModel(newsColumModel);
                                mEvent.setValue(newsColumModel);
                                stateLiveData.postSuccess();
                            }
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                        if (e instanceof ResponseException){
                            ResponseException exception= (ResponseException) e;
                            if (1002 ==exception.code || 1003 ==exception.code || 1005 ==exception.code || 1006 ==exception.code){
                                stateLiveData.postNoNet();
                            }else {
                                stateLiveData.postError();
                            }
                        }else {
                            stateLiveData.postError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });
    }


    /**
     * 获取新闻栏目列表----all
     */
    public void getColumnListAll() {
        Logger.d("进入网络请求");
        // Only server-side position-9 entries are removed here. Local hidden flags and the saved
        // order are ignored, so the full list arrives in server order.
        mNetWorkModel.getNewColumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                        // Loading is cleared to idle in onComplete or onError, never to success.
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            if (response.getData() != null){
                                removeHideColumn(response.getData());
                                List<NewsColumnModel> newsColumModel= NewsModelFactory.getNewsModelFactory().getNewsColumModel(response.getData());
                                mEvent.setValue(newsColumModel);
                            }
                        } else {
                            // Once onNext returns, a normal completion still runs onComplete. Its
                            // postIdle then replaces this error state.
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                        // The state goes idle rather than error. A ResponseException's message is
                        // shown as a toast, and any other throwable fails silently.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException){
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * 获取新闻栏目列表By地方频道
     */
    public void getNewsLocationList() {
        Logger.d("进入网络请求");
        // Publishes the children of one specific top-level column instead of the top-level list
        // itself.
        mNetWorkModel.getNewColumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        Logger.d("进入onNext:");
                        // A non-zero code and null data both lead to the error branch here, unlike
                        // the other list methods.
                        if (response.getCode() == 0 && response.getData() != null) {
                            for (ColumnData model:response.getData()){
                                if (model == null){
                                    continue;
                                }
                                // The uuid comparison ignores case and skips null entries. If no
                                // entry matches, nothing is published and onComplete posts idle.
                                if ("60a3806460b25e809c488c3e".equalsIgnoreCase(model.getUuid())){
                                    mEvent.setValue(NewsModelFactory.getFactory().getNewsColumModel(model.getChildren()));
                                    // Returning at the first match means later entries with the
                                    // same uuid are never used.
                                    return;
                                }
                            }
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException){
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

    public void getNewsCloumnList() {
        // The whole top-level list is published after position-9 entries are removed. The factory
        // is called even when data is null.
        mNetWorkModel.getNewColumnList()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<ColumnData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<ColumnData>> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            if (response.getData() != null){
                                removeHideColumn(response.getData());
                            }
                            mEvent.setValue(NewsModelFactory.getFactory().getNewsColumModel(response.getData()));
                        } else {
                            stateLiveData.postError();
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException){
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                        stateLiveData.postIdle();
                    }
                });
    }

    /**
     * Makes the same per-column check as removeHideColumnModelByLocal and removes matching entries
     * from the caller's list in place.
     */
    public void removeHideColumnModel(List<NewsColumnModel> list){
        if (list == null || list.isEmpty()){
            return;
        }
        Iterator<NewsColumnModel> iterator=list.iterator();
        while (iterator.hasNext()){
            NewsColumnModel model=iterator.next();
            // The flag is looked up by column id. A column with no saved flag defaults to false
            // and is kept.
            boolean isNotSelect= RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("keyColumnIsNotSelect_"+model.getId(), false);
            if (isNotSelect){
                iterator.remove();
            }
        }
    }

    /**
     * Works on the raw server entries before conversion. Every entry whose position equals 9 is
     * removed in place through the iterator, which avoids a ConcurrentModificationException.
     */
    private void removeHideColumn(List<ColumnData> list){
        if (list == null || list.isEmpty()){
            return;
        }
        Iterator<ColumnData> iterator=list.iterator();
        while (iterator.hasNext()){
            ColumnData model=iterator.next();
            if (model.getPosition() == 9){
                iterator.remove();
            }
        }
    }
    /**
     * 按本地保存的顺序对栏目排序
     * @param copyList   默认的 数据集合
     */
    public void sortColumnModel(List<NewsColumnModel> copyList){
        // A null list is ignored. An empty list skips the lookup, and the sort that follows leaves
        // it unchanged.
        if (copyList == null ){
            return;
        }
        if(!copyList.isEmpty()){
            //读取本地保存的栏目顺序
            for (NewsColumnModel model:copyList){
                // A column with no saved order gets 0. It therefore sorts ahead of every column
                // with a positive saved order.
                int order= RxDataStoreUtil.Companion.getRxDataStoreUtil().getInteger("keyColumnSelectNUM_"+model.getId(), 0);
                model.setApporder(order);
            }
        }

        //按顺序升序排列
        Collections.sort(copyList, new Comparator<NewsColumnModel>() {
            @Override
            public int compare(NewsColumnModel arg0, NewsColumnModel arg1) {
                int hits0 = arg0.getApporder();
                int hits1 = arg1.getApporder();
                if (hits0==hits1) {
                    return 0;
                } else if (hits1 > hits0) {
                    return -1;
                }
                return 1;
            }
        });
    }
    /**
     * 删除  隐藏的  栏目
     */
    public void removeHideColumnModelByLocal(List<NewsColumnModel> list){
        if (list == null || list.isEmpty()){
            return;
        }
        Iterator<NewsColumnModel> iterator=list.iterator();
        while (iterator.hasNext()){
            NewsColumnModel model=iterator.next();
            // A list element is dropped when its id has the hidden flag set to true.
            boolean isNotSelect= RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("keyColumnIsNotSelect_"+model.getId(), false);
            if (isNotSelect){
                iterator.remove();
            }
        }
    }

    /**
     * Sends one column click report. Its result is only logged, and neither the state nor any
     * event changes.
     */
    public void postColumnClick(PostClickColumnEntity entity){
        mNetWorkModel.postColumnClick(entity)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        Logger.d("进入onNext:");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });
    }


    /**
     * 提示推送信息获取
     */
    public void getPromptPushData() {
        Logger.d("进入网络请求");
        // Observers can treat null as "no prompt to show" because every failure path sets it.
        mNetWorkModel.getPromptPushData()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<PromptPushEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                    }

                    @Override
                    public void onNext(BaseResponse<PromptPushEntity> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            // With code 0 and null data, nothing is published at all, so observers
                            // get neither data nor null.
                            if (response.getData() != null){
                                mPromptPushEvent.setValue(response.getData());
                            }
                        } else {
                            mPromptPushEvent.setValue(null);
                            Logger.e("请求失败response.getCode():" + response.getCode() );
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(),e);

                        // Each branch sets null, so the ResponseException code does not change
                        // what observers receive.
                        if (e instanceof ResponseException){
                            ResponseException exception= (ResponseException) e;
                            if (1002 ==exception.code || 1003 ==exception.code || 1005 ==exception.code || 1006 ==exception.code){
                                mPromptPushEvent.setValue(null);
                            }else {
                                mPromptPushEvent.setValue(null);
                            }
                        }else {
                            mPromptPushEvent.setValue(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("进入onComplete");
                    }
                });
    }


    /**
     * 获取安全生产月悬浮球是否暂停
     */
    public void safeMonthSuspension(String apiUrl) {
        Logger.d("进入网络请求");
        // Posts loading on subscribe but never posts another state. Observers react only to
        // mSafeMonthSuspensionEvent.
        mNetWorkModel.safeMonthSuspension(apiUrl)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("进入onSubscribe");
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        Logger.d("进入onNext:");
                        if (response.getCode() == 0) {
                            // The Boolean from the server is passed through as is, including null
                            // if the response carries none.
                            mSafeMonthSuspensionEvent.setValue(response.getData());
                        } else {
                            mSafeMonthSuspensionEvent.setValue(false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request is reported the same way as a non-zero code, with
                        // false.
                        mSafeMonthSuspensionEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




}
