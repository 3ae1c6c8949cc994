/*
 * Builds the share UI around one eagerly created instance. showShareDialog lists share targets and
 * routes each tap. Social platforms get a web-link share through ShareAction, while the other
 * built-in types open the browser, copy the link or open the poster dialog, and unrecognised types
 * go to the caller's ShareCallback. The poster path loads a template page into a WebView set up by
 * init, serves some files from app assets through MyWebView, and exposes Js2JavaInterface so the
 * page can read article data and ask for a save. Saving and image sharing both capture the WebView
 * in screen-height slices on the UI thread and stitch them together with newBitmap.
 */
package com.lorronex.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.model.ShareInfoModel;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.share.adapter.ShareAdapter;
import com.lorronex.share.model.ShareItemModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShareDialogFactory {

    /**
     * Created when the class loads; the private constructor below means getITEM always hands out
     * this one instance.
     */
    private final static ShareDialogFactory ITEM = new ShareDialogFactory();

    // 获取单例
    public static ShareDialogFactory getITEM() {
        return ITEM;
    }

    private ShareDialogFactory() {

    }

    /**
     * 展示分享弹窗
     *
     * @param activity      Context
     * @param shareTitle    分享弹窗标题
     * @param listData      需要展示的数据
     * @param shareCallback item点击回调
     */
    public void showShareDialog(final Activity activity, final ShareInfoModel shareInfoModel, String shareTitle, List<ShareItemModel> listData, final ShareCallback shareCallback) {
        // A null or empty title falls back to "分享" before the dialog is built.
        Dialog dialog = new ShareDialogView(activity, TextUtils.isEmpty(shareTitle) ? "分享" : shareTitle, listData, new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShareAdapter.ShareHolder holder,
                                    ShareItemModel item,
                                    int pos,
                                    Dialog dialog,
                                    ShareAdapter adapter) {
                Log.d("shareUrl",shareInfoModel.getShareUrl().replace("https"," ").replace("http"," "));
                // Each built-in type starts its action and then dismisses the dialog itself. Any
                // other type leaves the dialog open and passes it, with the adapter, to
                // shareCallback, which decides whether to dismiss. With a null callback such a tap
                // does nothing.
                switch (item.getType()) {
                    case QQ:
                        shareToUM(activity, shareInfoModel, null, SHARE_MEDIA.QQ);
                        dialog.dismiss();
                        break;
                    case WEIXIN:
                        shareToUM(activity, shareInfoModel, null, SHARE_MEDIA.WEIXIN);
                        dialog.dismiss();
                        break;
                    case QENGYOUQUAN:
                        shareToUM(activity, shareInfoModel, null, SHARE_MEDIA.WEIXIN_CIRCLE);
                        dialog.dismiss();
                        break;
                    case WEIBO:
                        shareToUM(activity, shareInfoModel, null, SHARE_MEDIA.SINA);
                        dialog.dismiss();
                        break;
                    case WEB:
                        showWebView(activity, shareInfoModel);
                        dialog.dismiss();
                        break;
                    case LINK:
                        copyLinkUrl(activity, shareInfoModel);
                        dialog.dismiss();
                        break;
                    case HAIBAO:
                        showHaiBao(activity, shareInfoModel);
                        dialog.dismiss();
                        break;
                    default:
                        if (shareCallback != null) {
                            shareCallback.shareCallback(item.getType(), item, dialog, adapter);
                        }
                        break;
                }
            }
        });
        // Tapping outside the sheet cancels it with no share performed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The poster entry is simply the newspaper-style poster dialog from showPaperShare.
     */
    private void showHaiBao(Activity activity, ShareInfoModel shareInfoModel) {
        showPaperShare(activity, shareInfoModel);
    }

    /**
     * 复制链接到剪贴板
     *
     * @param context       Context
     * @param shareInfoModel 分享信息
     */
    private void copyLinkUrl(Context context, ShareInfoModel shareInfoModel) {
        String shareUrl = shareInfoModel.getShareUrl();
        // The link is put on the clipboard as plain text labelled "text" and confirmed with a
        // toast; no check is made on the URL first.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", shareUrl);
        cm.setPrimaryClip(clipData);
        ToastUtils.showShort("已复制链接到剪贴板");
    }

    /**
     * 打开手机自身默认浏览器
     *
     * @param context       Context
     * @param shareInfoModel 分享信息
     */
    private void showWebView(Context context, ShareInfoModel shareInfoModel) {
        String shareUrl = shareInfoModel.getShareUrl();
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showShort("分享地址不存在");
        } else if (!shareUrl.startsWith("http://") && !shareUrl.startsWith("https://")) {
            ToastUtils.showShort("分享地址不正确");
        } else {
            // An implicit VIEW intent with the URL as data, so the system chooses which browser
            // opens it.
            Intent intent = new Intent();
            intent.setData(Uri.parse(shareUrl));
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        }
    }

    /**
     * 生成报纸
     */
    public void showPaperShare(Activity 界面上下文2, ShareInfoModel shareInfoModel) {
        // The sequence matters here: the layout is set as content before its layout params are
        // read, because a view inflated with a null parent carries no params until the dialog adds
        // it.
        final Activity 界面上下文 = 界面上下文2;
        // 创建底部对话框
        Dialog weeklyDialog = new Dialog(界面上下文, R.style.BottomDialog);

        // 创建布局的视图容器
        View contentView = LayoutInflater.from(界面上下文)
                .inflate(R.layout.layout_share_paper_item_bottem, null);

        // 设置自定义布局到对话框中
        weeklyDialog.setContentView(contentView);

        // 获取布局参数
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // 设置宽度
        layoutParams.width = 界面上下文.getResources().getDisplayMetrics().widthPixels;
        // 应用布局参数
        contentView.setLayoutParams(layoutParams);

        // 获取对话框窗口
        Window window = weeklyDialog.getWindow();
        // The sheet sits at the bottom of the window, fully opaque, and its width was stretched
        // above to the screen's pixel width.
        window.setGravity(Gravity.BOTTOM);  // 设置底部显示
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;  // 完全不透明
        window.setAttributes(lp);

        // 获取返回按钮并设置点击监听器
        RelativeLayout backBtn = weeklyDialog.findViewById(R.id.btn_back);
        // The back button only closes the sheet; nothing is shared or saved.
        backBtn.setOnClickListener(view -> {
            weeklyDialog.dismiss();  // 关闭对话框
        });

        // 显示对话框
        weeklyDialog.show();


        // Looked up after show; findViewById on the dialog searches the content view set above.
        WebView webView = weeklyDialog.findViewById(R.id.webView);

        // init applies the shared settings and installs a first client, including the SSL and
        // link-handling rules.
        init(界面上下文, webView);


        // 动态设置和修改默认缩放密
        WebSettings webSettings = webView.getSettings();
        // Pins text zoom at 100 percent so the template lays out at its own sizes.
        webSettings.setTextZoom(100);

        // 注册添加api inject
        webView.addJavascriptInterface(new Js2JavaInterface(界面上下文, webView, shareInfoModel), "app_call");

        // Set after init, this client replaces the one init installed, because a WebView holds one
        // client at a time. The app_call interface above and this client are both in place before
        // loadUrl, since an added interface is only seen by pages loaded after it.
        webView.setWebViewClient(new MyWebView());
        //加载制作电子报模版页
        webView.loadUrl(ResourcePreloadUtil.getPreload().getShareTemplateURL());


        // Each of the four buttons captures the whole poster page, shares it as an image to one
        // platform and then closes the sheet.
        LinearLayout ll_qq = weeklyDialog.findViewById(R.id.ll_qq);
        // Effectively final aliases so the click lambdas below can capture them.
        WebView finalWebView = webView;
        Dialog finalWeeklyDialog = weeklyDialog;
        ll_qq.setOnClickListener(view -> {
            shareImageToUM(界面上下文, shareInfoModel, finalWebView, SHARE_MEDIA.QQ);
            finalWeeklyDialog.dismiss();
        });
        LinearLayout ll_wx = weeklyDialog.findViewById(R.id.ll_wx);
        ll_wx.setOnClickListener(view -> {
            shareImageToUM(界面上下文, shareInfoModel, finalWebView, SHARE_MEDIA.WEIXIN);
            finalWeeklyDialog.dismiss();
        });
        LinearLayout ll_wx_pyq = weeklyDialog.findViewById(R.id.ll_pyq);
        ll_wx_pyq.setOnClickListener(view -> {
            shareImageToUM(界面上下文, shareInfoModel, finalWebView, SHARE_MEDIA.WEIXIN_CIRCLE);
            finalWeeklyDialog.dismiss();
        });
        LinearLayout ll_wb = weeklyDialog.findViewById(R.id.ll_wb);
        ll_wb.setOnClickListener(view -> {
            shareImageToUM(界面上下文, shareInfoModel, finalWebView, SHARE_MEDIA.SINA);
            finalWeeklyDialog.dismiss();
        });
    }

    /**
     *  集成Js与Java方法
     */

    class Js2JavaInterface {
        private final String TAG = "JsUseJaveInterface";
        /**
         * The activity is used to post work to the UI thread, the WebView is the capture source,
         * and the model supplies the article data.
         */
        private final Activity mActivity;
        private final WebView mWebView;
        private final ShareInfoModel mShareInfoModel;

        public Js2JavaInterface(Activity activity, WebView webView, ShareInfoModel shareInfoModel) {
            this.mActivity = activity;
            this.mWebView = webView;
            this.mShareInfoModel = shareInfoModel;
        }

        /**
         * Reached from the page as app_call.sharePicDownload(). Bridge calls arrive off the UI
         * thread, which is why the capture is posted with runOnUiThread. isShowMessage is false,
         * so a failed save shows no toast.
         */
        @JavascriptInterface
        public void sharePicDownload() {
            // 图片保存到相册
            savaBitmapToDCIM(mActivity, mWebView, mShareInfoModel.getThumbnail() == null || mShareInfoModel.getThumbnail().isEmpty(), false);
        }

        /**
         * Returns a JSON string built from the model. For example, title "A" with thumbnails
         * ["p1","p2"] gives {"title":"A","pic":"p1","type":1,"shareUrl":...}.
         */
        @JavascriptInterface
        public String getArticleInfo() {
            JSONObject object = new JSONObject();

            String shareImg = "";
            // The loop breaks after its first pass, so pic is the first thumbnail. It is "" when
            // the list is null or empty.
            for (String url : mShareInfoModel.getThumbnail() == null ? new ArrayList<String>() : mShareInfoModel.getThumbnail()) {
                shareImg = url;
                break;
            }
            // JSONObject.put with a null value removes the key, so a null title or share URL is
            // simply absent from the result. Any exception is swallowed and the keys put so far
            // are still returned.
            try {
                object.put("title", mShareInfoModel.getTitle());
                object.put("pic", shareImg);
                object.put("type", 1);
                object.put("shareUrl", mShareInfoModel.getShareUrl());

            } catch (Exception e) {

            }
            return object.toString();
        }
    }
    // 将截取到的view内容保存为本地图片
    private void savaBitmapToDCIM(final Activity 界面上下文, final WebView view, final boolean isNotSave, final boolean isShowMessage) {
        // 更新UI必须在主线程中进行
        界面上下文.runOnUiThread(() -> {
            Bitmap bitmap = null;
            try {
                // The page height in pixels is the content height times the scale, and it is cut
                // into whole screens plus a remainder. For example, a content height of 2500 with
                // a visible height of 1000 gives splitCount 2, splitHeight 2000 and lastHeight
                // 500. A visible height of 0 throws on the division, and the catch below handles
                // it.
                int webViewContentHeight = (int) (view.getContentHeight() *
                        view.getScale());
                int webViewVisibleHeight = view.getHeight();
                int splitCount = webViewContentHeight / webViewVisibleHeight;
                int splitHeight = splitCount * webViewVisibleHeight;
                int lastHeight = webViewContentHeight - splitHeight;
                // buildDrawingCache in getScreenshot needs the drawing cache enabled to produce
                // each slice.
                view.setDrawingCacheEnabled(true);
                List<Bitmap> splitList = new ArrayList<Bitmap>();
                for (int i = 0; i < splitCount; i++) {
                    // Scrolls one screen at a time and snapshots it. In the example, slices are
                    // taken at scrollY 0 and 1000.
                    view.setScrollY(i * webViewVisibleHeight);
                    splitList.add(getScreenshot(view));
                }
                if (lastHeight > 0) {
                    view.setScrollY(splitHeight);
                    Bitmap base = getScreenshot(view);
                    // For the remainder the view is scrolled to splitHeight. Only the bottom
                    // lastHeight rows of that snapshot are kept, which in the example is the last
                    // 500 rows.
                    splitList.add(Bitmap.createBitmap(base, 0, base.getHeight() - lastHeight, base.getWidth(), lastHeight));
                }
                bitmap = newBitmap(splitList);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Compresses the stitched image to JPEG at quality 70 and decodes it back. The
                // decoded bitmap is what saveToDCIM receives.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                Bitmap bit1 = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
                ImageLoadUtile.saveToDCIM(bit1);
            } catch (Exception e) {
                // Any failure in capture, stitching or saving ends here; a toast appears only when
                // isShowMessage is true.
                if (isShowMessage) {
                    ToastUtils.showShort(R.string.photo_save_fail);
                }
            } finally {
                try {
                    if (bitmap != null) {
                        // The stitched bitmap is released in every path; a failure while recycling
                        // is ignored.
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // 将截取到的view内容保存为本地图片
    private void saveImage(final Activity 界面上下文, final WebView webView, final boolean isNotSave, final String filePath, final String fileName, final boolean isShowMessage) {
        // 更新UI必须在主线程中进行
        界面上下文.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Same slicing as savaBitmapToDCIM: full screens first, then the bottom rows
                    // of one last snapshot for the remainder.
                    int webViewContentHeight = (int) (webView.getContentHeight() *
                            webView.getScale());
                    int webViewVisibleHeight = webView.getHeight();
                    int splitCount = webViewContentHeight / webViewVisibleHeight;
                    int splitHeight = splitCount * webViewVisibleHeight;
                    int lastHeight = webViewContentHeight - splitHeight;
                    webView.setDrawingCacheEnabled(true);
                    List<Bitmap> splitList = new ArrayList<Bitmap>();
                    for (int i = 0; i < splitCount; i++) {
                        webView.setScrollY(i * webViewVisibleHeight);
                        splitList.add(getScreenshot(webView));
                    }
                    if (lastHeight > 0) {
                        webView.setScrollY(splitHeight);
                        Bitmap base = getScreenshot(webView);
                        splitList.add(Bitmap.createBitmap(base, 0, base.getHeight() - lastHeight, base.getWidth(), lastHeight));
                    }
                    bitmap = newBitmap(splitList);
                    // The stitched page is written straight to filePath/fileName as a JPEG at
                    // quality 70.
                    File file = new File(filePath, fileName);
                    FileOutputStream fosc = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fosc);
                    bitmap.recycle();
                    fosc.close();
                    if (isShowMessage) {
                        ToastUtils.showShort("截屏成功");
                    }
                } catch (Exception e) {
                    // On failure the target file is deleted, so no partly written image is left
                    // under that name.
                    new File(filePath, fileName).delete();
                    if (isShowMessage) {
                        ToastUtils.showShort(R.string.photo_save_fail);
                    }
                } finally {
                    try {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    // webview生成bitmap
    private Bitmap getScreenshot(WebView webView) {
        // Rebuilds the drawing cache at the current scroll position and returns a bitmap made from
        // it.
        webView.buildDrawingCache();
        return Bitmap.createBitmap(webView.getDrawingCache());
    }

    // 一次性生成一张多余屏幕的bitmap
    private Bitmap newBitmap(List<Bitmap> bitmapList) {
        // Stacks the slices vertically on one ARGB_8888 canvas. Its width is taken from the first
        // slice and its height is the sum of all slice heights. For example, slices of 1000, 1000
        // and 500 rows are drawn at y 0, 1000 and 2000 on a 2500-row image. An empty list throws
        // at get(0), which the callers' catch blocks handle.
        int totalHeight = 0;
        for (Bitmap bitmap : bitmapList) {
            totalHeight += bitmap.getHeight();
        }
        Bitmap bitmap = bitmapList.get(0);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // startY tracks where the next slice begins, moving down by each slice's height after it
        // is drawn.
        int startY = bitmap.getHeight();
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (int i = 1; i < bitmapList.size(); i++) {
            bitmap = bitmapList.get(i);
            canvas.drawBitmap(bitmap, 0, startY, null);
            startY += bitmap.getHeight();
        }

        return newBitmap;
    }






    /**
     * 友盟分享回调
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        // All four callbacks are empty, so the share result is not reported back to the caller or
        // the user.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };



    /**
     * 分享url链接到友盟
     *
     * @param shareInfoModel 分享信息
     * @param userInfoModel  用户信息，可为空
     */
    private final void shareToUM(Activity 界面上下文, ShareInfoModel shareInfoModel, UserInfoModel userInfoModel, SHARE_MEDIA media) {
        // Builds a web-link share from the model: URL, title, thumbnail and description.
        UMWeb umWeb = new UMWeb(shareInfoModel.getShareUrl());  // 分享链接
        umWeb.setTitle(shareInfoModel.getTitle());   // 标题

        //分享图片缩略图
        UMImage image = new UMImage(界面上下文, R.drawable.icon_logo);
        // The thumbnail defaults to the app logo. It is replaced only when the thumbnail list
        // exists, is not empty and its first entry is not empty.
        if (shareInfoModel.getThumbnail() != null) {
            if (shareInfoModel.getThumbnail().size() > 0) {
                if (!TextUtils.isEmpty(shareInfoModel.getThumbnail().get(0))) {
                    image = new UMImage(界面上下文, shareInfoModel.getThumbnail().get(0));
                }

            }

        }//缩略图

        // Any share URL containing "safemonth" uses a fixed remote image as its thumbnail instead
        // of the one chosen above.
        if(shareInfoModel.getShareUrl().contains("safemonth")){
            umWeb.setThumb(new UMImage(界面上下文,"https://media.example/2025safemonth-share.png")); // 缩略图
        }else{
            umWeb.setThumb(image); // 缩略图
        }

        // The description is decided in two steps, and the second can override the first.
        // Newspaper items get the newspaper text and others get "点击可查看更多". After that, a URL
        // containing "safemonth" switches to the model's content, and one containing "energytime"
        // switches to a fixed line. For example, a newspaper whose URL contains "energytime" ends
        // with "还有专属惊喜在等您哦".
        if (shareInfoModel.isNewsPaper()) {
            umWeb.setDescription("示例日报-电子报");
        } else {
            umWeb.setDescription("点击可查看更多");
        }
        if(shareInfoModel.getShareUrl().contains("safemonth")){
            umWeb.setDescription(shareInfoModel.getContent());
        }else if(shareInfoModel.getShareUrl().contains("energytime")){
            umWeb.setDescription("还有专属惊喜在等您哦");
        }
        //分享操作
        new ShareAction(界面上下文)
                .withMedia(umWeb)
                .setPlatform(media) //传入平台
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * 分享图片到友盟
     *
     * @param shareInfoModel 分享信息
     * @param webView        webview，用于生成bitmap
     */
    private final void shareImageToUM(Activity 界面上下文, ShareInfoModel shareInfoModel, WebView webView, SHARE_MEDIA media) {
        //获得图片的缓存路径
        String path = ImageLoadUtile.getPath();
        //获得文件名
        String fileName = ImageLoadUtile.getFileName();
        // 生成图片
        saveImage(界面上下文, webView, shareInfoModel.getThumbnail() == null || shareInfoModel.getThumbnail().isEmpty(), path, fileName, false);
        //创建file
        File file = new File(path, fileName);
        // The click listeners call this on the UI thread, where runOnUiThread runs the capture at
        // once. The file is therefore written before it is wrapped here. If the capture throws,
        // saveImage removes the file, so the share stops here with a failure message.
        if (!file.exists()) {
            // The image share is abandoned, with only this toast, when no file was written.
            ToastUtils.showShort(R.string.photo_save_fail);
            return;
        }
        // The saved file is sent as the image, with the title as its accompanying text, to the
        // chosen platform.
        UMImage image = new UMImage(界面上下文, file);
        //分享操作
        new ShareAction(界面上下文)
                .withText(shareInfoModel.getTitle())
                .withMedia(image)//支持UMImage,UMVideo,UMusic等类型
                .setPlatform(media)
                .setCallback(umShareListener)
                .share();
    }



    /**
     * 初始化设置
     */
    private void init(Context context, WebView webView) {
        // settings 的设计
        WebSettings settings = webView.getSettings();

        // 缩小内容以适应屏幕宽度
        settings.setLoadWithOverviewMode(true);
        // 启用DOM存储与数据库
        settings.setDomStorageEnabled(true);
        // DOM storage and the database are enabled so template pages that rely on web storage can
        // run.
        settings.setDatabaseEnabled(true);

        // The listener returns false, so the long press is not consumed and the WebView's own
        // long-press handling still runs.
        webView.setLongClickable(true);   //长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        // 允许访问文件
        settings.setAllowFileAccess(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Mixed-content compatibility mode is applied only on API 21 and above, where the setting
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This is a static switch, so it affects every WebView in the app process, not only
            // this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // JavaScript must be on for the template page to run and to call app_call.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);

        // 默认width 平分屏幕
        settings.setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            private final String PROTOCOL_HTTP = "http://";
            private final String PROTOCOL_HTTPS = "https://";
            private final String FILE_RAR = ".rar";
            private final String FILE_APK = ".apk";
            private final String FILE_ZIP = ".zip";
            // The two flags track whether a load finished without a URL override in between.
            // onPageStarted sets isRedirect and clears isPageOk, each shouldOverrideUrlLoading
            // call clears isRedirect, and onPageFinished copies isRedirect into isPageOk.
            private boolean isRedirect = false;
            private boolean isPageOk = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                String url = "";
                // On API 21 and above the URL is read from the request; otherwise the request's
                // own string form is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    url = request.getUrl().toString();
                } else {
                    url = request.toString();
                }
                isRedirect = false;
                // While no page has finished cleanly, every navigation is allowed, so redirects
                // during the first load go through.
                if (!isPageOk) {
                    return false;
                } else {
                    // Once a page is ready, URLs containing "&isShare" are swallowed and the
                    // WebView stays on the current page.
                    if (url.contains("&isShare")) {
                        url = url.substring(url.indexOf("=") + 1, url.indexOf("&"));
                        return true;
                    }
                    try {
                        // Only non-http(s) URLs that mention .apk, .rar or .zip are handed to the
                        // system as a VIEW intent; failures to start it are ignored.
                        if (!url.startsWith(PROTOCOL_HTTP) && !url.startsWith(PROTOCOL_HTTPS)) {
                            if (url.contains(FILE_APK) || url.contains(FILE_RAR) || url.contains(FILE_ZIP)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                context.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                    }
                    // After the page is ready, every other navigation is blocked by returning
                    // true.
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load marks the page as not ready until onPageFinished runs.
                isRedirect = true;
                isPageOk = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page counts as ready only if no URL override happened between start and
                // finish.
                isPageOk = isRedirect;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
    }

    class MyWebView extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Interception runs only on API 21 and above, and only for requests with a non-null
            // URL and path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && request != null
                    && request.getUrl() != null
                    && request.getUrl().getPath() != null) {
                String path = request.getUrl().toString();
                // A request whose URL contains this script path is answered from the app's assets
                // instead of the network. The same pattern covers the two files below.
                if (TextUtils.indexOf(path, "/jquery-2.1.4.js") > -1) {
                    try {
                        // The MIME type comes from the URL's file extension, the encoding is
                        // utf-8, and the body streams from the asset.
                        WebResourceResponse response = new WebResourceResponse(
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(path)),
                                "utf-8",
                                view.getContext().getAssets().open("js/jquery-2.1.4.js"));
                        return response;
                    } catch (Exception e) {
                        // If the asset cannot be opened, the request falls back to the default
                        // handling, which loads it normally.
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                if (TextUtils.indexOf(path, "/jquery.qrcode.min.js") > -1) {
                    try {
                        WebResourceResponse response = new WebResourceResponse(
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(path)),
                                "utf-8",
                                view.getContext().getAssets().open("js/jquery.qrcode.min.js"));
                        return response;
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                if (TextUtils.indexOf(path, "/app-font-style.css") > -1) {
                    try {
                        WebResourceResponse response = new WebResourceResponse(
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(path)),
                                "utf-8",
                                view.getContext().getAssets().open("app-font-style.css"));
                        return response;
                    } catch (Exception e) {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }
    }

}
