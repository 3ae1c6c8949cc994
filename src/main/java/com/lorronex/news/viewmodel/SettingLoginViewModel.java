/*
 * Android view model behind the account and profile screens: login, registration, verification
 * codes, profile edits, follow and sign-in data, invite codes, feedback, app version checks, face
 * photos and the locally stored reading history. The three login paths (login, loginByPhoneCode
 * and loginBind) all end in getUserInfo, which stores the token and user model in RxDataStoreUtil
 * and ResourcePreloadUtil, registers the push identifiers through postLoginCid, empties the local
 * follow store and refills it from the server. Most methods send one request through the shared
 * NetWorkModel, pass it through the same RxUtils transformers, and report through the public
 * SingleLiveEvent fields and the inherited stateLiveData. The follow count combines a server
 * figure with the media follows held in StateDatabaseFactory, and the reading history is read and
 * pruned directly through the greenDAO session from DBHelper.
 */
package com.lorronex.news.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.event.SingleLiveEvent;
import com.lorronex.common.http.BaseNetObserver;
import com.lorronex.common.http.BaseResponse;
import com.lorronex.common.http.ResponseException;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.RxUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.News;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.database.NewsDao;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.model.AppVersionModel;
import com.lorronex.news.model.LoginCidModel;
import com.lorronex.news.model.LoginModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.model.SafeMonthSyncUser;
import com.lorronex.news.model.UvEntity;
import com.lorronex.news.model.UvResult;
import com.lorronex.news.network.NetWorkModel;
import com.lorronex.news.network.entity.AppVersionEntity;
import com.lorronex.news.network.entity.CollectEntity;
import com.lorronex.news.network.entity.FollowEntity;
import com.lorronex.news.network.entity.InviteCodeData;
import com.lorronex.news.network.entity.LoginData;
import com.lorronex.news.network.entity.PageEntity;
import com.lorronex.news.network.entity.ServiceFuncData;
import com.lorronex.news.network.entity.SignData;
import com.lorronex.news.network.entity.SignItemEntity;
import com.lorronex.news.network.entity.TokenEntity;
import com.lorronex.news.network.entity.TradeEntity;
import com.lorronex.news.network.entity.UserClassEntity;
import com.lorronex.news.network.entity.UserCnt;
import com.lorronex.news.network.entity.UserEntity;
import com.lorronex.news.network.entity.UserListEntity;
import com.lorronex.news.utils.NewsModelFactory;
import com.lorronex.news.utils.SysModelFactory;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests keep no state in the view model beyond the event fields, and each call subscribes
 * again, so overlapping calls of one method each deliver to the same event in the order their
 * replies arrive.
 */
public class  SettingLoginViewModel extends BaseViewModel {
    /**
     * Tag that the failure branches pass to Logger.e together with the response code.
     */
    private final String TAG = Utils.getClassName(this);
    /**
     * One network model per view model; every remote call below is made through it.
     */
    private final NetWorkModel mNetWorkModel = new NetWorkModel();
    public SingleLiveEvent<Integer> mRegisterEvent = new SingleLiveEvent<>();
    /**
     * Receives the stored user model from getUserInfo (plain and "third_bind" paths) and, after a
     * grade update, from getUserClass, so login observers also fire when the grade is refreshed.
     */
    public SingleLiveEvent<UserInfoModel> mEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ServiceFuncData>> mServiceListEvent = new SingleLiveEvent<>();
    /**
     * Carries two kinds of value: the string from getCodePic and, from bandByPhoneCode, the text
     * form of Constant.Status.SUCCESS; an observer has to tell them apart by content.
     */
    public SingleLiveEvent<String> mCodeEvent = new SingleLiveEvent<>();
    /**
     * Written by sendVerificationCode, sendBandPhonnneVerificationCode (failure only),
     * sendLoginVerificationCode, sendVerificationCodeForModifyPwd, deleteAccount and saveUserInfo,
     * so a screen running several of these cannot tell from the value alone which call produced
     * it.
     */
    public SingleLiveEvent<Constant.Status> mStatus = new SingleLiveEvent<>();
    /**
     * Holds a filled model after a good version reply and null on every failure path of
     * checkVersionInfo, so observers must handle null.
     */
    public SingleLiveEvent<AppVersionModel> mAppVersionEvent = new SingleLiveEvent<>();
    /**
     * Set by modifyPassword with a fixed text when the server answers code 0.
     */
    public SingleLiveEvent<String> bingingCode = new SingleLiveEvent<>();
    /**
     * Gets the whole response of bingInviteCode when its code is 0.
     */
    public SingleLiveEvent<BaseResponse<Void>> inviteCode = new SingleLiveEvent<>();

    /**
     * Gets the invite code data from getInviteCode when the code is 0.
     */
    public SingleLiveEvent<InviteCodeData> mCode = new SingleLiveEvent<>();
    /**
     * Set by checkInviteCode whenever the reply data is non-empty, whatever the response code.
     */
    public SingleLiveEvent<String> inviteName = new SingleLiveEvent<>();

