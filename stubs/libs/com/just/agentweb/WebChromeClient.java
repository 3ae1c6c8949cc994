// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: its
// WebChromeClient, which callers subclass. Written from this app's callers.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * A WebChromeClient that drives the progress indicator of the AgentWeb whose WebView reports the
 * progress (subclasses that override onProgressChanged call super to keep the indicator). It also
 * declares the file chooser hooks of old WebViews, which subclasses override; by default they
 * answer "no file" so the page does not wait.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        AgentWeb agentWeb = AgentWeb.of(view);
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        valueCallback.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        valueCallback.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
