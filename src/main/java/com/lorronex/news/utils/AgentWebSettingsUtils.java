package com.lorronex.news.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.lorronex.common.utils.ResourcePreloadUtil;

/**
 * The web settings of the app's in-app pages (articles, H5 and activity pages, agreements, course
 * pages): the AgentWeb defaults, pages laid out at their own viewport width and zoomed to fit,
 * mixed http/https content allowed, no zoom controls, text zoomed to the font size chosen on the Me tab.
 */
public class AgentWebSettingsUtils {

    private static final AgentWebSettingsUtils ITEM = new AgentWebSettingsUtils();

    private AgentWebSettingsUtils() {
    }

    public static AgentWebSettingsUtils getITEM() {
        return ITEM;
    }

    /**
     * A new settings object for each page, since AgentWeb binds it to the page it is given to.
     */
    public IAgentWebSettings getAgreementWebViewSettings() {
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                super.toSetting(webView);
                WebSettings settings = webView.getSettings();
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setTextZoom(Math.round(ResourcePreloadUtil.getPreload().getFontSize() * 100));
                return this;
            }
        };
    }
}