    /**
     * postSyncUser only ever sets this to null, on completion or on error, so it marks the end of
     * the call rather than carrying a result.
     */
    public SingleLiveEvent<UvResult> mSafeMonthSyncUser = new SingleLiveEvent<>();
    /**
     * Gets the reply data of sendVerificationCode and sendLoginVerificationCode on success.
     */
    public SingleLiveEvent<String> numberCode = new SingleLiveEvent<>();
    /**
     * Shared by getReadList, deleteReadList (through getReadList) and searchHistory: the full
     * history and search results arrive on the same event.
     */
    public SingleLiveEvent<List<NewsModel>> mList = new SingleLiveEvent<>();
    /**
     * Shared by getCollectList and getUserList, so collections, fans and followed users arrive on
     * one event.
     */
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mNewsList = new SingleLiveEvent<>();
    /**
     * Gets the server message after feedback is accepted with code 0.
     */
    public SingleLiveEvent<String> mFeedbackEvent = new SingleLiveEvent<>();
    //创建关注人数、被关注人数liveData
    public SingleLiveEvent<Integer> mCntFollow = new SingleLiveEvent<>();
    /**
     * getFansCnt fills this from getUserFollowCount of the UserCnt reply.
     */
    public SingleLiveEvent<Integer> mCntFans = new SingleLiveEvent<>();
    /**
     * getZanCnt fills this with the reply integer when the code is 0 and data is non-null.
     */
    public SingleLiveEvent<Integer> mCntZans = new SingleLiveEvent<>();
    public SingleLiveEvent<NewsPageModel<List<NewsModel>>> mineCommentEvent = new SingleLiveEvent<>();
    /**
     * getTradeList passes the reply list through unchanged on code 0, so it may be null.
     */
    public SingleLiveEvent<List<TradeEntity>> tradeEvent = new SingleLiveEvent<>();
    /**
     * getWeekSign sets the week's sign-in items here on code 0.
     */
    public SingleLiveEvent<List<SignItemEntity>> weekSignEvent = new SingleLiveEvent<>();
    /**
     * checkSign sets the reply integer here on code 0.
     */
    public SingleLiveEvent<Integer> signEvent = new SingleLiveEvent<>();
    /**
     * getSignData sets the model built by NewsModelFactory.getSignModel here on code 0.
     */
    public SingleLiveEvent<SignData> signDataEvent = new SingleLiveEvent<>();
    /**
     * followUser sets the target user id here after the server accepts a follow or unfollow.
     */
    public SingleLiveEvent<String> followUserEvent = new SingleLiveEvent<>();
    /**
     * postSafeMonthUv sets the reply result here on code 0.
     */
    public SingleLiveEvent<UvResult> mSafeMonthUvEvent = new SingleLiveEvent<>();
    /**
     * Only the unbind path of the three-argument bindCid sets this, with the text "onComplete";
     * logout does not set it.
     */
    public SingleLiveEvent<String> mLogoutEvent = new SingleLiveEvent<>();
    /**
     * Answers of the face photo upload and of the face check (code 0: done; msg to show).
     */
    public SingleLiveEvent<BaseResponse<String>> uploadFace = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<String>> verifyFace = new SingleLiveEvent<>();

    /**
     * The Application passed here is later used as the lock object in login and as the context for
     * PushManager and toasts.
     */
    public SettingLoginViewModel(Application application) {
        super(application);
    }
    /**
     * Subscribes to nothing: getVerificationCode returns a String directly, and that value goes
     * straight to mCodeEvent on the calling thread.
     */
    public void getCodePic(){
        String codePic = mNetWorkModel.getVerificationCode();
        mCodeEvent.setValue(codePic);
    }
    /**
     * The three arguments are passed to getToken as they are. The stored "token" entry is deleted
     * before the request, so a failed login leaves no stored token behind; only getUserInfo writes
     * a new one.
     */
    public void login(final String phone, String code, final String codePhone) {
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("token");
        // doOnSubscribe(this) compiles only because the view model is a Consumer of Disposable, so
        // each subscription's Disposable is handed to it; every request in this class uses the
        // same chain.
        mNetWorkModel.getToken(phone, code, codePhone)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<TokenEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<TokenEntity> response) {

                        // getLoginModel returns null only for a null response, so in practice the
                        // branch below decides on the response code.
                        LoginModel loginModel = getLoginModel(response);
                        if (null != loginModel) {

                            if (loginModel.getCode() == 0) {
                                // The token write and the user-info request run while holding the
                                // Application object's monitor; no other block in this class locks
                                // it.
                                synchronized (getApplication()) {
                                    String token = response.getData().getAccess_token();
                                    ResourcePreloadUtil.getPreload().setToken(token);
                                    // An empty token still reaches the preload but skips
                                    // getUserInfo, so nothing is stored in RxDataStoreUtil and
                                    // only onComplete resets the loading state.
                                    if(!TextUtils.isEmpty(token)) {
                                        getUserInfo(token);
                                    }
                                }

                            }else {
                                // 失败处理 ，添加Toast弹出信息
                                ToastUtils.showShort(loginModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入onError:" + e.getMessage(), e);
                        // A thrown error ends in the idle state, not the error state, and nothing
                        // is shown to the user here.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {

                        }

                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });
    }


