/*
 * Shows a paper page in an AgentWeb-managed WebView and sets up the top bar, and optionally an
 * account-deletion confirm bar, from the passed-in newEntity. initData wires the buttons, then
 * calls loadWebView and only afterwards registers the JS bridge as "android", because that bridge
 * needs the built AgentWeb. Link clicks inside the page are sent to DetailUtils.showePaper instead
 * of loading in place. initViewObservable reacts to the view model's deletion result and loading
 * state, onStart finishes a login begun from the page, and onDestroy releases the AgentWeb.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.lorronex.common.base.BaseApplication;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.base.BaseWebViewFragment;
import com.lorronex.news.databinding.FragmentWebViewLayoutBinding;
import com.lorronex.news.utils.AgentWebSettingsUtils;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.view.NightStatusView;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/paper/detail/fgt")
public class WebPaperFragment extends BaseWebViewFragment<FragmentWebViewLayoutBinding, SettingLoginViewModel> {
    /**
     * Stays null unless initData had a non-null newEntity, which is why onStart checks it before
     * use.
     */
    BaseJSInterface jsInterface;
    /**
     * Assigned only in loadWebView, so it is null when newEntity is null; onDestroy guards against
     * that.
     */
    private AgentWeb mAgentWeb;
    /**
     * Passed to AgentWeb in loadWebView; the String overload keeps the default handling.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // url重定向会执行此方法 以及在点击页面某些组件(a标签 重定向类按钮) 也会执行此方法
          return super.shouldOverrideUrlLoading(view, url);
        }

        // Returning true stops the WebView from loading the request itself, so every in-page
        // navigation reaching this overload opens through DetailUtils.showePaper and the current
        // page stays as it is.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 页面内跳转交给电子报详情打开
            DetailUtils.showePaper(request.getUrl().toString());
            return true;
        }
    };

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

    private boolean backFlag=false;
    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.tvTitle.setText("电子报");
        // Default back handling: when tempParams equals the KNOW type name the activity closes at
        // once, otherwise onBackPress first steps back through web history. The empty-title branch
        // below replaces this listener.
        binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newEntity.getTempParams())&& com.lorronex.news.Constant.NewsActivityType.KNOW.getsName().equals(newEntity.getTempParams())) {
                    getActivity().finish();
                } else {
                    onBackPress();
                }
            }
        });
        // The menu button gets a close icon and listener here but stays hidden; a later branch
        // must set it visible for it to show.
        if ( binding.viewTopBar.menuBtn!=null && binding.viewTopBar.menuBtn  instanceof ImageView) {
            ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.ic_cancel);
            binding.viewTopBar.menuBtn.setVisibility(View.GONE);
            binding.viewTopBar.menuBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        // INVISIBLE keeps the button's layout space, unlike GONE.
        binding.viewTopBar.menuBtn.setVisibility(View.INVISIBLE);
        if (newEntity != null) {
            // SHARE_POSTER entries skip all bottom-bar and button changes below but still load the
            // page.
            if (com.lorronex.news.Constant.ArticleType.SHARE_POSTER != newEntity.getType()) {
                if (!TextUtils.isEmpty(newEntity.getTitle())) {
                    // A title equal to the cancellation string shows the cancel and confirm bar.
                    // deleteAccount's outcome comes back through mStatus in initViewObservable.
                    if (getString(R.string.setting_cancellation_title).equals(newEntity.getTitle())) {
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                        binding.pass.setOnClickListener(v -> {//取消注销
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        });
                        binding.ok.setOnClickListener(v -> {//确定注销
                            binding.getViewModel().deleteAccount();
                        });
                    } else {
                        binding.bottomLayout.setVisibility(View.GONE);
                    }
                } else {
                    // With no title, back steps through web history and finishes only when
                    // mAgentWeb.back() finds nothing to go back to. mAgentWeb is still null here
                    // but is set by loadWebView in this same call, before any click can run. The
                    // menu becomes a visible close button.
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.viewTopBar.backBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!mAgentWeb.back()) {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
                    binding.viewTopBar.menuBtn.setOnClickListener(v -> {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                    ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.ic_cancel);
                    binding.viewTopBar.menuBtn.setVisibility(View.VISIBLE);
                }
            }
            // Must run before the bridge is created, since both BaseJSInterface and
            // getJsInterfaceHolder use the AgentWeb built here.
            loadWebView(newEntity.getUrl());
            jsInterface = new BaseJSInterface(mAgentWeb, getActivity());
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
            // A non-empty tempParams overrides any earlier menu setup with a share button,
            // SHARE_POSTER entries included. For example, an empty title plus tempParams turns the
            // close button into share.
            if (!TextUtils.isEmpty(newEntity.getTempParams())) {
                ImageLoadUtile.display(binding.viewTopBar.menuBtn, R.drawable.umeng_socialize_more);
                binding.viewTopBar.menuBtn.setVisibility(View.VISIBLE);
                binding.viewTopBar.menuBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareDialogUtils.getITEM().showShareDialog(getActivity(), newEntity);
                    }
                });
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.getViewModel().mStatus.observe(this, new Observer<Constant.Status>() {
            @Override
            public void onChanged(Constant.Status status) {
                // Only SUCCESS is handled; other statuses leave the screen unchanged.
                switch (status) {
                    case SUCCESS://注销
                        // Clears the login from both the persistent store and the in-memory
                        // preload cache, so the rest of the app sees the user as logged out.
                        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("token");
                        RxDataStoreUtil.Companion.getRxDataStoreUtil().delete("APP_LOGIN_USER_INFO");
                        ResourcePreloadUtil.getPreload().setToken(null);
                        ResourcePreloadUtil.getPreload().setUserInfoModel(null);
                        Intent intent = new Intent();
                        // RESULT_OK tells the caller that the account deletion succeeded.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        BaseApplication.getInstance().backToMainActivity();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        break;
                }
            }
        });
        // Loading shows the dialog and Idle dismisses it; any other state leaves it as it is.
        binding.getViewModel().getSubscribeState().stateEnumMutableLiveData.observe(this, state -> {
            switch (state) {
                case Loading:
                    showLoadingDialog();
                    break;
                case Idle:
                    dismissLoadingDialog();
                    break;
            }
        });
    }


    /**
     * Builds the AgentWeb inside webViewLayout at -1 by -1 (match parent both ways), with a
     * theme-colour progress indicator of height 3, the given web and chrome clients, strict
     * security checking and a custom main-frame error page. go(url) starts loading at once.
     */
    private void loadWebView(String url) {
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.theme_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the WebView is torn down while the fragment is still
        // in place.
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

    @Override
    public void onStart() {
        super.onStart();
        // When the page started a login through the bridge, returning here sends the user info
        // back to the page if a user is now stored, or else closes the activity.
        if (jsInterface != null && jsInterface.isStartLogin()) {
            if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                jsInterface.callBackUserInfo();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onBackPress() {
        // Steps back in web history and reports true. With no history it finishes the activity and
        // reports false.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
            return true;
        } else {
            getActivity().finish();
        }
        return false;
    }
}
