// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: its
// WebViewClient, which callers subclass. Written from this app's callers.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * A WebViewClient that shows the main-frame error view of the AgentWeb whose WebView failed to
 * load its page (set with setMainFrameErrorView). Subclasses that override onReceivedError call
 * super to keep that. Both overloads show it: WebViews before API 23 call only the old one, later
 * ones call the new one, whose default calls the old one for the main frame.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AgentWeb agentWeb = AgentWeb.of(view);
        if (agentWeb != null) {
            agentWeb.showMainFrameError();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            AgentWeb agentWeb = AgentWeb.of(view);
            if (agentWeb != null) {
                agentWeb.showMainFrameError();
            }
        }
    }
}
