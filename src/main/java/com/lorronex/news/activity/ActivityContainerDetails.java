/*
 * Hosts one of many screens as a fragment inside a single generic activity. initParam reads a
 * screen type from the "key" extra, plus an optional serializable "model" and an "internal_title",
 * turns the type into a fragment through ARouter paths, and adds it to R.id.content. The chosen
 * fragment is kept in a field so that onActivityResult, onResume and onBackPressed can forward to
 * it. After the activity is recreated, the fragment already restored in the container replaces the
 * newly built one. Some screen types also reset the status bar before their fragment is built.
 */
package com.lorronex.news.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.ActivityContainerDetailsBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.view.NightStatusView;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 完全独立的详情页，直接继承BaseActivity
 */
@Route(path = "/container/activity/act")
public class ActivityContainerDetails extends BaseActivity<ActivityContainerDetailsBinding, BaseViewModel> {
    /**
     * The fragment shown in R.id.content. It stays null when the screen type has no case or its
     * case builds nothing, and then all forwarding below is skipped.
     */
    private Fragment fragment = null;
    /**
     * Screen type from the "key" extra. It must be present, because the switch in initParam throws
     * NullPointerException on a null enum value.
     */
    protected Constant.ActivityType mActivityType;
    /**
     * Optional payload from the "model" extra. Most fragments receive it unchanged under "param"
     * or "model", depending on the route, and only WEB_VIEW looks inside it.
     */
    private Serializable mModel;
    /**
     * Defaults to an empty string and is forwarded only for LINK_COLUMN.
     */
    private String internalTitle = "";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_container_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Default status bar for every screen type; cases below that call NightStatusView again
        // override it for their own screen.
        NightStatusView.with(this).statusBarColor(R.color.transparent_color).init();
        if (getIntent() != null) {
            if (getIntent().hasExtra("key")) {
                mActivityType = (Constant.ActivityType) getIntent().getSerializableExtra("key");
            }
            if (getIntent().hasExtra("model")) {
                mModel = getIntent().getSerializableExtra("model");
            }
            if (getIntent().hasExtra("internal_title")){
                internalTitle=getIntent().getStringExtra("internal_title");
            }
        }


