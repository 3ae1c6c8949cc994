/*
 * Turns the HTML welcome text into styled, tappable links. Each link span is replaced by a
 * ClickableSpan that opens the service or privacy page according to the link's href, drawn in the
 * theme colour with no underline. The agree button stores the flag and navigates to the tab
 * screen, passing on the incoming key_uri extra. The welcome screen closes only once that
 * navigation arrives.
 */
package com.lorronex;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.utils.DetailUtils;

/**
 * 首次启动：服务协议与隐私政策。同意后记下 first_pop_service 并进入主界面（带上收到的 key_uri），不同意则退出。
 */
@Route(path = "/welcome/act")
public class ActivityWelcome extends AppCompatActivity {

    /**
     * These are compared exactly with each link's href: an anchor with href "privacy" opens the
     * privacy page.
     */
    private static final String SERVICE = "server";
    private static final String PRIVACY = "privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        TextView content = findViewById(R.id.welcome_content);
        content.setText(getClickableHtml(getString(R.string.welcome_content)));
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.welcome_agree).setOnClickListener(v -> {
            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("first_pop_service", true);
            // finish() runs only from onArrival, so if the route is not reached the welcome screen
            // stays open.
            ARouter.getInstance().build("/tab/aty")
                    .withParcelable("key_uri", (Uri) getIntent().getParcelableExtra("key_uri"))
                    .withTransition(R.anim.fade_in_main, R.anim.fade_out_main)
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }
                    });
        });
        // Disagreeing finishes without storing first_pop_service.
        findViewById(R.id.welcome_disagree).setOnClickListener(v -> finish());
    }

    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spannedHtml);
        // Every URLSpan over the whole text is swapped for a ClickableSpan of its own.
        for (final URLSpan span : builder.getSpans(0, spannedHtml.length(), URLSpan.class)) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A link whose href matches neither name does nothing when tapped.
                    if (SERVICE.equals(span.getURL())) {
                        DetailUtils.showServer();
                    } else if (PRIVACY.equals(span.getURL())) {
                        DetailUtils.showPrivacy();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super sets the default link colour and underline; both are then overridden.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(ActivityWelcome.this, R.color.theme_color));
                    ds.setUnderlineText(false);
                }
            }, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            // The replacement span is set first, because the old span's start, end and flags must
            // be read while it is still attached; after removal they would no longer be found.
            builder.removeSpan(span);
        }
        return builder;
    }
}
