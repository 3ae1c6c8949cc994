// Stand-in for the AgentWeb library (com.just.agentweb), which no registry serves: a thin working
// wrapper over android.webkit.WebView with the builder chain and helpers this app's callers use.
// Written from those callers.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * A WebView placed in a parent view, with an optional progress line on top and an optional error
 * view shown when the main frame fails to load.
 *
 * <pre>
 * AgentWeb.with(activityOrFragment)
 *         .setAgentWebParent(parent, layoutParams)
 *         .useDefaultIndicator(color, heightDp)      // height 0: no indicator
 *         .setWebViewClient(..).setWebChromeClient(..)
 *         .setAgentWebWebSettings(settings)
 *         .setMainFrameErrorView(layoutRes, clickId)  // clickId -1: the whole view reloads
 *         .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
 *         .createAgentWeb()                           // creates the views in the parent
 *         .ready()                                    // applies settings and clients
 *         .go(url);                                   // or .get() to load later
 * </pre>
 */
public final class AgentWeb {

    private static final String TAG = "AgentWeb";

    /**
     * STRICT_CHECK: getJsInterfaceHolder().addJavaObject only accepts objects that expose at least
     * one public method annotated with @JavascriptInterface.
     */
    public enum SecurityType {
        /**
         * The AgentWeb library's SecurityType also has DEFAULT_CHECK; this stub offers only
         * STRICT_CHECK.
         */
        STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final AgentWebView webView;
    private final ProgressBar indicator;
    private final WebViewClient webViewClient;
    private final WebChromeClient webChromeClient;
    private final IAgentWebSettings settings;
    private final SecurityType securityType;
    private final int errorLayoutRes;
    private final int errorClickId;
    private View errorView;
    private boolean destroyed;

    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    private final UrlLoader urlLoader = new UrlLoader();
    private final WebCreator webCreator = new WebCreator();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    private AgentWeb(Builder builder) {
        activity = builder.activity;
        webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        webChromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        settings = builder.settings;
        securityType = builder.securityType;
        errorLayoutRes = builder.errorLayoutRes;
        errorClickId = builder.errorClickId;

        frame = new FrameLayout(activity);
        webView = new AgentWebView(activity, this);
        frame.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            indicator.setVisibility(View.GONE);
            int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    builder.indicatorHeightDp, activity.getResources().getDisplayMetrics()));
            frame.addView(indicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(frame, builder.layoutParams);
            } else {
                builder.parent.addView(frame);
            }
        }
    }

    /** The AgentWeb that created the given WebView, or null for other WebViews. */
    static AgentWeb of(WebView view) {
        return view instanceof AgentWebView ? ((AgentWebView) view).owner : null;
    }

    private void applySettings() {
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        if (settings != null) {
            settings.toSetting(webView);
        } else {
            new AbsAgentWebSettings() {
                @Override
                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                }
            }.toSetting(webView);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
    }

    private void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    void showProgress(int progress) {
        if (indicator == null) {
            return;
        }
        if (progress >= 100) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            indicator.setProgress(progress);
        }
    }

    void showMainFrameError() {
        if (errorLayoutRes == 0 || errorLayoutRes == -1 || destroyed) {
            return;
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutRes, frame, false);
            errorView.setClickable(true);
            View target = errorClickId == -1 ? null : errorView.findViewById(errorClickId);
            (target != null ? target : errorView).setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (!destroyed && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public void destroy() {
        webLifeCycle.onDestroy();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Collects the options of an AgentWeb; createAgentWeb creates it. */
    public static final class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private IAgentWebSettings settings;
        private SecurityType securityType;
        private int errorLayoutRes;
        private int errorClickId = -1;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress line of the given colour and height (dp) on top; height 0 shows none. */
        public Builder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** The layout shown over the page when the main frame fails; clicking clickId (-1: all of it) reloads. */
        public Builder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayoutRes = layoutRes;
            this.errorClickId = clickId;
            return this;
        }

        public Builder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public Prepared createAgentWeb() {
            return new Prepared(new AgentWeb(this));
        }
    }

    /** A created AgentWeb before its first load. */
    public static final class Prepared {
        private final AgentWeb agentWeb;
        private boolean ready;

        private Prepared(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public Prepared ready() {
            if (!ready) {
                ready = true;
                agentWeb.applySettings();
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            agentWeb.loadUrl(url);
            return agentWeb;
        }

        public AgentWeb get() {
            ready();
            return agentWeb;
        }
    }

    /** Hands Java objects to page scripts (WebView.addJavascriptInterface). */
    public final class JsInterfaceHolder {

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (securityType == SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
                Log.w(TAG, "not added: " + name + " has no @JavascriptInterface method");
                return this;
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJavascriptInterface(Object object) {
            if (object == null) {
                return false;
            }
            for (Method method : object.getClass().getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Calls page functions from Java. */
    public final class JsAccessEntrace {

        /** Calls the page function {@code method} with the given strings as JavaScript string arguments. */
        public void quickCallJs(String method, String... params) {
            StringBuilder script = new StringBuilder(method).append('(');
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) {
                        script.append(',');
                    }
                    script.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
                }
            }
            script.append(')');
            String js = script.toString();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                evaluate(js);
            } else {
                webView.post(() -> evaluate(js));
            }
        }

        private void evaluate(String js) {
            if (!destroyed) {
                webView.evaluateJavascript(js, null);
            }
        }
    }

    /**
     * The library's URL loader also loads and posts URLs, reloads and stops loading; this stub has
     * only loadDataWithBaseURL.
     */
    public final class UrlLoader {

        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /**
     * In this stub the creator only hands out the WebView; the library's WebCreator also exposes
     * the parent layout and the creation steps.
     */
    public final class WebCreator {

        public WebView getWebView() {
            return webView;
        }
    }

    /** Passes the host's lifecycle on to the WebView; onDestroy removes and destroys it. */
    public final class WebLifeCycle {

        public void onPause() {
            if (!destroyed) {
                webView.onPause();
            }
        }

        public void onResume() {
            if (!destroyed) {
                webView.onResume();
            }
        }

        public void onDestroy() {
            if (destroyed) {
                return;
            }
            destroyed = true;
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) {
                parent.removeView(frame);
            }
            frame.removeAllViews();
            webView.destroy();
        }
    }

    /** The WebView an AgentWeb creates; it knows its AgentWeb so the clients can find it. */
    private static final class AgentWebView extends WebView {
        private final AgentWeb owner;

        AgentWebView(Context context, AgentWeb owner) {
            super(context);
            this.owner = owner;
        }
    }
}
