/*
 * Opens a course file inside the app, using the URL, display name and type passed in the launching
 * intent. onCreate sets up the edge-to-edge status bar, the title and the back button, then picks
 * a viewer by the lower-cased type. "pdf" goes to the PDF view, and PowerPoint and Word types go
 * to a web view that loads an online Office document viewer page. Any other type, or a missing
 * URL, only shows a toast. Both viewers sit in one layout, and each path shows its own container
 * and hides the other.
 */
package com.lorronex.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.just.agentweb.AgentWeb;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseJSInterface;
import com.lorronex.news.databinding.ActivityPptPreviewBinding;
import com.lorronex.news.utils.AgentWebSettingsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/ppt/preview/act")
public class CourseWarePreviewActivity extends BaseActivity<ActivityPptPreviewBinding, BaseViewModel> {
    private String fileUrl;
    private String fileName;
    private String fileType;
    /**
     * This is created only on the Office path and stays null for PDFs, unsupported types and a
     * missing URL.
     */
    private AgentWeb mAgentWeb;
    private BaseJSInterface jsInterface;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ppt_preview;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // 设置状态栏文字颜色
        WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controllerCompat.setAppearanceLightStatusBars(true);

        // 获取传递的参数
        fileUrl = getIntent().getStringExtra("Url");
        fileName = getIntent().getStringExtra("fileName");
        fileType = getIntent().getStringExtra("fileType");

        // 设置标题
        if (!TextUtils.isEmpty(fileName)) {
            binding.tvTitle.setText(fileName);
        }

        // 返回按钮监听
        binding.btnBack.setOnClickListener(v -> finish());

        // 打开文件
        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showShort("文件地址为空");
            return;
        }

        // A null type becomes empty so the comparisons below cannot throw and it falls to the
        // unsupported branch. Case is ignored, so "PDF" also opens the PDF view.
        String type = fileType != null ? fileType.toLowerCase() : "";
        if (type.equals("pdf")) {
            loadPdfFile(fileUrl);
        } else if (type.equals("ppt") || type.equals("pptx") ||
                   type.equals("word") || type.equals("doc") ||
                   type.equals("docx")) {
            loadWithAgentWeb(fileUrl);
        } else {
            ToastUtils.showShort("不支持的文件格式");
        }
    }

    private void loadWithAgentWeb(String url) {
        // 显示 WebView 容器，隐藏 PDF View
        binding.webViewContainer.setVisibility(View.VISIBLE);
        binding.pdfView.setVisibility(View.GONE);

        String fileLookFullUrl;
        try {
            // The file URL is percent-encoded so its own "?", "&" and "=" characters stay inside
            // the src parameter instead of splitting the viewer's query. The appended flags ask
            // the viewer to hide its download and print buttons.
            fileLookFullUrl = "https://view.officeapps.live.com/op/embed.aspx?src=" + URLEncoder.encode(url, "UTF-8");
            fileLookFullUrl += "&wdDownloadButton=False&wdPrintButton=False";
        } catch (UnsupportedEncodingException e) {
            // Java platforms always support UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }

        // The web view is inflated into webViewContainer at full width and height. It uses the
        // theme-coloured progress indicator, shared web settings and a custom error page for
        // main-frame load failures, and starts loading the viewer URL at once.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webViewContainer, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.theme_color), 3)
                .setAgentWebWebSettings(AgentWebSettingsUtils.getITEM().getAgreementWebViewSettings())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(fileLookFullUrl);

        // 设置 JavaScript 接口
        jsInterface = new BaseJSInterface(mAgentWeb, this);
        // The holder exists only after the AgentWeb instance is built, so the bridge object is
        // added here under the JavaScript name "android", after go() has started the load.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", jsInterface);
    }

    /**
     * This is the PDF counterpart of loadWithAgentWeb: the container visibility is swapped and the
     * PDF view fetches the file by its URL directly, without the online viewer.
     */
    private void loadPdfFile(String url) {
        binding.webViewContainer.setVisibility(View.GONE);
        binding.pdfView.setVisibility(View.VISIBLE);
        binding.pdfView.loadOnlinePDF(url);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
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
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