        // Each case builds an ARouter path and casts the result of navigation() to get its
        // fragment. A type with no case here leaves fragment null, so nothing is added to the
        // container.
        switch (mActivityType) {
            // LOGIN falls through to PHONE_CODE_LOGIN, so both open the phone-code login fragment.
            case LOGIN:
            case PHONE_CODE_LOGIN:
                //手机验证码登录
                fragment = (Fragment) ARouter.getInstance().build("/phoneCode/logo/fgt")
                        .navigation();
                break;
            case NEWS_MORE:
                //新闻列表更多
                fragment = (Fragment) ARouter.getInstance().build("/news/list/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case COLUMN_MANAGER:
                NightStatusView.with(this).statusBarColor(R.color.win_background).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/column/message/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case MY_SERVICE_MORE:
                fragment = (Fragment) ARouter.getInstance().build("/tabService/column/fgt")
                        .withSerializable("console_win", Constant.ConsoleWin.SHOW_BAR)
                        .navigation();
                break;
            case WEB_VIEW:
                //跳转原生webView界面
                if (mModel != null && (mModel instanceof NewsModel) && Constant.E_PAPER.equals(((NewsModel) mModel).getUrl())) {
                    fragment = (Fragment) ARouter.getInstance().build("/paper/detail/fgt")
                            .withSerializable("param", mModel)
                            .navigation();
                } else {
                    fragment = (Fragment) ARouter.getInstance().build("/webview/detail/fgt")
                            .withSerializable("param", mModel)
                            .navigation();
                }
                break;
            case CITY_SWITCH:
                //城市切换
                fragment = (Fragment) ARouter.getInstance().build("/city/switch/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case REGISTER_PHONE:
                fragment = (Fragment) ARouter.getInstance().build("/register/user/fgt")
                        .navigation();
                break;
            case USER_INFO:
                fragment = (Fragment) ARouter.getInstance().build("/user/info/fgt")
                        .navigation();
                break;
            case USER_SECURITY:
                fragment = (Fragment) ARouter.getInstance().build("/user/security/fgt")
                        .navigation();
                break;
            case MODIFY_PASSWORD:
                fragment = (Fragment) ARouter.getInstance().build("/modify/password/fgt")
                        .navigation();
                break;
            case BING_PHONE_NUM:
                fragment = (Fragment) ARouter.getInstance().build("/phone/bing/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case SETTING_FONT_SIZE:
                fragment = (Fragment) ARouter.getInstance().build("/fontSize/setting/fgt")
                        .navigation();
                break;
            case COMMENT_ALL:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/comment/all/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case COMMENT_CHILD:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/comment/child/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case FEED_BACK:
                fragment = (Fragment) ARouter.getInstance().build("/feedback/setting/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case ABOUT_US:
                fragment = (Fragment) ARouter.getInstance().build("/about/we/fgt")
                        .navigation();
                break;
            case MY_HISTORY:
                fragment = (Fragment) ARouter.getInstance().build("/history/setting/fgt")
                        .navigation();
                break;
            case MY_COLLECTION:
                fragment = (Fragment) ARouter.getInstance().build("/collection/setting/fgt")
                        .navigation();
                break;
            case MY_FOLLOW:
                fragment = (Fragment) ARouter.getInstance().build("/follow/setting/fgt")
                        .navigation();
                break;
            case MY_MESSAGE:
                fragment = (Fragment) ARouter.getInstance().build("/message/setting/fgt")
                        .navigation();
                break;
            case MEDIA_MORE:
                fragment = (Fragment) ARouter.getInstance().build("/media/more/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case USER_SUBSCRIBE:
                fragment = (Fragment) ARouter.getInstance().build("/media/setting/fgt")
                        .navigation();
                break;
            case MEDIA_SEARCH_DETAIL:
                fragment = (Fragment) ARouter.getInstance().build("/medai/search/fgt")
                        .navigation();
                break;
            case MEDIA_DETAIL_MORE:
                fragment = (Fragment) ARouter.getInstance().build("/media/detail/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case MY_SIGN:
                fragment = (Fragment) ARouter.getInstance().build("/sign/setting/fgt")
                        .navigation();
                break;
            case MY_CODE:
                //我的二维码
                fragment = (Fragment) ARouter.getInstance().build("/invite/code/detail/fgt")
                        .navigation();
                break;
            case MINE_COMMENT:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                //我的评论
                fragment = (Fragment) ARouter.getInstance().build("/comment/mine/fgt")
                        .navigation();
                break;
            case MINE_FANS:
                //我的粉丝
                NightStatusView.with(this).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/follow/user/fgt")
                        .withSerializable("console_win", Constant.ConsoleWin.SHOW_BAR)
                        .withInt("user_list_type", 1)
                        .navigation();
                break;
            case MINE_ACTIVITY:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                //我的圈子
                CommunityConsoleI communityConsole = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
                fragment = communityConsole.createMineActFragment();
                break;
            case MINE_TRADE:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/mine/trade/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case LIST_AFFAIRS://应用服务列表详情

                fragment = (Fragment) ARouter.getInstance().build("/news/affairs/fgt")
                        .withSerializable("model", mModel)
                        .navigation();
                break;
            case ATTACHED_FILE:
                fragment = (Fragment) ARouter.getInstance().build("/pdf/detail/fgt")
                        .withSerializable("param", mModel)
                        .navigation();
                break;
            case MAIN_AFFAIRS:
                // Reads its own "serviceType" extra, which no other case uses. When the value
                // matches neither string below, fragment stays null and the container is left
                // empty.
                String type = (String) getIntent().getSerializableExtra("serviceType");
                if ("nyzw".equals(type)) {

                    fragment = (Fragment) ARouter.getInstance().build("/tab/affairs/fgt")
                            .withSerializable("serviceType", getIntent().getSerializableExtra("serviceType"))
                            .navigation();
                } else if ("zxbs".equals(type)) {
                    // Passes a fixed title and url rather than anything taken from the intent.
                    fragment = (Fragment) ARouter.getInstance().build("/affairs/detail/fgt")
                            .withSerializable("title", "12398热线")
                            .withSerializable("url", "https://www.openbtn.com/Home/IndexWX")
                            .navigation();
                }
                break;
            //行业栏目单独页
            case LINK_COLUMN:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                // Marks the fragment as internal and passes the title read from "internal_title",
                // or an empty string when that extra was absent.
                fragment = (Fragment) ARouter.getInstance().build("/industry/fgt")
                        .withBoolean("param_internal", true).withSerializable("param",mModel)
                        .withString("internal_title",internalTitle)
                        .navigation();
                break;
            case SINGLE_COLUMN_LIST:
                NightStatusView.with(this).fitsSystemWindows(true).init();
                fragment = (Fragment) ARouter.getInstance().build("/news/list/fgt").withSerializable("param",mModel)
                        .navigation();
                break;
        }

        // After recreation the FragmentManager has already restored the previous fragment into
        // R.id.content. Reusing it keeps the field pointing at the live instance, so forwarding
        // reaches the visible fragment and no second one is stacked; the fragment just built is
        // dropped.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.content);
        if (restored != null) {
            fragment = restored;
        } else if (fragment != null) {
            // commit() schedules the add rather than running it at once, so the fragment is not
            // yet added when initParam returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fragment)
                    .commit();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes first to the hosted fragment and then to UMShareAPI, whatever the
        // request code, so share callbacks still arrive while a fragment is shown.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragment != null && !fragment.isAdded()) {
            // Calls the fragment's onResume directly only when it is not added, since the
            // FragmentManager already makes that call for added fragments.
            fragment.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment gets first chance at the back press. If onBackPress returns true, the
        // press is consumed and the activity stays; otherwise normal back handling runs.
        if (fragment != null && fragment instanceof BaseFragment) {
            if (((BaseFragment) fragment).onBackPress())
                return;
        }
        super.onBackPressed();
    }
}
