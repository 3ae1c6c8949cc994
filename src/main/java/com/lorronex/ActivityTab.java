/*
 * Hosts the main screen: a five-page ViewPager2 driven by a bottom MagicIndicator navigator, where
 * only code changes pages because swiping is disabled. initParam injects the routing extras and
 * creates the view models. initData builds the pages, routes any launch Intent or shared
 * app-scheme link to a detail screen, and starts a repeating push timer. initViewObservable reacts
 * to version checks and push results. Page changes come from footer taps, event-bus TURN_TAB
 * messages and onNewIntent, and each keeps the pager and the indicator in step.
 */
package com.lorronex;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.cpnn.nyzg.wxapi.WXActEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorronex.ad.viewmodel.AdViewModel;
import com.lorronex.adapter.FootNavAdapter;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.SystemUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.common.widget.DownLoaderApkUp;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.databinding.ActivityTabBinding;
import com.lorronex.news.Constant;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.fragment.ActNewsFragment;
import com.lorronex.news.fragment.NewsColumnTabFragment;
import com.lorronex.news.model.AppVersionModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.service.DownloadEmotionService;
import com.lorronex.news.utils.DatabaseFactory;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.IntegralViewModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.lorronex.view.NightStatusView;
import com.lorronex.viewmodel.PushViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/tab/aty")
public class ActivityTab extends BaseActivity<ActivityTabBinding, StaticViewModel> {
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always toasts.
     */
    private long mExitTime;
    @Autowired(name = "key_uri")
    Uri receivedUri;
    private SettingLoginViewModel settingLoginViewModel;
    private IntegralViewModel mIntegralViewModel;
    private AdViewModel mAdVM;//APP广告

    private PushViewModel pushViewModel;
    /**
     * Calls pushViewModel.sendPush again and again until onComplete reports true or the activity
     * is destroyed; java.util.Timer runs the task on its own background thread, not the main
     * thread.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long mAnimatorTime = 0, mAnimatorStepTime = 500;
    /**
     * Pages in footer order, because footer positions are used directly as pager indexes; index 0
     * must stay the column fragment, since onNewIntent casts it to NewsColumnTabFragment.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Footer tap handler: it jumps the pager without animation, marks the indicator and releases
     * the shared video player, so playback on the page left behind stops.
     */
    private FootNavAdapter.IFootChangedListener mFootChangedListener = new FootNavAdapter.IFootChangedListener() {
        @Override
        public void footChanged(int position) {
            binding.containerPager.setCurrentItem(position, false);
            binding.magicIndicatorMain.onPageSelected(position);
            VideoPlayerFactory.getInstance().release();
        }
    };

