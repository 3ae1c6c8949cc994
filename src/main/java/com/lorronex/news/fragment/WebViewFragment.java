/*
 * Shows a web page inside a fragment through AgentWeb and picks how to load it from the URL held
 * in the inherited newEntity. initData sets up the top bar, bottom bar and share button, then does
 * one of three things. For "safemonth" URLs it first syncs a user through the view model and loads
 * when the result arrives. For "yadonghui" URLs it appends the logged-in user's fields, or opens
 * the login screen if there is no user. Any other URL loads at once. Every load goes through
 * loadWebView and then registers a fresh BaseJSInterface under the name "android". onStart resumes
 * the flow after login.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.base.BaseWebViewFragment;
import com.lorronex.news.databinding.FragmentWebViewLayoutBinding;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.SafeMonthStudy;
import com.lorronex.news.model.SafeMonthSyncUser;
import com.lorronex.news.model.UvEntity;
import com.lorronex.news.utils.AgentWebSettingsUtils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.view.NightStatusView;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/webview/detail/fgt")
public class WebViewFragment extends BaseWebViewFragment<FragmentWebViewLayoutBinding, SettingLoginViewModel> {

    /**
     * Rebuilt on every loadWebView call and null until the first load, which for safemonth URLs
     * only happens after the sync result arrives; that is why several handlers check it for null.
     */
    private AgentWeb mAgentWeb;

    /**
     * Recreated after each load so it wraps the current mAgentWeb; onStart reads its isStartLogin
     * flag to tell that the user is returning from a login screen the page opened.
     */
    BaseJSInterface jsInterface;

    /**
     * mainTitle1 and subTitle1 are written into newEntity as share title and description by
     * onPageFinished when a loaded URL contains "2025safemonth".
     */
    private final String mainTitle1 = "2025年电力行业“安全生产月”主题活动";
    private final String subTitle1 = "立即参与，领取权威学习证书！";
    private final String mainTitle2 = "2024年电力行业“安全生产月”主题活动";
    private final String subTitle2 = "为安全生产公益传播，贡献您的力量。";
    private final String secIndexShareUrl = "https://app.example/cos-h5/index.html#/safemonth/SecIndex";
    private final String secMineShareUrl = "https://app.example/cos-h5/index.html#/safemonth/Secmine";
    /**
     * Replaces newEntity's URL once a 2025safemonth page finishes, so the share dialog offers this
     * entry page whatever page is currently shown.
     */
    private final String defaultShareUrl = "https://app.example/cos-h5/index.html#/2025safemonth/Index";
    /**
     * Set to true only by the OnSafeMonthClick callback handed to the JS interface.
     */
    boolean isReload = false;
    /**
     * True once initData sees "safemonth" in the URL; it gates the session-clearing event below
     * and is passed to the JS interface.
     */
    private boolean isSafeMonthMain = false;
    /**
     * Cleared at the end of the first onStart, so that call does not finish the screen while the
     * login screen opened in initData is still pending.
     */
    private boolean isFirstLoad = true;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web_view_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        NightStatusView.with(this).init();

    }

    @Override
    public void initData() {
        super.initData();
        // The observer is tied to this fragment's lifecycle and acts only on safemonth pages. It
        // removes seven sessionStorage keys of the page. When getParcticeFlag() is 0 it then
        // writes the if_study key back with the activity type. For example, flag 0 with type "1"
        // leaves if_study set to '1', and any other flag leaves it absent.
        LiveEventBus.get("notify_safe_month_clear_session_reload", SafeMonthStudy.class).observe(this, new Observer<SafeMonthStudy>() {
            @Override
            public void onChanged(SafeMonthStudy safeMonthStudy) {
                if (isSafeMonthMain) {
                    String param;
                    if (safeMonthStudy.getParcticeFlag() == 0) {
                        param = "sessionStorage.removeItem('2025safeProductionMonth_user_info');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_my_sign');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_certificate_number');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_time');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_address');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_if_sign');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_if_study');\n" +
                                "sessionStorage.setItem('2025safeProductionMonth_if_study', '" + safeMonthStudy.getActivityType() + "');";
                    } else {
                        param = "sessionStorage.removeItem('2025safeProductionMonth_user_info');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_my_sign');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_certificate_number');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_time');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_address');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_if_sign');\n" +
                                "sessionStorage.removeItem('2025safeProductionMonth_if_study');";
                    }
                    // The reload runs in the evaluateJavascript callback, so it starts only after
                    // the script has run instead of racing it.
                    mAgentWeb.getWebCreator().getWebView().evaluateJavascript(param, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            mAgentWeb.getWebCreator().getWebView().reload();
                        }
                    });
                }
            }
        });
        binding.viewTopBar.tvTitle.setText("");
        binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entities whose tempParams equals the KNOW type name close the screen at once.
                // Others step back through web history, and the screen finishes only when back()
                // reports no history or no web view exists yet.
                if (!TextUtils.isEmpty(newEntity.getTempParams()) && Constant.NewsActivityType.KNOW.getsName().equals(newEntity.getTempParams())) {
                    getActivity().finish();
                } else if (mAgentWeb != null) {
                    if (!mAgentWeb.back()) {
                        getActivity().finish();
                    }
                } else {
                    getActivity().finish();
                }
            }
        });
        // The menu button starts hidden as a close button; the branches below may show it again as
        // close or share.
        if (binding.viewTopBar.menuBtn != null && binding.viewTopBar.menuBtn instanceof ImageView) {
            ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.ic_cancel);
            binding.viewTopBar.menuBtn.setVisibility(View.GONE);
            binding.viewTopBar.menuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        // INVISIBLE keeps the button's layout space, unlike the GONE set just above.
        binding.viewTopBar.menuBtn.setVisibility(View.INVISIBLE);
        if (null != newEntity) {
            // Poster-share articles skip all title and bottom-bar setup.
            if (Constant.ArticleType.SHARE_POSTER != newEntity.getType()) {
                if (!TextUtils.isEmpty(newEntity.getTitle())) {
                    // The account-cancellation page shows the bottom bar. "pass" closes the screen
                    // and "ok" asks the view model to delete the account, whose SUCCESS status is
                    // handled in initViewObservable.
                    if (getString(R.string.setting_cancellation_title).equals(newEntity.getTitle())) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.pass.setOnClickListener(view -> {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        });
                        binding.ok.setOnClickListener(view -> binding.getViewModel().deleteAccount());
                    } else {
                        binding.bottomLayout.setVisibility(View.GONE);
                        if ("入驻".equals(newEntity.getTitle())) {
                            binding.viewTopBar.tvTitle.setText("");
                        } else {
                            binding.viewTopBar.tvTitle.setText(newEntity.getTitle());
                        }
                    }
                } else {
                    // Without a title, the back handler set above is replaced by one without the
                    // KNOW check, and the menu button becomes a visible close button.
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mAgentWeb != null) {
                                if (!mAgentWeb.back()) {
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            } else {
                                getActivity().finish();
                            }
                        }
                    });
                    binding.viewTopBar.menuBtn.setOnClickListener(view -> {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                    ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.ic_cancel);
                    binding.viewTopBar.menuBtn.setVisibility(View.VISIBLE);
                }
            }
            // A non-empty tempParams turns the menu button into a share button, replacing any
            // close listener set above.
            if (!TextUtils.isEmpty(newEntity.getTempParams())) {
                ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.umeng_socialize_more);
                binding.viewTopBar.menuBtn.setVisibility(View.VISIBLE);
                binding.viewTopBar.menuBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Share clicks on 2025safemonth pages report a share_click visit, using
                        // the stored token or "" when none is stored.
                        if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("2025safemonth")) {
                            UvEntity uvEntity = new UvEntity();
                            uvEntity.setIsApp("0");
                            uvEntity.setActivityType("safemonth");
                            uvEntity.setCardType("share_click");
                            binding.getViewModel().postSafeMonthUv(uvEntity, RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("token", ""));
                        }
                        // "energytime" pages get a fixed share title and a one-image thumbnail
                        // list written into newEntity before the dialog opens.
                        if (newEntity.getUrl().contains("energytime")) {
                            newEntity.setTitle("能源时光之旅|出发！领略祖国能源发展风采");
                            ArrayList<NewsImageModel> imageModels = new ArrayList<>();
                            NewsImageModel imageModel = new NewsImageModel();
                            imageModel.setImageUrl("https://app.example/energytime.jpg");
                            imageModels.add(imageModel);
                            newEntity.setThumbnails(imageModels);
                        }
                        ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
                    }
                });
            }
            // "safemonth" is tested first, so a URL containing both markers takes this branch. The
            // page is not loaded here; the mSafeMonthSyncUser observer loads it when the sync
            // returns.
            if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("safemonth")) {
                isSafeMonthMain = true;
                SafeMonthSyncUser model = new SafeMonthSyncUser();
                model.setUserId(newEntity.getSafeMonthUserId());
                binding.getViewModel().postSyncUser(model);
            } else if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("yadonghui")) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    loadYadonghuiActivity();
                } else {
                    ARouter.getInstance().build("/container/activity/act").withSerializable("key", Constant.ActivityType.LOGIN).navigation(getActivity(), 1);
                }
            } else {
                // The JS interface is added only after loadWebView, because loadWebView replaces
                // mAgentWeb.
                loadWebView(newEntity.getUrl());
                jsInterface = new BaseJSInterface(mAgentWeb, getActivity());
                mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // When account deletion succeeds, the stored token and user info are cleared from the data
        // store and the preload cache, RESULT_OK is set, and the app returns to its main activity.
        binding.getViewModel().mStatus.observe(this, status -> {
            switch (status) {
                case SUCCESS:
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("token");
                    RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
                    ResourcePreloadUtil.getPreload().setToken(null);
                    ResourcePreloadUtil.getPreload().setUserInfoModel(null);
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    BaseApplication.getInstance().backToMainActivity();
                    if (getActivity() != null) {
                        //返回首页
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        });
        // Loading shows the dialog and Idle hides it; other states leave it unchanged.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, stateEnum -> {
            switch (stateEnum) {
                case Loading:
                    showLoadingDialog();
                    break;
                case Idle:
                    dismissLoadingDialog();
                    break;
            }

        });
        // The visit-report result is only logged.
        binding.getViewModel().mSafeMonthUvEvent.observe(this, uvResult -> {
            Log.d("testUv", uvResult.getUserId());
        });
        // Each sync result loads the page again, because loadWebView destroys any earlier
        // instance. This is also the path onStart uses to reload after login.
        binding.getViewModel().mSafeMonthSyncUser.observe(this, result -> {
            loadWebView(newEntity.getUrl());
            jsInterface = new BaseJSInterface(mAgentWeb, getActivity());
            jsInterface.setOnSafeMonthClick(new OnSafeMonthClick() {
                @Override
                public void onSafeMonthClick() {
                    isReload = true;
                }
            });
            jsInterface.setSafeMonthMain(isSafeMonthMain);
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
        });
    }

    /**
     * Requires cached user info, which both callers check first. Empty fields become empty values
     * and the rest are URI-encoded. For example, a base "…/yadonghui" with id "u1", nickname "A B"
     * and no icon gives "…/yadonghui?ucsId=u1&nickname=A%20B&avatar=".
     */
    private void loadYadonghuiActivity() {
        UserInfoModel userInfoModel = ResourcePreloadUtil.getPreload().getUserInfoModel();
        //URL拼接
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(newEntity.getUrl());
        stringBuilder.append("?");
        stringBuilder.append("ucsId=");
        stringBuilder.append(TextUtils.isEmpty(userInfoModel.getId()) ? "" : Uri.encode(userInfoModel.getId()));
        stringBuilder.append("&");
        stringBuilder.append("nickname=");
        stringBuilder.append(TextUtils.isEmpty(userInfoModel.getNickName()) ? "" : Uri.encode(userInfoModel.getNickName()));
        stringBuilder.append("&");
        stringBuilder.append("avatar=");
        stringBuilder.append(TextUtils.isEmpty(userInfoModel.getIcon()) ? "" : Uri.encode(userInfoModel.getIcon()));
        String finalUrl = stringBuilder.toString();

        Log.d("yadonghui", "finalUrl:" + finalUrl);
        loadWebView(finalUrl);
        jsInterface = new BaseJSInterface(mAgentWeb, getActivity());
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);

    }

    /**
     * Destroying the old instance first leaves only one WebView in webViewLayout. The -1, -1
     * layout params are MATCH_PARENT in both directions, and STRICT_CHECK is AgentWeb's strict
     * security mode.
     */
    private void loadWebView(String url) {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.theme_color), 3)// 进度条使用默认进度条
                .setWebViewClient(mWebViewClient)// 设置 WebViewClient @see mWebViewClient
                .setWebChromeClient(mWebChromeClient) // 设置 WebChromeClient @see mWebChromeClient
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局, 参数2点击刷新控件ID -1表示点击整个布局都刷新
                .createAgentWeb()
                .ready()
                .go(url);

    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Log.d("BaseJSInterface", "重定向:" + url);
            // Links starting with "weixin" go to the system, and returning true stops the WebView
            // from loading them. Every other URL returns false and loads in place.
            if (url.startsWith("weixin")) {
                // 交给系统打开微信链接
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 用户未安装微信，提示安装微信应用
                    ToastUtils.showShort("未安装微信，请先安装微信应用");
                }
                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 安全生产月页面加载完成后设置分享内容
            if (url.contains("2025safemonth")) {
                newEntity.setTitle(mainTitle1);
                newEntity.setDescription(subTitle1);
                newEntity.setUrl(defaultShareUrl);
            }


        }
    };

    /**
     * Hook the JS interface calls from a safemonth page; here it only sets isReload.
     */
    public interface OnSafeMonthClick {
        void onSafeMonthClick();
    }

    /**
     * The web view is destroyed before the fragment's own teardown.
     */
    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true when the web view went back a page. It returns false when there is no instance
     * or no history, leaving back handling to the host.
     */
    @Override
    public boolean onBackPress() {
        if (mAgentWeb != null) {
            return mAgentWeb.back();
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A return from a login the page started resends user info to the page. It then resyncs
        // for "2025safemonth" URLs (narrower than initData's "safemonth" test) or rebuilds the
        // yadonghui URL. If no user is cached, it finishes the screen.
        if (jsInterface != null && jsInterface.isStartLogin()) {
            //登录回来
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                //登录成功
                jsInterface.callBackUserInfo();
                if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("2025safemonth")) {
                    SafeMonthSyncUser model = new SafeMonthSyncUser();
                    model.setUserId(newEntity.getSafeMonthUserId());
                    binding.getViewModel().postSyncUser(model);
                } else if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("yadonghui")) {
                    loadYadonghuiActivity();
                }
            } else {
                //登录失败，退出当前页面
                getActivity().finish();
            }
        } else {
            // For yadonghui pages with no login started by the page, a logged-in user with no web
            // view yet means login from initData just succeeded, so the page loads. If there is
            // still no user on any later start, the screen finishes.
            if (!TextUtils.isEmpty(newEntity.getUrl()) && newEntity.getUrl().contains("yadonghui")) {
                if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                    if (mAgentWeb == null) {
                        loadYadonghuiActivity();
                    }
                } else {
                    //登录失败，退出当前页面
                    if (!isFirstLoad) {
                        getActivity().finish();
                    }
                }
            }
        }
        // Cleared only after the checks above, so the very first start never finishes the screen.
        isFirstLoad = false;
    }
}
