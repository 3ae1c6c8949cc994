package com.lorronex.news.fragment.live;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.databinding.FragmentWebLiveBinding;
import com.lorronex.news.utils.AgentWebSettingsUtils;

/**
 * The live room tab ("直播间") of a live broadcast: the H5 page of the broadcast's posts, for the live
 * id given as "param_id". LiveDetailFragment's sort button reloads it in the other order (loadAcs).
 */
@Route(path = "/live/web/fgt")
public class LiveH5Fragment extends BaseFragment<FragmentWebLiveBinding, BaseViewModel> {

    public static final String PARAM_ID = "param_id";
    /** The page of a live room, under the H5 base URL. */
    static final String ROOM_PAGE = "live-room.html";

    private String liveId;
    private AgentWeb mAgentWeb;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_web_live;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null && getArguments().getSerializable(PARAM_ID) != null) {
            liveId = String.valueOf(getArguments().getSerializable(PARAM_ID));
        }
    }

    @Override
    public void initData() {
        super.initData();
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewLayout, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(getContext(), R.color.theme_color), 3)
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .get();
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new BaseJSInterface(mAgentWeb, getActivity()));
        // The room opens in the order LiveDetailFragment starts with ("正序", which it passes on as false).
        loadAcs(false);
    }

    /** Loads the room page with its posts in the given order (the page's "acs" parameter). */
    public void loadAcs(boolean acs) {
        if (mAgentWeb == null || liveId == null) {
            return;
        }
        String url = Uri.parse(OperatingEnvironmentUtil.getInstance().getBaseHtmlUrl() + ROOM_PAGE).buildUpon()
                .appendQueryParameter("id", liveId)
                .appendQueryParameter("acs", String.valueOf(acs))
                .build().toString();
        mAgentWeb.getWebCreator().getWebView().loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }
}
