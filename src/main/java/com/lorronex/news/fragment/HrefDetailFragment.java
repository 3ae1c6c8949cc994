/*
 * Shows the web page at newEntity's URL inside webViewLayout using AgentWeb, with a back button
 * that finishes the host activity. initData loads the page only when newEntity is set. loadWebView
 * builds the AgentWeb instance, then registers a BaseJSInterface under the name "android" so page
 * scripts can call into it. An activity result with request code 1 and RESULT_OK makes the
 * interface call back user info to the page. onDestroy destroys the AgentWeb instance.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.base.BaseWebViewFragment;
import com.lorronex.news.databinding.FragmentDetailH5LayoutBinding;
import com.lorronex.news.viewmodel.CompoDetailViewModel;

public class HrefDetailFragment extends BaseWebViewFragment<FragmentDetailH5LayoutBinding,CompoDetailViewModel> {
    /**
     * Created in loadWebView, so it stays null when no page was loaded; onActivityResult checks
     * for that.
     */
    BaseJSInterface jsInterface;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail_h5_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        binding.viewTopBar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().finish();
                }
            }
        });

        // With no newEntity, no page loads and mAgentWeb and jsInterface stay null.
        if(newEntity != null) {
            loadWebView(newEntity.getUrl());
        }
    }

    /**
     * Only delegates to the base client; it exists as the hook passed to AgentWeb.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    public void onDestroy() {
        // mAgentWeb is null when initData loaded no URL.
        if (null !=mAgentWeb) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    private void loadWebView(String url){
        // -1 by -1 is MATCH_PARENT in both directions. The progress indicator uses color_de at
        // height 3, and main-frame load errors show agentweb_error_page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.color_de), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    protected void bindAgentWebSupport(AgentWeb agentWeb) {

                    }

                    @Override
                    public IAgentWebSettings toSetting(WebView webView) {
                        // The base settings are applied first. Wide viewport and overview mode
                        // then make the page lay out at its own width and zoom out to fit the
                        // screen.
                        super.toSetting(webView);
                        webView.getSettings().setUseWideViewPort(true);
                        webView.getSettings().setLoadWithOverviewMode(true);
                        return this;
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);

        // Registered right after the instance is built; page scripts reach it under the name
        // "android".
        jsInterface = new BaseJSInterface(mAgentWeb, getActivity());
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求码 1：回传用户信息给网页
        if (1==requestCode) {
            // Cancelled or failed results leave the page without user info.
            if (resultCode == Activity.RESULT_OK) {
                if (jsInterface!=null){
                    jsInterface.callBackUserInfo();
                }
            }
        }
    }
}
