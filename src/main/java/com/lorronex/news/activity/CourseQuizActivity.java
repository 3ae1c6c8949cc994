/*
 * Shows the post-lesson quiz in an embedded AgentWeb page. initData reads the lesson id from the
 * intent and asks QuizViewModel for that lesson's questions; when quizInfoEvent delivers the quiz,
 * the title is set and the quiz URL is loaded with a BaseJSInterface bridge for page scripts. The
 * web view's pause, resume and destroy follow the activity's, and Back walks the web history
 * first.
 */
package com.lorronex.news.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.databinding.ActivityCourseQuizBinding;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.AgentWebSettingsUtils;
import com.lorronex.news.viewmodel.QuizViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 课后習題頁
 */
@Route(path = "/course/quiz/act")
public class CourseQuizActivity extends BaseActivity<ActivityCourseQuizBinding, QuizViewModel> {

    /**
     * Null until a quiz URL is loaded, which is why every lifecycle and back method checks it
     * before use.
     */
    private AgentWeb mAgentWeb;
    private BaseJSInterface jsInterface;
    private String lessonId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_quiz;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 接收习题信息
        viewModel.quizInfoEvent.observe(this, quiz -> {
            // Null quiz events are ignored.
            if (quiz != null) {
                loadQuizPage(quiz);
            }
        });
    }

    @Override
    public void initData() {
        // Without a lessonId no request is sent and only a toast is shown.
        this.lessonId = getIntent().getStringExtra("lessonId");
        // 获取初始数据
        if (this.lessonId != null) {
            viewModel.getClassModuleQuestions(lessonId);
        } else {
            ToastUtils.showShort("获取不到习题信息，请检查网络");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);

        // 返回按钮
        binding.btnBack.setOnClickListener(v -> finish());
    }

    /**
     * 加载习题
     *
     * @param quiz 习题信息
     */
    private void loadQuizPage(CourseDetailsModel quiz) {
        // 1. 设置标题
        String quizName = quiz.getQuizName();
        // An empty quiz name falls back to the 课后习题 title.
        if (!TextUtils.isEmpty(quizName)) {
            binding.tvTitle.setText(quizName);
        } else {
            binding.tvTitle.setText("课后习题");
        }

        // 2. 获取习题 URL
        String quizUrl = quiz.getQuizH5Url();

        // 3. 配置 AgentWeb
        if (!TextUtils.isEmpty(quizUrl)) {
            // An empty URL only shows a toast and creates no web view, so mAgentWeb stays null.
            loadWebView(quizUrl);
        } else {
            ToastUtils.showShort("本章节无练习题");
        }
    }

    // WebViewClient 配置
    protected WebViewClient mWebViewClient = new WebViewClient() {
        // Every callback only logs under the AgentWeb tag and defers to the superclass, so loading
        // keeps AgentWeb's default behaviour.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("AgentWeb", "【onPageStarted】url=" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("AgentWeb", "【onPageFinished】url=" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("AgentWeb", "【onReceivedError】code=" + errorCode + ", desc=" + description + ", url=" + failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // WebResourceError's code and description getters exist only from API 23, so older
            // devices log nothing for this overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.e("AgentWeb", "【onReceivedError】code=" + error.getErrorCode() + ", desc=" + error.getDescription() + ", url=" + request.getUrl());
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            Log.e("AgentWeb", "【onReceivedHttpError】statusCode=" + errorResponse.getStatusCode() + ", url=" + request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("AgentWeb", "【shouldOverrideUrlLoading】url=" + url);
            // Returning the superclass result leaves URL handling to AgentWeb.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d("AgentWeb", "【shouldOverrideUrlLoading】url=" + request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    private void loadWebView(String url) {
        // Fills binding.webViewContainer at MATCH_PARENT (-1) size, adds a theme-colored progress
        // indicator, uses the agreement settings from AgentWebSettingsUtils and swaps in
        // agentweb_error_page when the main frame fails.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.theme_color), 3)
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }

                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                        // 打印前端 JS 日志
                        Log.d("AgentWebJS",
                                "【JS】" + consoleMessage.message() +
                                        " -- 行" + consoleMessage.lineNumber() +
                                        ", 源" + consoleMessage.sourceId());
                        // Returning true marks the console message as handled once it is logged
                        // under the AgentWebJS tag.
                        return true;
                    }
                })
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(url);

        // The bridge is added after go(url) has been called, under the name "android" that page
        // scripts use to reach it.
        jsInterface = new BaseJSInterface(mAgentWeb, this);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Forwarding the pause lets AgentWeb pause the web view along with the activity.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            // Releases the web view before the activity itself is destroyed.
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigates within the page while it has history; only when back() returns false does
        // the activity close.
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }
}
