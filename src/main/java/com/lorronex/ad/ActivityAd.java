/*
 * Every exit (timer, skip, image tap) goes through openTab. openTab runs once, cancels the pending
 * timer and forwards the extras to the tab screen. The ad screen finishes only when that
 * navigation arrives.
 */
package com.lorronex.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.R;
import com.lorronex.ad.model.AdModel;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.utils.DetailUtils;

/**
 * 开屏广告：显示 ADHelper 保存的启动页（GPA）广告，计时结束、跳过或点击后进入主界面，并把收到的 extras（model、key）交给它。
 * 没有广告时直接进入主界面。
 */
@Route(path = "/ad/aty")
public class ActivityAd extends AppCompatActivity {

    /**
     * 广告显示时长
     */
    public static final long SHOW_TIME = 3000;

    /**
     * Bound to the main looper, so the timed openTab runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so that removeCallbacks matches the one posted.
     */
    private final Runnable mOpenTab = this::openTab;
    private boolean mOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AdModel adModel = ADHelper.getADModelBySpace(ADConstant.AdSpaceType.GPA.getTypeCode());
        // With no stored launch ad, navigation starts before any layout is set or timer posted.
        if (adModel == null) {
            openTab();
            return;
        }
        setContentView(R.layout.activity_ad);
        ImageView image = findViewById(R.id.ad_image);
        ImageLoadUtile.display(image, adModel.getUrl());
        image.setOnClickListener(v -> {
            // The click is recorded and the tab navigation started before the ad's page is opened.
            ADHelper.recordAD(adModel, "click");
            openTab();
            DetailUtils.showAD(adModel.getOpenUrl());
        });
        findViewById(R.id.ad_skip).setOnClickListener(v -> openTab());
        mHandler.postDelayed(mOpenTab, SHOW_TIME);
    }

    private void openTab() {
        // A tap and the timer can both arrive; the flag keeps navigation to a single run.
        if (mOpened) {
            return;
        }
        mOpened = true;
        mHandler.removeCallbacks(mOpenTab);
        Postcard postcard = ARouter.getInstance().build("/tab/aty");
        // All extras are copied as they are; an intent without extras adds nothing.
        if (getIntent().getExtras() != null) {
            postcard.with(getIntent().getExtras());
        }
        postcard.withTransition(R.anim.fade_in_main, R.anim.fade_out_main).navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a still-pending timer so openTab does not fire after the screen is gone.
        mHandler.removeCallbacks(mOpenTab);
    }
}
