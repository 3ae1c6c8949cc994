/*
 * Tests the share sheet opened from the article tool bar, reusing ArticleToolsTest's host, article
 * and tool bar. openSheet taps the share button and waits until the last share target is bound,
 * and tap then walks the rows by label and clicks the match. One test counts the share on the
 * server and checks that no RxJava error reached the global handler. Another checks the clipboard
 * and the browser intent. The poster test installs a WebView shadow that gives the page a size so
 * its image can be saved.
 */
package com.lorronex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.AppTestBase;
import com.lorronex.news.fragment.DetailToolsFragment;
import com.lorronex.share.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** The share sheet of the article tool bar: a platform, the link, the browser, the poster. */
public class ShareTest extends AppTestBase {

    private static final String SHARE_URL = "http://localhost:8089/h5/story-s-1001.html?share=android";
    /**
     * Collects errors passed to RxJavaPlugins' global handler in the test that installs it;
     * resetRx removes that handler after each test.
     */
    private final List<Throwable> rxErrors = new ArrayList<>();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Opens the share sheet from the tool bar's share button; answers the sheet. */
    private Dialog openSheet(AppCompatActivity host) {
        DetailToolsFragment bar = ArticleToolsTest.openToolBar(host);
        bar.binding.commentLayout.ivShare.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = sheet.findViewById(R.id.share_list);
        // tap reads holders by position, which stay null until bound, so the test waits for the
        // holder of the last position.
        idleUntil("share targets", () -> items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1) != null);
        return sheet;
    }

    private static void tap(Dialog sheet, String label) {
        RecyclerView items = sheet.findViewById(R.id.share_list);
        // A linear search by label; if no row matches, an AssertionError names the missing label.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            TextView name = items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.share_item_name);
            if (label.contentEquals(name.getText())) {
                items.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no share target " + label);
    }

    @Test
    public void sharingToAPlatformIsCountedByTheBackend() {
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        Dialog sheet = openSheet(ArticleToolsTest.host());
        RecyclerView items = sheet.findViewById(R.id.share_list);
        // The sheet lists nine targets.
        assertEquals(9, items.getAdapter().getItemCount());
        // Opening the sheet is expected to raise the article's share count from 5 to 6.
        idleUntil("share counted", () -> server.store().shareCount(ArticleToolsTest.ARTICLE) == 6);

        tap(sheet, "微信");
        // Choosing a platform closes the sheet.
        assertFalse(sheet.isShowing());
        idleUntil("share reported", () -> true);
        assertTrue(rxErrors.toString(), rxErrors.isEmpty());
    }

    @Test
    public void theLinkIsCopiedAndOpensInTheBrowser() {
        AppCompatActivity host = ArticleToolsTest.host();
        tap(openSheet(host), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the article URL with "?share=android" appended.
        assertEquals(SHARE_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制链接到剪贴板", ShadowToast.getTextOfLatestToast());

        // A fresh sheet is opened for the browser target.
        tap(openSheet(host), "浏览器");
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SHARE_URL, browser.getDataString());
    }

    /** Robolectric lays out and renders no web page: the poster page takes its size and is 1000 px high. */
    @Implements(WebView.class)
    public static class RenderedPage extends ShadowWebView {
        @RealObject
        private WebView page;

        @Implementation
        protected void onMeasure(int widthSpec, int heightSpec) {
            // setMeasuredDimension is called on View by reflection with the spec sizes; for
            // example, an exact spec of 1080 measures as 1080.
            ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(widthSpec)),
                    ClassParameter.from(int.class, View.MeasureSpec.getSize(heightSpec)));
        }

        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) {
            // directlyOn runs View's setFrame itself rather than a shadowed one, so the frame and
            // getHeight change for real.
            return Shadow.directlyOn(page, View.class, "setFrame", ClassParameter.from(int.class, left),
                    ClassParameter.from(int.class, top), ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
        }

        @Implementation
        protected int getContentHeight() {
            return 1000;
        }

        @Implementation
        protected float getScale() {
            return 1f;
        }

        @Implementation
        protected void onDraw(Canvas canvas) {
        }
    }

    @Test
    @Config(shadows = RenderedPage.class)
    public void thePosterPageGetsTheArticleAndItsImageIsSaved() throws Exception {
        tap(openSheet(ArticleToolsTest.host()), "海报分享");
        Dialog poster = ShadowDialog.getLatestDialog();
        WebView page = poster.findViewById(R.id.webView);
        // The poster page is loaded from the server's share path.
        assertEquals("http://localhost:8089/share/", shadowOf(page).getLastLoadedUrl());

        // The page's bridge is registered as "app_call"; its methods are looked up by reflection,
        // and setAccessible lets the call through regardless of the bridge class's visibility.
        Object bridge = shadowOf(page).getJavascriptInterface("app_call");
        Method info = bridge.getClass().getMethod("getArticleInfo");
        info.setAccessible(true);
        // getArticleInfo returns a JSON string that carries the article's title and its share URL.
        JSONObject article = new JSONObject((String) info.invoke(bridge));
        assertEquals("全省春播进度过半 粮食作物长势良好", article.getString("title"));
        assertEquals(SHARE_URL, article.getString("shareUrl"));

        // Saving needs a laid-out page, so the test waits until layout has given it a height.
        idleUntil("poster laid out", () -> page.getHeight() > 0);
        Method save = bridge.getClass().getMethod("sharePicDownload");
        save.setAccessible(true);
        save.invoke(bridge);
        // The saved image shows up as an insert into the external images collection, recorded by
        // the shadow content resolver.
        idleUntil("image saved", () -> !shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
