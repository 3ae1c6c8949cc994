// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: the base
// settings class that callers subclass. Written from this app's callers.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Base web settings: JavaScript (the pages talk to the app through JavaScript bridges), DOM
 * storage (pages keep state in sessionStorage) and UTF-8 as the default text encoding.
 * Subclasses call super.toSetting and then change what they need. bindAgentWebSupport receives
 * the AgentWeb the settings are applied to, just before toSetting.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        return this;
    }
}
