/*
 * Shows one web page inside a screen with a top bar, taking the title and URL from the fragment
 * arguments. initData fills in the title, makes the back button close the host activity and makes
 * the menu button open a share dialog for the same title and URL. It then configures the WebView,
 * installs mWebViewClient and loads the URL. The client's onPageFinished only hands off to the
 * base implementation.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.lorronex.common.model.ShareInfoModel;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseWebViewFragment;
import com.lorronex.news.databinding.FragmentAffairsWebViewLayoutBinding;
import com.lorronex.news.utils.ShareDialogUtils;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 政务web服务
 */

@Route(path = "/affairs/detail/fgt")
public class AffairsWebViewFragment extends BaseWebViewFragment<FragmentAffairsWebViewLayoutBinding, CompoDetailViewModel> {


    /**
     * This client is installed on the WebView in initData before the URL is loaded. Its
     * onPageFinished adds nothing to the base behaviour.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_affairs_web_view_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments. A missing "title" or "url" key gives a null string.
        String title = getArguments().getString("title");
        String url = getArguments().getString("url");
        binding.viewTopBar.tvTitle.setText(title);
        binding.viewTopBar.backBtn.setOnClickListener(view -> {
            // Back closes the whole host activity, not just this fragment.
            getActivity().finish();
        });
        binding.viewTopBar.menuBtn.setOnClickListener(view -> {
            // The share model carries only the title and URL captured from the arguments.
            ShareInfoModel infoModel=new ShareInfoModel();
            infoModel.setTitle(title);
            infoModel.setShareUrl(url);
            ShareDialogUtils.getITEM().showShareDialog(getActivity(),infoModel,false);
        });
        WebSettings settings = binding.webViewLayout.getSettings();
        // JavaScript and file access are on. Pages loaded from file URLs still cannot read other
        // files or content from other origins.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Pinch zoom works through the built-in zoom support, while the on-screen zoom buttons
        // stay hidden.
        settings.setBuiltInZoomControls(true);
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //隐藏缩放工具
        settings.setDisplayZoomControls(false);
        // The client is set before loadUrl so that it also receives events from the first page
        // load.
        binding.webViewLayout.setWebViewClient(mWebViewClient);
        binding.webViewLayout.loadUrl(url);

    }

}
