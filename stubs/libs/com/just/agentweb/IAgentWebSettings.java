// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: the settings
// contract handed to AgentWeb.Builder.setAgentWebWebSettings. Written from this app's callers.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Applies web settings to the WebView an AgentWeb creates. AgentWeb calls toSetting once, in
 * ready(), before the first page is loaded.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);
}
