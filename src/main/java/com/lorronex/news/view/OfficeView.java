/*
 * Hosts an embedded online document viewer and reports the page's scroll position back to Java.
 * init, run by every constructor, configures the settings, installs a client that injects a scroll
 * listener each time a page finishes loading, and registers a bridge object named java. The script
 * calls top, bottom or scrolling on that bridge, which set the public isTop and isBottom flags for
 * callers to read. loadOffice starts the flow by loading the viewer page.
 */
package com.lorronex.news.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OfficeView extends WebView {
    /**
     * Starts true, matching a page that has not been scrolled yet.
     */
    public volatile boolean isTop = true;
    public volatile boolean isBottom = false;

    public OfficeView(Context context) {
        super(context);
        init();
    }

    public OfficeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfficeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true); // 启用JavaScript
        // 不允许 file:// 页面访问其他来源的资源
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportZoom(true);      // 支持缩放
        settings.setUseWideViewPort(true);  // 适应屏幕宽度
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 允许本地文件访问
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成后，注入JS监听滚动
                String js = "javascript:" +
                        "window.addEventListener('scroll', function() {" +
                        "  var st = window.pageYOffset || document.documentElement.scrollTop;" +
                        "  var sh = document.documentElement.scrollHeight - document.documentElement.clientHeight;" +
                        "  if (sh > 0 && st >= sh - 50) window.java.bottom();" +
                        "  else if (st <= 50) window.java.top();" +
                        "  else window.java.scrolling();" +
                        "});";
                view.loadUrl(js);
            }
        });

        // 添加JavaScript接口
        this.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void top() {
                Log.d("OfficeView", "到顶部");
                isTop = true;
                isBottom = false;
            }
            @JavascriptInterface
            public void bottom() {
                Log.d("OfficeView", "到底部");
                isBottom = true;
                isTop = false;
            }
            @JavascriptInterface
            public void scrolling() {
                isTop = false;
                isBottom = false;
            }
        }, "java");
    }

    public void loadOffice(String pdfUrl) {
        // The source address is percent-encoded so its own ?, & and / characters stay inside the
        // src query value.
        String viewerUrl = "https://view.officeapps.live.com/op/embed.aspx?src=" + Uri.encode(pdfUrl);
        this.loadUrl(viewerUrl);
    }

}