    @Override
    public void initParam() {
        super.initParam();
        // Must run before initData reads receivedUri, since this copies the "key_uri" extra into
        // that field.
        ARouter.getInstance().inject(this);
        getApplication().startService(new Intent(this, DownloadEmotionService.class));
        DatabaseFactory.getITEM().delByTime(System.currentTimeMillis());
        NightStatusView.with(this).init();
        // Bound to this activity's lifecycle. TURN_TAB moves to the page number in the event and
        // does nothing if that page is already shown. ACCESS_POINTS maps the number to an integral
        // type and awards it, but only once mIntegralViewModel exists.
        LiveEventBus.get(EventFactory.EventModel.class).observe(this, model -> {
            switch (model.getType()) {
                case TURN_TAB:
                    if (binding.containerPager.getCurrentItem() != model.getNumber()) {
                        binding.containerPager.setCurrentItem(model.getNumber(), false);
                        binding.magicIndicatorMain.onPageSelected(model.getNumber());
                    }
                    break;
                case ACCESS_POINTS:
                    if (mIntegralViewModel != null) {
                        mIntegralViewModel.addIntegral(Constant.IntegralType.getIntegralTypeById(model.getNumber()));
                    }
                    break;
                default:
                    break;
            }
        });

        // Created here because initData and initViewObservable call into these view models and
        // need them already set.
        mAdVM = createViewModel(this, AdViewModel.class);

        mIntegralViewModel = createViewModel(this, IntegralViewModel.class);
        settingLoginViewModel = createViewModel(this, SettingLoginViewModel.class);
        pushViewModel = createViewModel(this, PushViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        settingLoginViewModel.checkVersionInfo();
        viewModel.startApp();
        // Adjust mode makes the footer tabs share the navigator's width; FootNavAdapter reports
        // taps through mFootChangedListener.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new FootNavAdapter(mFootChangedListener));
        binding.magicIndicatorMain.setNavigator(commonNavigator);
        // Page 0 gets the launch Intent's "key" extra so the column fragment can start on that
        // column; the order of these five adds must match the footer positions.
        mFragments.add((BaseTabFragment) ARouter.getInstance().build("/news/column/fgt").withSerializable("key", getIntent().getSerializableExtra("key")).navigation());
        mFragments.add((Fragment) ARouter.getInstance().build("/video/news/fgt").navigation());
        mFragments.add((Fragment) ARouter.getInstance().build("/media/home/fgt").navigation());
        mFragments.add(new ActNewsFragment());
        mFragments.add((BaseTabFragment) ARouter.getInstance().build("/my/setting/fgt").navigation());
        // Keeping all five pages offscreen stops ViewPager2 from recreating them on each footer
        // switch; with user input disabled, only code can change the page.
        binding.containerPager.setOffscreenPageLimit(mFragments.size());
        binding.containerPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), getLifecycle(), mFragments));
        binding.containerPager.setUserInputEnabled(false);
        mAdVM.getADList();
        // A "key" column of type "media" opens its media detail, and failing that a "model"
        // NewsModel opens the article detail; any other "key" type just shows the tabs.
        if (getIntent().getSerializableExtra("key") != null) {
            NewsColumnModel model = (NewsColumnModel) getIntent().getSerializableExtra("key");
            if (model != null && "media".equals(model.getType())) {
                DetailUtils.getMediaDetailActivity(model);
            }
        } else if (getIntent().hasExtra("model")) {
            Serializable serializable = getIntent().getSerializableExtra("model");
            if (serializable != null && serializable instanceof NewsModel) {
                DetailUtils.getDetailActivity((NewsModel) serializable);
            }
        }

        // First sendPush after 1000 ms, then every 3000 ms (at 1 s, 4 s, 7 s and so on), until the
        // onComplete observer in initViewObservable cancels it.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                pushViewModel.sendPush();
            }
        };
        //1s后执行task,经过3s再次执行
        mTimer.schedule(mTimerTask, 1000, 3000);
        if (receivedUri != null)
            openAppByShare(receivedUri);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window. For example, presses at 10.0 s and 11.5 s finish the activity, while presses at
        // 10.0 s and 12.5 s only toast twice. Returning true consumes the key, so default back
        // handling never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showShort(R.string.exit_app);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab;
    }

    @Override
    public int initVariableId() {
        return 13;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video player is a shared singleton, so it follows this activity's resume and pause.
        VideoPlayerFactory.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerFactory.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the push timer in case onComplete never reported true, then frees the shared
        // player.
        if (mTimer != null) {
            mTimer.cancel();
        }
        VideoPlayerFactory.getInstance().release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to every fragment held by the manager. Masking with 0xFFFF keeps the
        // low 16 bits, so a request code of 0x10005 arrives as 5.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty())
            for (Fragment fragment : fragments) {
                //把结果手动分发给各个Fragment
                fragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The dialog appears only when the server code is higher than both the installed code and
        // the code saved by an earlier "not now". With installed 12, server 15 and saved 15 there
        // is no dialog, but server 16 shows it; a saved value of 0 means nothing was skipped.
        if (settingLoginViewModel != null) {
            settingLoginViewModel.mAppVersionEvent.observe(this, model -> {
                if (model != null && SystemUtils.getVersionCode(getApplicationContext()) < model.getCode()) {
                    if (model.getCode() > RxDataStoreUtil.Companion.getRxDataStoreUtil().getInteger("app_version_code", 0))
                        updateVersion(model);
                }
            });
        }
        if (pushViewModel != null) {
            // A true result cancels both the timer and its task, which ends the polling started in
            // initData; false leaves polling running.
            pushViewModel.onComplete.observe(this, aBoolean -> {
                Log.d("sendPush", "flag:" + aBoolean);
                if (aBoolean) {
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                    }
                }
            });
        }
    }

    /**
     * Builds and shows the update dialog for model2; the buttons and the download callbacks all
     * capture the local views below, so the dialog's whole state lives in these locals.
     */
    private void updateVersion(final com.lorronex.news.model.AppVersionModel model2) {

        // Not cancelable, so back presses and outside taps cannot close it; for a forced update
        // the only way forward is the download button.
        final Dialog dialog = new Dialog(this, R.style.CommentDialog);
        dialog.setContentView(LayoutInflater.from(this)
                .inflate(R.layout.download_dialog, null));
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        final TextView not_update_btn = (TextView) dialog
                .findViewById(R.id.not_update_btn);
        final TextView update_btn = (TextView) dialog
                .findViewById(R.id.update_btn);
        final TextView update_btn2 = (TextView) dialog
                .findViewById(R.id.update_btn2);
        // Saved before any click, because update_btn2 switches to a downloading label and the
        // error callback must put the original text back.
        final CharSequence update_btn2_text = update_btn2.getText();
        final TextView version_name = (TextView) dialog
                .findViewById(R.id.version_name);
        final TextView update_content = (TextView) dialog
                .findViewById(R.id.update_content);

        final ProgressBar progressBar = (ProgressBar) dialog
                .findViewById(R.id.progress);
        // Stays hidden until a download button is pressed.
        progressBar.setVisibility(View.GONE);

        // progress feeds the bar and finish closes the dialog. error hides the bar and brings back
        // the buttons for the current update mode, so the user can retry.
        final DownLoaderApkUp downLoaderApkUpdata = new DownLoaderApkUp(
                new DownLoaderApkUp.MessageProgress() {
                    @Override
                    public void progress(final int progress) {
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void finish() {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtils.showShort(msg);
                        progressBar.setVisibility(View.GONE);
                        if (model2.isForce()) {
                            update_btn2.setText(update_btn2_text);
                            update_btn2.setVisibility(View.VISIBLE);
                        } else {
                            not_update_btn.setVisibility(View.VISIBLE);
                            update_btn.setVisibility(View.VISIBLE);
                        }
                    }
                });

        version_name.setText("V" + model2.getVersion());
        update_content.setText(model2.getDescription());
        // Forced updates show only update_btn2; optional ones show skip and update and hide
        // update_btn2.
        if (model2.isForce()) {
            not_update_btn.setVisibility(View.GONE);
            update_btn.setVisibility(View.GONE);
            update_btn2.setVisibility(View.VISIBLE);
        } else {
            not_update_btn.setVisibility(View.VISIBLE);
            update_btn.setVisibility(View.VISIBLE);
            update_btn2.setVisibility(View.GONE);
        }
        not_update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the skipped code holds back this prompt until the server offers a higher
                // code.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("app_version_code", model2.getCode());
                dialog.dismiss();
            }
        });

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the APK download for this code and hides both buttons, so it cannot be
                // started again until error shows them.
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpdata.getApk(ActivityTab.this, model2.getApkUrl(), model2.getCode());
                v.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });

        update_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpdata.getApk(ActivityTab.this, model2.getApkUrl(), model2.getCode());
                // Unlike update_btn, this button's label changes while downloading.
                update_btn2.setText("下载中...");
                v.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });

        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a "key" NewsColumnModel of type "column" is handled. If page 0 is the column
        // fragment, it switches to that column and both the indicator and the pager go to page 0;
        // other intents are ignored here.
        if (intent.getSerializableExtra("key") != null && intent.getSerializableExtra("key") instanceof NewsColumnModel) {
            NewsColumnModel model = (NewsColumnModel) intent.getSerializableExtra("key");
            if (model != null && "column".equals(model.getType()) && mFragments.size() > 0) {
                if (mFragments.get(0) instanceof NewsColumnTabFragment) {
                    ((NewsColumnTabFragment) mFragments.get(0)).changeTab(model);
                    binding.magicIndicatorMain.onPageSelected(0);
                    binding.containerPager.setCurrentItem(0);
                }
            }
        }
    }

    /**
     * Strips the app-scheme prefix and then chooses a target. A link containing "noStoryLink/"
     * becomes an affairs-link article whose URL is the remainder, for example "noStoryLink/abc"
     * gives URL "abc". Otherwise the first path segment decides: "news/123" gives article id 123
     * and "special/7" gives a special with id 7.
     */
    private void openAppByShare(Uri uri) {
        NewsModel temp = null;
        try {
            if (uri != null) {
                String url = uri.toString();
                String result = url.replace("nyzgapp://nyzgapp/", "");
                if (result.contains("noStoryLink/")) {
                    result = result.replace("noStoryLink/", "");
                    temp = new NewsModel(1);
                    temp.setType(Constant.ArticleType.AFFAIRS_LINK);
                    temp.setTempParams("affairs");
                    temp.setUrl(result);
                } else {
                    String[] par = result.split("/");
                    // With fewer than two segments temp stays null; a key not matched below leaves
                    // a NewsModel carrying only what its constructor set.
                    if (par.length >= 2) {
                        String key = par[0];
                        temp = new NewsModel(1);
                        if ("news".equalsIgnoreCase(key)) {
                            temp.setId(par[1]);
                        } else if ("special".equalsIgnoreCase(key)) {
                            temp.setId(par[1]);
                            temp.setType(Constant.ArticleType.SPECIAL);
                        } else if ("cos".equalsIgnoreCase(key)) {
                            // The payload is everything after "/cos/" in the full link,
                            // URL-decoded and parsed as JSON. The split must give exactly two
                            // pieces, so a second "/cos/" skips parsing and leaves temp bare.
                            String[] cos_params = url.split("/cos/");
                            if (cos_params != null && cos_params.length == 2) {
                                WXActEntity entity = GsonUtils.fromJson(Uri.decode(cos_params[1]), WXActEntity.class);
                                temp.setId(entity.getActivityId());
                                temp.setTitle(entity.getActivityTitle());
                                temp.setUrl(entity.getPublishUrl());
                                temp.setSafeMonthUserId(entity.getUserId());
                                // The activity type is matched by title and the first match's
                                // short name is used; with no match, tempParams stays unset.
                                for (Constant.NewsActivityType type : Constant.NewsActivityType.values()) {
                                    if (type.getTitle().equals(entity.getActivityType())) {
                                        temp.setTempParams(type.getsName());
                                        break;
                                    }
                                }
                                temp.setType(Constant.ArticleType.ACTIVITY);
                                List<NewsImageModel> list = new ArrayList<>();
                                NewsImageModel ima = new NewsImageModel();
                                ima.setImageUrl(entity.getActivityCoverImage());
                                list.add(ima);
                                temp.setThumbnails(list);
                            }
                        } else if ("mps".equalsIgnoreCase(key)) {
                            // mps and column open their own screens and set temp to null, so the
                            // finally block passes null instead of an article.
                            temp = null;
                            NewsColumnModel columnModel = new NewsColumnModel();
                            columnModel.setId(par[1]);
                            columnModel.setCode(par[1]);
                            columnModel.setType("media");
                            DetailUtils.getMediaDetailActivity(columnModel);
                        } else if ("column".equalsIgnoreCase(key)) {
                            temp = null;
                            NewsColumnModel columnModel = new NewsColumnModel();
                            columnModel.setId(par[1]);
                            columnModel.setType("column");
                            ARouter.getInstance().build("/ad/aty").withSerializable("key", columnModel).navigation();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 链接解析失败时不打开详情
            temp = null;
            // Any exception, such as malformed JSON in a cos payload, is logged and leaves temp
            // null.
            Log.e("openAppByShare", "parse share link failed", e);
        } finally {
            // Runs on every path, so DetailUtils receives either the built article or null after
            // mps, column, short links and parse failures.
            DetailUtils.getDetailActivity(temp);
        }
    }
}