    //获取用户信息是否第三方绑定验证
    public void  getUserInfo(final String token,String... type){
        // type is optional: with no argument the plain branch stores the user; with "third_bind"
        // as the first value the same storing happens; any other first value stores nothing and
        // sends no mEvent, though the push and follow steps below still run.
        mNetWorkModel.getUser(token).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity> response) {
                        // Only code 0 stores anything; every other code ends in the error state
                        // with a toast and skips the push and follow steps.
                        if(response.getCode()==0) {
                            UserInfoModel userInfoModel=null;
                            String inputKey="";
                            String appToken="";
                            // With no extra argument the varargs array is empty rather than null,
                            // so the null check matters only when a caller passes null explicitly.
                            if(type!=null&&type.length>0) {
                                if ("third_bind".equals(type[0])) {
                                    userInfoModel = SysModelFactory.getFactory().getUserInfo(response.getData());

                                    // The token is written in three places: on the user model, in
                                    // the data store under "token", and in the preload, so later
                                    // requests and restarts both find it.
                                    userInfoModel.setToken(token);
                                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("token", token);
                                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", userInfoModel);
                                    //设置登陆信息
                                    ResourcePreloadUtil.getPreload().setToken(token);
                                    ResourcePreloadUtil.getPreload().setUserInfoModel(userInfoModel);
                                    inputKey=userInfoModel.getId();
                                    String mobile= userInfoModel.getMobile();
                                    mEvent.setValue(userInfoModel);
                                }
                            } else {
                                userInfoModel = SysModelFactory.getFactory().getUserInfo(response.getData());
                                userInfoModel.setToken(token);
                                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("token", token);
                                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", userInfoModel);
                                //设置登陆信息
                                ResourcePreloadUtil.getPreload().setToken(token);
                                ResourcePreloadUtil.getPreload().setUserInfoModel(userInfoModel);
                                inputKey=userInfoModel.getId();
                                mEvent.setValue(userInfoModel);
                            }
                            // The push registration is sent with the new user id; inputKey stays
                            // "" when the type was not recognised, so the server then receives an
                            // empty user id.
                            LoginCidModel loginCid = new LoginCidModel();
                            String clientId = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_client_id");
                            // From here on, token names the stored push token, which shadows the
                            // access-token parameter used above.
                            String token = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_token");
                            String pushdriver="";
                            // Both stored values must be non-empty, otherwise appToken and
                            // pushdriver stay "". For a stored push token "XM_abc", appToken
                            // becomes "abc" and pushdriver "XM"; a token with none of the five
                            // prefixes also leaves both "". replaceAll removes every occurrence of
                            // the prefix text, not just the leading one.
                            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(clientId)) {
                                if (token.startsWith("HW_")) {
                                    appToken = token.replaceAll("HW_", "");
                                    pushdriver="HW";
                                } else if (token.startsWith("XM_")) {
                                    appToken = token.replaceAll("XM_", "");
                                    pushdriver="XM";
                                } else if (token.startsWith("OP_")) {
                                    appToken = token.replaceAll("OP_", "");
                                    pushdriver="OP";
                                } else if (token.startsWith("VV_")) {
                                    appToken = token.replaceAll("VV_", "");
                                    pushdriver="VV";
                                } else if (token.startsWith("HO_")) {
                                    appToken = token.replaceAll("HO_", "");
                                    pushdriver="HO";
                                }
                            }
                            loginCid.setUserId(inputKey);
                            loginCid.setChannelId("default");
                            loginCid.setDeviceCid(clientId);
                            // The push token without its prefix is sent in the imei field and the
                            // prefix text as the brand.
                            loginCid.setImei(appToken);
                            loginCid.setBrand(pushdriver);
                            postLoginCid(loginCid);
                            // Both follow lists are keyed by the preload user id, which the store
                            // step above has just set. With an unrecognised type, they use
                            // whatever id was already in the preload. The store is emptied once
                            // before both fetches, so the server lists replace the stored state.
                            StateDatabaseFactory.getITEM().delAll();
                            getUserFollow(ResourcePreloadUtil.getPreload().getUserId());
                            getMediaFollow(ResourcePreloadUtil.getPreload().getUserId());
                        }else {
                            // A non-zero code sets the error state; stateLiveData is not returned
                            // to idle here unless onComplete follows.
                            stateLiveData.postError();
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("进入 onError" + e.getMessage(), e);
                        // Only a ResponseException is toasted; other errors only reach the log.
                        stateLiveData.postIdle();
                        if (e instanceof ResponseException) {

                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        stateLiveData.postIdle();
                    }
                });

    }
    /**
     * Registers the push SDK's client id for this app; registerType true means completion triggers
     * nothing further.
     */
    private void bindCid(){
          Observable observable = mNetWorkModel.bindCid(PushManager.getInstance().getClientid(getApplication()));
          bindCid(PushManager.getInstance().getClientid(getApplication()),true,observable);
    }
    /**
     * Sends an empty client id; because registerType is false, completion clears the stored user
     * and posts mLogoutEvent.
     */
    private void unBindCid(){
        Observable observable = mNetWorkModel.bindCid("");
        bindCid("",false,observable);
    }
  /**
   * Shared body of the two bind calls. Replies and errors are ignored, and an error skips
   * onComplete, so an unbind that fails leaves the user stored.
   */
  private void bindCid(String cid, boolean registerType, Observable observable){
      observable.compose(RxUtils.observableToMain())
              .compose(RxUtils.exceptionTransformer())
              .doOnSubscribe(this)
              .subscribe(new Observer<BaseResponse>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseResponse response) {
                  }
                  @Override
                  public void onError(Throwable e) {

                  }

                  @Override
                  public void onComplete() {
                      // Only the unbind call reaches this branch.
                      if(!registerType){
                          //清除用户信息
                          clearUser();
                          mLogoutEvent.postValue("onComplete");
                      }
                  }
              });
  }
    /**
     * Removes the data-store entry keyed by the current user id, then the stored token and user
     * info, and only after that sets the preload's token and user model to null, so the user id is
     * read while the preload is still filled.
     */
    private void clearUser(){
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete(ResourcePreloadUtil.getPreload().getUserId());
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("token");
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
        ResourcePreloadUtil.getPreload().setToken(null);
        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
        // Fires EventFactory's follow refresh after the user data is gone, so listeners re-read
        // follow state for the logged-out case.
        EventFactory.getEventFactory().refreshFollow();

    }
    //绑定推送CID
    public void postLoginCid(LoginCidModel loginModel){
        mNetWorkModel.postLoginCid(loginModel)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                          if(response.getCode()==0){
                              Log.d("cidDebug","success");
                          }else{
                              Log.d("cidDebug","test");
                          }
                    }

                    @Override
                    public void onError(Throwable e) {
                     Log.d("cidDebug",e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //获取用户点赞数
    public void getZanCnt(){

        mNetWorkModel.getUserZanCnt(ResourcePreloadUtil.getPreload().getUserId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {

                        // A non-zero code or null data leaves mCntZans at its last value.
                        if (0 == response.getCode() && null != response.getData()) {

                            mCntZans.setValue(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {

                        stateLiveData.postIdle();
                    }
                });

    }
    //获取用户粉丝数
    public void getFansCnt(){

        mNetWorkModel.getUserFansCnt(ResourcePreloadUtil.getPreload().getUserId())
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<UserCnt>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<UserCnt> response) {

                        if (0 == response.getCode() && null != response.getData()) {

                            mCntFans.setValue(response.getData().getUserFollowCount());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {

                        stateLiveData.postIdle();
                    }
                });

    }

    //获取用户自媒体号和圈子关注数
    public void getCircleFollowCnt(){

        mNetWorkModel.getCircleFollowsAll()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Integer>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {

                        // Code 0 with null data calls nothing, so mCntFollow keeps its last value;
                        // a non-zero code instead falls back to the local count alone.
                        if (0 == response.getCode()) {
                            if (null != response.getData()) {
                                int count = response.getData();
                                getFollowCnt(count);
                            }
                        }else {
                            getFollowCnt(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                        // After an error the count is still published, built from the local store
                        // only.
                        getFollowCnt(0);
                    }

                    @Override
                    public void onComplete() {

                        stateLiveData.postIdle();
                    }
                });

    }

    /**
     * count is added to the number of MEDIA_FOLLOW rows with FOLLOW state stored under the current
     * preload user id; the empty string is passed as the query's third argument. Both
     * getCircleFollowCnt and getMediaFollow call this.
     */
    public void  getFollowCnt(int count) {
             int followCount = count;
            //获取用户媒体号的关注信息
             followCount+=StateDatabaseFactory.getITEM().queryByStateModel(
                     StateDatabaseFactory.ModuleType.MEDIA_FOLLOW,
                     ResourcePreloadUtil.getPreload().getUserId(),"", StateDatabaseFactory.StateType.FOLLOW).size();
             mCntFollow.setValue(followCount);
    }
    /**
     * inputKey is the user id handed over by getUserInfo, and each media id in the reply is saved
     * under it as a MEDIA_FOLLOW row.
     */
    private void getMediaFollow(String inputKey){
        mNetWorkModel.getMediaFollowsAll()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<String>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> response) {

                        if (0 == response.getCode()) {
                            if (null != response.getData()) {
                                // The store is emptied in getUserInfo before this request, so the
                                // server list replaces the stored state instead of adding to it.
                                // Saving only happens when data is non-null.
                                for(String item:response.getData()){
                                    StateDatabaseFactory.getITEM().saveByStateModel(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, inputKey, item, StateDatabaseFactory.StateType.FOLLOW);
                                }
                                // Passing 0 makes mCntFollow show only the stored media follows,
                                // without the circle figure that getCircleFollowCnt adds.
                                getFollowCnt(0);
                            }
                            // The follow refresh fires on every code 0 reply, even when data is
                            // null and nothing was saved; a non-zero code fires nothing.
                            EventFactory.getEventFactory().refreshFollow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {

                        stateLiveData.postIdle();
                    }
                });

    }
    /**
     * Saves each followed user's id as a USER_FOLLOW row under inputKey; unlike getMediaFollow, it
     * updates no count and fires no refresh.
     */
    private void getUserFollow(String inputKey) {
        mNetWorkModel.getUserFollowsAll()
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<List<FollowEntity>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                        stateLiveData.postLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<FollowEntity>> response) {

                        if (0 == response.getCode() && null != response.getData()) {

                            for(FollowEntity item:response.getData()){
                                StateDatabaseFactory.getITEM().saveByStateModel(StateDatabaseFactory.ModuleType.USER_FOLLOW, inputKey, item.getFollowUserId(), StateDatabaseFactory.StateType.FOLLOW);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.e("进入onError:" + e.getMessage(), e);
                        stateLiveData.postIdle();
                    }

                    @Override
                    public void onComplete() {

                        stateLiveData.postIdle();
                    }
                });

    }
    /**
     * Copies code and message from any non-null response, and the access token only when data is
     * present; a null response gives null.
     */
    public LoginModel getLoginModel(BaseResponse<TokenEntity> response) {

        LoginModel loginModel = null;
        if (null != response) {
            loginModel = new LoginModel();
            loginModel.setMsg(response.getMessage());
            loginModel.setCode(response.getCode());

            if(null != response.getData()) {
                loginModel.setToken(response.getData().getAccess_token());
            }
        }

        return loginModel;
    }

    /**
     * The mobile number is also sent as the username. A good reply only sets mRegisterEvent to the
     * code 0; no token is stored, so the user is not logged in by this call.
     */
    public void registerUser(String mobile, String mobileVerificationCode,String password) {
        Map<String, String> map = new HashMap<>(5);
        map.put("mobile", mobile);
        map.put("vcode", mobileVerificationCode);
        map.put("password", password);
        map.put("username", mobile);
        mNetWorkModel.registerUser(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<LoginData>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<LoginData> response) {

                if (0 == response.getCode()) {
                    mRegisterEvent.setValue(response.getCode());
                } else {

                    if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }

                    stateLiveData.postError();

                    // A non-zero code shows the server message when there is one, sets the error
                    // state and logs the code.
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    // Uses the application as the toast context.
                    ToastUtils.showShort(((ResponseException) e).message,getApplication());
                }
            }

            @Override
            public void onComplete() {

                stateLiveData.postIdle();
            }
        });
    }
    /**
     * Requests an SMS code for phone. onSubscribe posts idle rather than loading, so the state
     * goes from idle straight to success or error.
     */
    public void sendVerificationCode(String phone) {
        Map<String, String> map = new HashMap<>(1);
        map.put("mobile", phone);
        mNetWorkModel.sendVerificationCode(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

            Log.d("","");

                if (response.getCode()==0) {
                    stateLiveData.postSuccess();
                    mStatus.setValue(Constant.Status.SUCCESS);
                    // The reply data is forwarded as it is to numberCode after mStatus is set.
                    numberCode.setValue(response.getData());
                } else {
                    mStatus.setValue(Constant.Status.FAIL);
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("","");
                mStatus.setValue(Constant.Status.FAIL);
                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    // ResponseException codes 1002, 1003 and 1005 end in the no-network state; any
                    // other ResponseException, or any other throwable, ends in the error state.
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
    //绑定电话验证码的发送
    public void sendBandPhonnneVerificationCode(String phone,String captcha) {
        Map<String, String> map = new HashMap<>(1);
        map.put("mobile", phone);
        map.put("captcha", captcha);
        map.put("verifyMobile","2");
        mNetWorkModel.sendBanPphoneVerificationCode(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                Log.d("","");
                // Success only toasts the server message; mStatus is not set to SUCCESS here, so
                // mStatus observers hear only the failure of this call.
                if (0 == response.getCode()) {

                    stateLiveData.postSuccess();

                   if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                   }
                } else {

                    mStatus.setValue(Constant.Status.FAIL);
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("","");
                mStatus.setValue(Constant.Status.FAIL);
                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Same flow as sendVerificationCode, but the request also carries the captcha text.
     */
    public void sendLoginVerificationCode(String phone,String captcha) {
        Map<String, String> map = new HashMap<>(1);
        map.put("mobile", phone);
        map.put("captcha", captcha);
        mNetWorkModel.sendLoginVerificationCode(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                Log.d("","");
                if (0 == response.getCode()) {

                    stateLiveData.postSuccess();
                    mStatus.setValue(Constant.Status.SUCCESS);
                    numberCode.setValue(response.getData());
                } else {

                    mStatus.setValue(Constant.Status.FAIL);
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("","");
                mStatus.setValue(Constant.Status.FAIL);
                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * authType is fixed to "sms". Success sets mStatus but, unlike the other code requests, leaves
     * numberCode untouched.
     */
    public void sendVerificationCodeForModifyPwd(String phone) {
        Map<String, String> map = new HashMap<>(2);
        map.put("mobile", phone);
        map.put("authType","sms");
        mNetWorkModel.sendVerificationCodeForModifyPwd(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                Log.d("","");
                if (0 == response.getCode()) {

                    stateLiveData.postSuccess();
                    mStatus.setValue(Constant.Status.SUCCESS);
                } else {

                    mStatus.setValue(Constant.Status.FAIL);
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Log.d("","");
                mStatus.setValue(Constant.Status.FAIL);
                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * phoneCode is sent as "password" and phoneCapture as "authType". The stored token is deleted
     * first, and a good reply goes through getUserInfo without a type, which stores the new token
     * and user.
     */
    public void loginByPhoneCode(String phone, String phoneCode, String phoneCapture, final Activity context) {
        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("token");
        Map<String, String> map = new HashMap<>(2);
        map.put("username", phone);
        map.put("password", phoneCode);
        map.put("authType", phoneCapture);
        mNetWorkModel.loginByPhoneCode(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<TokenEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<TokenEntity> response) {
                if (0 == response.getCode()) {
                    String token = response.getData().getAccess_token();
                    if(!TextUtils.isEmpty(token)) {
                        getUserInfo(token);
                    }

                } else {
                    if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }

                    stateLiveData.postError();

                    // A non-zero code is toasted when it has a message and leaves the error state
                    // set.
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                   // context is used only as the toast context for a ResponseException.
                   ToastUtils.showShort(((ResponseException) e).message, context);
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postIdle();
            }
        });
    }

    /**
     * Sends a push registration with an empty user id, parsing the stored push token the same way
     * getUserInfo does, then clears the stored user at once without waiting for that request's
     * reply.
     */
    public void logout() {
        LoginCidModel loginCid = new LoginCidModel();
        String imeidDid = "";
        String type = "";
        String clientId = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_client_id");
        String imeiDid = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("app_push_token");
        if (!TextUtils.isEmpty(imeiDid) && !TextUtils.isEmpty(clientId)) {
            if (imeiDid.startsWith("HW_")) {
                imeidDid = imeiDid.replaceAll("HW_", "");
                type="HW";
            } else if (imeiDid.startsWith("XM_")) {
                imeidDid = imeiDid.replaceAll("XM_", "");
                type="XM";
            } else if (imeiDid.startsWith("OP_")) {
                imeidDid = imeiDid.replaceAll("OP_", "");
                type="OP";
            } else if (imeiDid.startsWith("VV_")) {
                imeidDid = imeiDid.replaceAll("VV_", "");
                type="VV";
            } else if (imeiDid.startsWith("HO_")) {
                imeidDid = imeiDid.replaceAll("HO_", "");
                type="HO";
            }
        }
        // An empty user id is what separates this registration from the one sent after login.
        loginCid.setUserId("");
        loginCid.setChannelId("default");
        loginCid.setDeviceCid(clientId);
        loginCid.setImei(imeidDid);
        loginCid.setBrand(type);
        postLoginCid(loginCid);

        // Runs right after the request is started, not from its callbacks, so the local logout
        // happens even if the request fails.
        clearUser();
    }

    /**
     * A good reply sets mStatus to SUCCESS and fires the follow refresh; this method does not
     * clear the stored token or user model.
     */
    public void deleteAccount() {

        mNetWorkModel.deleteAccount().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                if (0 == response.getCode()) {
                    mStatus.setValue(Constant.Status.SUCCESS);
                    EventFactory.getEventFactory().refreshFollow();
                } else {
                    mStatus.setValue(Constant.Status.FAIL);
                    stateLiveData.postError();
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入 onError" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    ToastUtils.showShort(((ResponseException) e).message);
                }
                stateLiveData.postIdle();
            }

            @Override
            public void onComplete() {

                stateLiveData.postIdle();
            }
        });
    }

    /**
     * Sends the file at fileName under the key "file". A good reply only shows a fixed toast; the
     * preload user model is not changed.
     */
    public void uploadUserHead(String fileName) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("file", new File(fileName));
        mNetWorkModel.uploadUserHead(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (0 == response.getCode()) {
                    ToastUtils.showShort(R.string.modify_user_head_tip);
                } else {
                    ToastUtils.showShort(response.getMessage()+"======");
                    stateLiveData.postError();
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ToastUtils.showShort(((ResponseException) e).message);
                }
            }

            @Override
            public void onComplete() {

                stateLiveData.postIdle();
            }
        });
    }
    /**
     * Only non-empty fields go into the request, so a field left empty is simply not sent. The
     * nickname is taken from getModifyNickName and the introduction is sent as "comment".
     */
    public void saveUserInfo(UserInfoModel userInfo) {
        Map<String, String> map = new HashMap<>(7);
        //地址
        if (!TextUtils.isEmpty(userInfo.getAddress())) {
            map.put("address", userInfo.getAddress());
        }
        if (!TextUtils.isEmpty(userInfo.getModifyNickName())) {
            map.put("nickname", userInfo.getModifyNickName());
        }
        if (!TextUtils.isEmpty(userInfo.getSax())) {
            map.put("sex", userInfo.getSax());
        }
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            map.put("birthday", userInfo.getBirthday());
        }
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            map.put("fullName", userInfo.getUserName());
        }
        //用户简介
        if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
            map.put("comment", userInfo.getIntroduction());
        }

        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            map.put("email", userInfo.getEmail());
        }

        if (!TextUtils.isEmpty(userInfo.getSocialPosition())) {
            map.put("socialPosition", userInfo.getSocialPosition());
        }
        // Requires a user model in the preload: its token is copied onto userInfo and also sent in
        // the map.
        userInfo.setToken(ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());
        map.put("token",ResourcePreloadUtil.getPreload().getUserInfoModel().getToken());

        mNetWorkModel.saveUserInfo(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                // On code 0 the preload user model takes userInfo's values for these fields, empty
                // ones included, and also its grade and mobile, which were not part of the
                // request.
                if (0 == response.getCode()) {
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setSax(userInfo.getSax());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setAddress(userInfo.getAddress());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setNickName(userInfo.getNickName());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setUserName(userInfo.getUserName());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setEmail(userInfo.getEmail());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setBirthday(userInfo.getBirthday());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setIntroduction(userInfo.getIntroduction());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setGrade(userInfo.getGrade());
                    ResourcePreloadUtil.getPreload().getUserInfoModel().setMobile(userInfo.getMobile());

                    // The updated preload model replaces the stored login info, so the edit
                    // survives a restart.
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().put("APP_LOGIN_USER_INFO", ResourcePreloadUtil.getPreload().getUserInfoModel());

                    mStatus.setValue(Constant.Status.SUCCESS);
                } else {

                    stateLiveData.postError();
                    ToastUtils.showShort(response.getMessage());
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ToastUtils.showShort(((ResponseException) e).message);
                }
            }

            @Override
            public void onComplete() {

                stateLiveData.postIdle();
            }
        });
    }
    public void getServices() {

    }
    /**
     * Turns the version reply into an AppVersionModel for mAppVersionEvent; every failure path
     * sets the event to null instead.
     */
    public void checkVersionInfo() {

        mNetWorkModel.checkAppVersion().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<AppVersionEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<AppVersionEntity> response) {

                if (0 == response.getCode()) {
                    stateLiveData.postSuccess();
                    if (null != response.getData()) {

                        AppVersionModel appVersionModel = new AppVersionModel();
                        try {
                            // A build string that is not a whole number is ignored and leaves the
                            // model's code unset; "125" becomes 125.
                            appVersionModel.setCode(Integer.parseInt(response.getData().getBuild()));
                        } catch (Exception e) {
                        }
                        appVersionModel.setVersion(response.getData().getVersion());
                        appVersionModel.setDescription(response.getData().getNote());
                        appVersionModel.setApkUrl(response.getData().getPath());
                        // Only a force value of exactly 1 makes the update forced; any other
                        // number gives false.
                        appVersionModel.setForce(1==response.getData().getForce()? true : false);

                        mAppVersionEvent.setValue(appVersionModel);
                    } else {

                        // Code 0 with null data counts as a failure: error state and a null event.
                        stateLiveData.postError();

                        mAppVersionEvent.setValue(null);
                    }
                } else {
                    stateLiveData.postError();
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    mAppVersionEvent.setValue(null);
                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode() + ":" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
                mAppVersionEvent.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The arguments go in as they stand: mobile as "account", phone as "token" and phonePhone as
     * "password". Success sets bingingCode; a non-zero code only shows the server message.
     */
    public void modifyPassword(String mobile, String phone, String phonePhone, final Activity context) {
        Map<String, String> map = new HashMap<>(4);
        map.put("account", mobile);
        map.put("token", phone);
        map.put("password", phonePhone);
        mNetWorkModel.modifyPassword(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (0 == response.getCode()) {
                    bingingCode.setValue("修改成功");
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                Logger.e(e.getMessage());
                if (e instanceof ResponseException) {
                    // With a null context the error is only logged and not toasted.
                    if(null != context) {
                        ToastUtils.showShort(((ResponseException) e).message);
                    }

                }
            }

            @Override
            public void onComplete() {

                stateLiveData.postIdle();
            }
        });
    }
    /**
     * Does nothing while the preload has no user id. On code 0 with data, the title becomes the
     * user's grade and the same model is pushed through mEvent.
     */
    public void getUserClass() {
        if(!TextUtils.isEmpty(ResourcePreloadUtil.getPreload().getUserId())) {
            mNetWorkModel.getUserClass().compose(RxUtils.observableToMain())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this).subscribe(new Observer<BaseResponse<UserClassEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    stateLiveData.postLoading();
                }

                @Override
                public void onNext(BaseResponse<UserClassEntity> response) {
                    // The state is set back to idle as soon as a reply arrives, before its code is
                    // checked.
                    stateLiveData.postIdle();

                    if (0 == response.getCode()) {
                        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
                        if (null != user) {
                            UserClassEntity data = response.getData();
                            if (null != data) {
                                user.setGrade(data.getTitle());
                                ResourcePreloadUtil.getPreload().setUserInfoModel(user);

                                mEvent.postValue(user);
                            }
                        }

                    } else {
                        ToastUtils.showShort(response.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    stateLiveData.postIdle();
                }

                @Override
                public void onComplete() {
                    stateLiveData.postIdle();
                }
            });
        }
    }

    /**
     * Builds the bind request from the third-party login map. WEIXIN sends the openid, screen name
     * and icon URL with an empty email; QQ also sends the access token and type "qq"; SINA sends
     * the uid, access token, type "weibo" and the large avatar as "head". Any other platform sends
     * an empty map.
     */
    public void loginBind(SHARE_MEDIA share_media,String token,Map<String,String> map,Activity activity,String account) {
        Map<String, String> maps = new HashMap<>();
        // sig is read from the same map and passed to the request apart from the body, together
        // with account.
        String sig = map.get("sig");
        if(share_media == SHARE_MEDIA.WEIXIN){
            maps.put("uuid",map.get("openid"));
            maps.put("nickname",map.get("screen_name"));
            maps.put("avatar",map.get("iconurl"));
            maps.put("email","");
            maps.put("source","WECHAT_OPEN");
        }else if(share_media == SHARE_MEDIA.QQ){
            maps.put("uuid",map.get("openid"));
            maps.put("access_token",map.get("access_token"));
            maps.put("type","qq");
            maps.put("username",map.get("screen_name"));
            maps.put("avatar",map.get("iconurl"));
            maps.put("source","WECHAT_OPEN");
        }else if(share_media == SHARE_MEDIA.SINA){
            maps.put("uuid",map.get("uid"));
            maps.put("access_token",map.get("accessToken"));
            maps.put("type","weibo");
            maps.put("username",map.get("screen_name"));
            maps.put("head",map.get("avatar_hd"));
            maps.put("source","WECHAT_OPEN");
        }


        mNetWorkModel.loginBind(maps,sig,account).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<TokenEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<TokenEntity> response) {
                // The loading dialog is dismissed in onNext, onError and onComplete, so it closes
                // whichever way the request ends.
                LoadingDialogUtils.getInstance().dismiss();
                if (0 == response.getCode()) {
                    String token = response.getData().getAccess_token();
                    if(!TextUtils.isEmpty(token)) {
                        // The "third_bind" type makes getUserInfo store the user on its
                        // third-party branch.
                        getUserInfo(token, "third_bind");
                    }
                } else {
                    if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    stateLiveData.postError();

                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialogUtils.getInstance().dismiss();
                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {
                    ToastUtils.showShort(((ResponseException) e).message, activity);
                }
            }

            @Override
            public void onComplete() {
                LoadingDialogUtils.getInstance().dismiss();
                stateLiveData.postIdle();
            }
        });
    }
    /**
     * Binds telephone with the SMS code. Success is reported through mCodeEvent as the text form
     * of Constant.Status.SUCCESS rather than through mStatus.
     */
    public void bandByPhoneCode(String telephone, String code, final Activity context) {
        Map<String, String> map = new HashMap<>(2);
        map.put("mobile", telephone);
        map.put("vcode", code);
        mNetWorkModel.bandByPhoneCode(map).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<LoginData>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postLoading();
            }

            @Override
            public void onNext(BaseResponse<LoginData> response) {

                if (0 == response.getCode()) {
                    mCodeEvent.setValue("" + Constant.Status.SUCCESS);
                } else {
                    if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }
                    stateLiveData.postError();

                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                stateLiveData.postIdle();
                if (e instanceof ResponseException) {

                    // context is used only as the toast context.
                    ToastUtils.showShort(((ResponseException) e).message,context);
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postIdle();
            }
        });
    }

    /**
     * Loads every stored news row and deletes each one whose story id equals the id of any model
     * in ids, then reloads the list into mList. Each model's id must be non-null, since equals is
     * called on it; the cost grows with stored rows times ids.
     */
    public void deleteReadList(List<NewsModel> ids) {

        List<News> source = DBHelper.Companion.getInstance().getDaoSession().getNewsDao().loadAll();
        for (News news : source) {

            for (NewsModel item : ids) {

                if (item.getId().equals(news.getStoryId())) {
                    DBHelper.Companion.getInstance().getDaoSession().delete(news);
                }
            }
        }

        // Reloading also runs the 90-day purge before the remaining history is published.
        getReadList();
    }

    /**
     * Purges old rows first, then turns every remaining news row into a NewsModel for mList; an
     * empty table gives an empty list, not null.
     */
    public void getReadList() {

        // Passing -90 deletes rows read at or before the same time 90 days ago.
        deleteNDaysAgoHistoryWithDayCount(-90); // 删除90天之前的

        List<NewsModel> result = new ArrayList<>();
        List<News> source = DBHelper.Companion.getInstance().getDaoSession().getNewsDao().loadAll();
        for (News news : source) {

            // 205 is passed to the NewsModel constructor, the same value searchHistory uses.
            NewsModel item = new NewsModel(205);
            item.setId(news.getStoryId());
            item.setSource(news.getSource());
            item.setChecked(news.getIsChecked());
            item.setTime(news.getTime());
            item.setTitle(news.getTitle());
            // The URL is copied only when non-empty; otherwise the model keeps its default.
            if (!TextUtils.isEmpty(news.getUrl())) {
                item.setUrl(news.getUrl());
            }
            item.setType(Constant.ArticleType.getTypeById(news.getType()));
            result.add(item);
        }

        mList.setValue(result);
    }

    /**
     * Finds stored news whose title contains keywords using a SQL LIKE pattern, so % and _ inside
     * keywords act as wildcards and empty keywords match every non-null title. Unlike getReadList,
     * this runs no purge.
     */
    public void searchHistory(String keywords) {

        List<NewsModel> result = new ArrayList<>();
        List<News> source = DBHelper.Companion.getInstance().getDaoSession().getNewsDao().queryBuilder().where(NewsDao.Properties.Title.like("%" + keywords + "%")).list();
        for (News news : source) {

            NewsModel item = new NewsModel(205);
            item.setId(news.getStoryId());
            item.setSource(news.getSource());
            item.setChecked(news.getIsChecked());
            item.setTime(news.getTime());
            item.setTitle(news.getTitle());
            if (!TextUtils.isEmpty(news.getUrl())) {
                item.setUrl(news.getUrl());
            }
            item.setType(Constant.ArticleType.getTypeById(news.getType()));
            result.add(item);
        }

        mList.setValue(result);
    }

    /**
     * 删除几天前的历史记录
     */
    public void deleteNDaysAgoHistoryWithDayCount(Integer nDayAgoCount) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so a day of month of 10 plus -90 gives -80, which it
        // rolls back across months to the date 90 days earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + nDayAgoCount);//当前日期加上nDayAgoCount天
        // The cutoff is compared as text in the pattern yyyy-MM-dd HH:mm:ss, which orders by time
        // only when ReadTime is stored in that same pattern. greenDAO's
        // executeDeleteWithoutDetachingEntities deletes the rows without removing already loaded
        // entities from the session cache.
        DBHelper.Companion.getInstance().getDaoSession().getNewsDao().queryBuilder().where(NewsDao.Properties.ReadTime.le(DateUtil.getStringFormatDateTime(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"))).buildDelete().executeDeleteWithoutDetachingEntities();


    }

    /**
     * The state goes idle on subscribe, loading when a reply arrives and success on completion.
     * The failure message is read with getMsg here, not getMessage.
     */
    public void getInviteCode() {

        mNetWorkModel.getInviteCode().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<InviteCodeData>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<InviteCodeData> response) {
                stateLiveData.postLoading();
                if (0 == response.getCode()) {
                    mCode.setValue(response.getData());
                } else {
                    if(!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showShort(response.getMsg());
                    }

                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postSuccess();
            }
        });
    }

    /**
     * Same state sequence as getInviteCode. A good reply is forwarded whole to inviteCode, and a
     * failed code only shows its message.
     */
    public void bingInviteCode(String code) {

        mNetWorkModel.bingInviteCode(code).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<Void>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<Void> response) {
                stateLiveData.postLoading();
                if (0 == response.getCode()) {
                    inviteCode.setValue(response);
                } else {
                    if(!TextUtils.isEmpty(response.getMessage())) {
                        ToastUtils.showShort(response.getMessage());
                    }


                    Logger.e(TAG, "请求失败response.getCode():" + response.getCode());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postSuccess();
            }
        });
    }

    /**
     * Same state sequence as getInviteCode. The response code is not checked: any non-empty data
     * goes to inviteName.
     */
    public void checkInviteCode() {

        mNetWorkModel.checkInvite().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {

                stateLiveData.postIdle();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                stateLiveData.postLoading();

                if (!TextUtils.isEmpty(response.getData())) {
                    inviteName.setValue(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

                Logger.e("进入onError:" + e.getMessage(), e);
                if (e instanceof ResponseException) {
                    final ResponseException responseException = ((ResponseException) e);
                    ToastUtils.showShort(responseException.message);
                    if (1002 == responseException.code || 1003 == responseException.code || 1005 == responseException.code) {
                        stateLiveData.postNoNet();
                    } else {
                        stateLiveData.postError();
                    }
                } else {
                    stateLiveData.postError();
                }
            }

            @Override
            public void onComplete() {
                stateLiveData.postSuccess();
            }
        });
    }
    /**
     * Sends content and contact as they are. Only a code 0 reply sets mFeedbackEvent; other codes
     * and errors change nothing.
     */
    public void feedback(String content,String contact) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);

        mNetWorkModel.feedback(map)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (0 == response.getCode()) {
                                mFeedbackEvent.setValue(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Publishes the trade list on code 0; other codes and errors change nothing, and no loading
     * state is set.
     */
    public void getTradeList(){
        mNetWorkModel.getTradeList().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<List<TradeEntity>>>() {
            @Override
            public void onNext(BaseResponse<List<TradeEntity>> listBaseResponse) {
                if(0==listBaseResponse.getCode()){
                    List<TradeEntity> data = listBaseResponse.getData();

                    tradeEvent.setValue(data);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 我的收藏: the first page goes to mNewsList.
     */
    public void getCollectList() {
        // An empty map is sent as the query, and the reply page goes through NewsModelFactory
        // before it is published.
        mNetWorkModel.getCollectArticleList(new HashMap<>()).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<PageEntity<CollectEntity>>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<PageEntity<CollectEntity>> response) {
                if (0 == response.getCode()) {
                    mNewsList.setValue(NewsModelFactory.getFactory().getCollectArticleList(response.getData()));
                }
            }
        });
    }

    /**
     * 我的粉丝 (type 1) or the users I follow (any other type): the first page goes to mNewsList.
     */
    public void getUserList(int type) {
        (type == 1 ? mNetWorkModel.getMyFans(new HashMap<>()) : mNetWorkModel.getMyFollow(new HashMap<>()))
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<PageEntity<UserListEntity>>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<PageEntity<UserListEntity>> response) {
                if (0 == response.getCode()) {
                    // Type 1 requests fans and passes 1 to getMyFollowUsers; any other type
                    // requests followed users and passes 0, so type 2 gives the follow list with
                    // flag 0.
                    mNewsList.setValue(NewsModelFactory.getFactory().getMyFollowUsers(response.getData(), type == 1 ? 1 : 0));
                }
            }
        });
    }

    /**
     * Follows or unfollows a user; on success the local follow state is kept and followUserEvent carries the id.
     */
    public void followUser(String userId, boolean follow) {
        (follow ? mNetWorkModel.followUser(userId) : mNetWorkModel.cancelFollowUser(userId))
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<Integer>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<Integer> response) {
                if (0 == response.getCode()) {
                    // The local USER_FOLLOW row, keyed by the current preload user id, is saved or
                    // deleted only after the server accepts the change; a failed request leaves
                    // the store unchanged.
                    if (follow) {
                        StateDatabaseFactory.getITEM().saveByStateModel(StateDatabaseFactory.ModuleType.USER_FOLLOW,
                                ResourcePreloadUtil.getPreload().getUserId(), userId, StateDatabaseFactory.StateType.FOLLOW);
                    } else {
                        StateDatabaseFactory.getITEM().delByStateModel(StateDatabaseFactory.ModuleType.USER_FOLLOW,
                                ResourcePreloadUtil.getPreload().getUserId(), userId, StateDatabaseFactory.StateType.FOLLOW);
                    }
                    followUserEvent.setValue(userId);
                }
            }
        });
    }

    /**
     * This week's sign-in days go to weekSignEvent.
     */
    public void getWeekSign() {
        mNetWorkModel.getWeekSign().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<List<SignItemEntity>>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<List<SignItemEntity>> response) {
                if (0 == response.getCode()) {
                    weekSignEvent.setValue(response.getData());
                }
            }
        });
    }

    /**
     * What the user did for points, one item per action, goes to signDataEvent.
     */
    public void getSignData() {
        mNetWorkModel.getSignData(new HashMap<>()).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<SignData>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<SignData> response) {
                if (0 == response.getCode()) {
                    // The reply is passed through NewsModelFactory.getSignModel before it reaches
                    // signDataEvent.
                    signDataEvent.setValue(NewsModelFactory.getFactory().getSignModel(response.getData()));
                }
            }
        });
    }

    /**
     * Whether today is signed (1) or not (0) goes to signEvent.
     */
    public void checkSign() {
        mNetWorkModel.checkSign().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<Integer>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<Integer> response) {
                if (0 == response.getCode()) {
                    signEvent.setValue(response.getData());
                }
            }
        });
    }

    /**
     * Signs in for today, then reloads the day's state and the week.
     */
    public void addSign() {
        mNetWorkModel.addSign().compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new BaseNetObserver<BaseResponse<Object>>(stateLiveData) {
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (0 == response.getCode()) {
                    // Both reloads are separate requests, so weekSignEvent and signEvent may
                    // arrive in either order.
                    checkSign();
                    getWeekSign();
                }
            }
        });
    }

    /**
     * Forwards uv and url to the network model. Only a code 0 reply reaches mSafeMonthUvEvent;
     * other codes are logged under "testUv", and errors are ignored.
     */
    public void postSafeMonthUv(UvEntity uv,String url) {
        mNetWorkModel.postSafeMonthUv(uv,url).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<UvResult>>() {
            @Override
            public void onNext(BaseResponse<UvResult> uvResultBaseResponse) {

                if(0==uvResultBaseResponse.getCode()){
                    UvResult data = uvResultBaseResponse.getData();

                    mSafeMonthUvEvent.setValue(data);
                }else{

                    Log.d("testUv",uvResultBaseResponse.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * The reply body is ignored; completion and errors both set mSafeMonthSyncUser to null, so
     * observers learn only that the call has ended.
     */
    public void postSyncUser(SafeMonthSyncUser user) {

        mNetWorkModel.postSyncUser(user).compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this).subscribe(new Observer<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {

                mSafeMonthSyncUser.setValue(null);
            }

            @Override
            public void onComplete() {
                mSafeMonthSyncUser.setValue(null);
            }

            @Override
            public void onNext(BaseResponse<Object> response) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Uploads the photo at path as the user's face; the answer goes to uploadFace.
     */
    public void uploadFace(String path) {
        // The path is passed to the network model as a string; building the upload from it happens
        // there.
        mNetWorkModel.uploadFace(path)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // uploadFace here is the event field, which shares its name with this
                        // method. Every reply is forwarded whatever its code, so observers read
                        // code and msg themselves.
                        uploadFace.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the event is not set: a ResponseException shows its message,
                        // and any other error shows nothing.
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the photo at path against the user's face; the answer goes to verifyFace.
     */
    public void verifyFace(String path) {
        mNetWorkModel.verifyFace(path)
                .compose(RxUtils.observableToMain())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new Observer<BaseResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Every reply is forwarded whatever its code; on error the event is not
                        // set and only a ResponseException is toasted.
                        verifyFace.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseException) {
                            ToastUtils.showShort(((ResponseException) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
