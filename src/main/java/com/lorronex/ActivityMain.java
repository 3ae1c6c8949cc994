/*
 * Decides where to send the user when the app is launched, then finishes itself once the next
 * screen has opened. A plain launch goes through openApp. It opens the welcome route while the
 * "first_pop_service" flag is unset, and otherwise asks the view model for an ad item; the
 * observer registered in initViewObservable then opens either the ad route or the tab route. A
 * launch carrying extras or a data Uri is read either as a push (a type plus a story id) or as a
 * share deep link and turned into a NewsModel or NewsColumnModel. If ActivityTab already exists,
 * that model is opened on top of it through DetailUtils; otherwise it is handed to the "/ad/aty"
 * route. Every navigation callback finishes this activity only in onArrival.
 */
package com.lorronex;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.cpnn.nyzg.wxapi.WXActEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorronex.ad.ADConstant;
import com.lorronex.ad.model.AdModel;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.utils.AppUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.databinding.ActivityMainBinding;
import com.lorronex.news.Constant.ArticleType;
import com.lorronex.news.Constant.NewsActivityType;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsImageModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.push.DataBean;
import com.lorronex.push.PushBean;
import com.lorronex.view.NightStatusView;
import com.lorronex.viewmodel.AppChannelModel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends BaseActivity<ActivityMainBinding, AppChannelModel> {

    /**
     * Link targets matched exactly against each URLSpan's URL in setLinkClickable to choose which
     * page a tapped link opens.
     */
    private final String SERVICE = "server";
    private final String PRIVACY = "privacy";

    @Override
    public void initParam() {
        super.initParam();
        NightStatusView.with(this).init();
        // Injects any ARouter-annotated fields of this activity before data loading starts.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initData() {
        super.initData();
        //获取频道数据
        binding.getViewModel().getAppChannel();
        ArrayList<String> list = new Gson().fromJson(RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("seen_news_list"), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list != null && list.size() >= 200) {
            Log.d("null","本地数据超过200条，清空数据");
            list.clear();
            RxDataStoreUtil.Companion.getRxDataStoreUtil().put("seen_news_list", new Gson().toJson(list));
        }else {
            Log.d("null","本地数据未超过200条");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 13;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("IntentService", "MainActivity 启动");
        if (getIntent().getData() == null && getIntent().getExtras() == null) {
            Log.d("IntentService", "正常启动");
            openApp();
        } else if (!RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("first_pop_service", false)) {
            // Finishes only when the welcome screen actually arrives, so a lost or interrupted
            // route leaves this activity open.
            ARouter.getInstance().build("/welcome/act").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).
                    withParcelable("key_uri", getIntent().getData()).navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                }

                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }
            });
        } else if ("OPPO".equals(Build.MANUFACTURER)) {
            // On this manufacturer the push extras arrive under keys prefixed with "S.". Both keys
            // must be present; otherwise the launch is treated as a share link, and a null Uri
            // then skips parsing and routes with no models.
            if (getIntent().hasExtra("S.storyId") && getIntent().hasExtra("S.type")) {
                Bundle bundle = getIntent().getExtras();
                String type = bundle.getString("S.type");
                String storyId = bundle.getString("S.storyId");
                PushBean pushBean = new PushBean();
                pushBean.setType(type);
                DataBean dataBean = new DataBean();
                dataBean.setStoryId(storyId);
                pushBean.setData(dataBean);
                openAppByPush(pushBean);
            } else {
                openAppByShare(getIntent().getData());
            }
        } else {
            // Both "storyId" and "type" extras are required before the intent is read as a push;
            // any other extras fall through to share handling.
            if (getIntent().hasExtra("storyId") && getIntent().hasExtra("type")) {
                // 点击个推推送：
                Log.d("IntentService", "点击个推推送");
                PushBean pushBean = new PushBean();
                pushBean.setType(getIntent().getStringExtra("type"));
                DataBean dataBean = new DataBean();
                dataBean.setStoryId(getIntent().getStringExtra("storyId"));
                pushBean.setData(dataBean);
                openAppByPush(pushBean);
            } else {
                Log.d("IntentService", "第三方分享");
                openAppByShare(getIntent().getData());
            }
        }
    }

    /**
     * Reads a push delivered as a JSON string. Before parsing, the key written as 'type' in single
     * quotes inside double quotes is rewritten to a plain "type", so it lands in PushBean's type
     * field. A parse failure is reported to the crash reporter, and the launch falls back to
     * openApp. If data is null, no model is built, but routing still goes ahead.
     */
    private void openAppByPush(String jgPush) {
        if (!TextUtils.isEmpty(jgPush)) {
            Log.d("IntentService", "接收推送信息：" + jgPush);
            Gson gson = new Gson();
            PushBean pushBean = null;
            try {
                pushBean = gson.fromJson((jgPush).replace(",\"'type'\":", ",\"type\":"), PushBean.class);
            } catch (Exception e) {
                CrashReport.postCatchedException(new Exception("错误数据:" + jgPush));
            }
            if (null == pushBean) {
                openApp();
                return;
            }
            NewsModel model = null;
            if (pushBean != null && pushBean.getData() != null) {
                // Maps the push type to a model: "news" takes its article type from the data type;
                // "activity" always uses ACTIVITY; "mall", "topic" and "certificate" build no
                // model; every other type builds a model whose id is the route string
                // "/my/setting/fgt". Type matching ignores case.
                if ("news".equalsIgnoreCase(pushBean.getType()) && !TextUtils.isEmpty(pushBean.getData().getId())) {
                    model = new NewsModel(1);
                    model.setId(pushBean.getData().getId());
                    model.setType(ArticleType.getTypeById(pushBean.getData().getType()));
                } else if ("activity".equalsIgnoreCase(pushBean.getType()) && !TextUtils.isEmpty(pushBean.getData().getId())) {
                    model = new NewsModel(1);
                    model.setId(pushBean.getData().getId());
                    model.setType(ArticleType.ACTIVITY);
                } else if ("mall".equalsIgnoreCase(pushBean.getType())
                        || "topic".equalsIgnoreCase(pushBean.getType())
                        || "certificate".equalsIgnoreCase(pushBean.getType())) {
                    //不做处理
                } else {
                    model = new NewsModel(1);
                    model.setId("/my/setting/fgt");
                }
            }
            // When the tab screen is already running, the user returns to it and the detail is
            // opened on top of it. Otherwise the ad screen receives the model, possibly null,
            // under "model".
            if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                AppUtils.instance.returnToActivity(ActivityTab.class);
                if (model != null) {
                    DetailUtils.getDetailActivity(model);
                }
                finish();
            } else {
                ARouter.getInstance().build("/ad/aty").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.fade_in_main, R.anim.fade_out_main)).withTransition(R.anim.fade_in_main, R.anim.fade_out_main).withSerializable("model", model).navigation(this, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                    }
                });
            }
        } else {
            openApp();
        }
    }

    private void openAppByPush(PushBean pushBean) {
        // All four checks must pass; otherwise this is treated as a normal launch. Because storyId
        // is already known to be non-empty here, each case below always builds its model.
        if (pushBean != null && !TextUtils.isEmpty(pushBean.getType()) && pushBean.getData() != null && !TextUtils.isEmpty(pushBean.getData().getStoryId())) {
            NewsModel model = null;
            // "customize" differs from "news" only by marking the model as encrypted. Any other
            // type leaves the model null, so the user reaches the tab or ad screen with no detail
            // opened.
            switch (pushBean.getType().toLowerCase()) {
                case "news":
                    if (!TextUtils.isEmpty(pushBean.getData().getStoryId())) {
                        model = new NewsModel(1);
                        model.setId(pushBean.getData().getStoryId());
                    }
                    break;
                case "customize":
                    if (!TextUtils.isEmpty(pushBean.getData().getStoryId())) {
                        model = new NewsModel(1);
                        model.setId(pushBean.getData().getStoryId());
                        model.setEncryption(true);
                    }
                    break;
                default:
                    break;
            }
            if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                AppUtils.instance.returnToActivity(ActivityTab.class);
                if (model != null) {
                    DetailUtils.getDetailActivity(model);
                }
                finish();
            } else {
                openAd(model);
            }
        } else {
            openApp();
        }
    }

    private void openAppByShare(Uri uri) {
        NewsModel model = null;
        NewsColumnModel model1 = null;
        String newsId;
        if (uri != null) {
            try {
                String url = getIntent().getDataString();
                newsId = url.replace("nyzgapp://nyzgapp/", "");
                // Everything after "noStoryLink/" is used as the link URL of an affairs-link
                // article, with no id.
                if (newsId.contains("noStoryLink/")) {
                    url = newsId.replace("noStoryLink/", "");
                    model = new NewsModel(1);
                    model.setType(ArticleType.AFFAIRS_LINK);
                    model.setTempParams("affairs");
                    model.setUrl(url);
                } else {
                    String[] targetStr = newsId.split("/");
                    // A path with fewer than two segments builds no model. A two-segment path with
                    // an unknown target still builds an empty NewsModel, because the model is
                    // created before the target is checked.
                    if (targetStr.length >= 2) {
                        String target = targetStr[0];
                        newsId = targetStr[1];
                        model = new NewsModel(1);
                        if ("news".equalsIgnoreCase(target)) {
                            model.setId(newsId);
                        } else if ("special".equalsIgnoreCase(target)) {
                            model.setId(newsId);
                            model.setType(ArticleType.SPECIAL);
                        } else if ("cos".equalsIgnoreCase(target)) {  // 活动
                            // The activity payload is the URL-decoded JSON that follows "/cos/" in
                            // the full URL. Exactly one "/cos/" must occur, giving two parts;
                            // otherwise the model keeps only the defaults set above.
                            String[] ids = url.split("/cos/");
                            if (ids != null && ids.length == 2) {
                                WXActEntity wxActEntity = GsonUtils.fromJson(Uri.decode(ids[1]), WXActEntity.class);
                                model.setId(wxActEntity.getActivityId());
                                model.setTitle(wxActEntity.getActivityTitle());
                                model.setUrl(wxActEntity.getPublishUrl());
                                model.setSafeMonthUserId(wxActEntity.getUserId());
                                // The first NewsActivityType whose title equals the payload's
                                // activity type supplies tempParams; with no match, tempParams
                                // stays unset.
                                for (NewsActivityType type : NewsActivityType.values()) {
                                    if (type.getTitle().equals(wxActEntity.getActivityType())) {
                                        model.setTempParams(type.getsName());
                                        break;
                                    }
                                }
                                model.setType(ArticleType.ACTIVITY);
                                // The cover image becomes the model's single thumbnail.
                                List<NewsImageModel> images = new ArrayList<>();
                                NewsImageModel imageModel = new NewsImageModel();
                                imageModel.setImageUrl(wxActEntity.getActivityCoverImage());
                                images.add(imageModel);
                                model.setThumbnails(images);
                            }
                        } else if ("mps".equalsIgnoreCase(target)) {
                            // "mps" and "column" build a column model instead. "mps" stores the id
                            // as both id and code with type "media", while "column" stores the id
                            // with type "column". The article model stays null on these paths.
                            model1 = new NewsColumnModel();
                            model1.setId(newsId);
                            model1.setCode(newsId);
                            model1.setType("media");
                        } else if ("column".equalsIgnoreCase(target)) {
                            model1 = new NewsColumnModel();
                            model1.setId(newsId);
                            model1.setType("column");
                        }
                    }
                }
            } catch (Exception e) {
                // 解析失败时不带文章数据跳转
                if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                    // On an Exception the partly built article model is dropped: the ad route
                    // receives "model" as null. A column model built before the failure is still
                    // delivered. The return skips the normal routing below.
                    AppUtils.instance.returnToActivity(ActivityTab.class);
                    if (model1 != null) {
                        if (!TextUtils.isEmpty(model1.getType()) && "column".equalsIgnoreCase(model1.getType())) {
                            ARouter.getInstance().build("/ad/aty").withSerializable("key", model1).navigation();
                        } else {
                            DetailUtils.getMediaDetailActivity(model1);
                        }
                    }
                    finish();
                } else {
                    ARouter.getInstance().build("/ad/aty").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).withSerializable("key", model1).withSerializable("model", null).navigation(this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }
                    });
                }
                return;
            } catch (Throwable e) {
                // Any other Throwable still routes with whatever was built, including the article
                // model, and is then rethrown.
                if (AppUtils.instance.isActivityExist(ActivityTab.class)) {
                    AppUtils.instance.returnToActivity(ActivityTab.class);
                    if (model1 != null) {
                        if (!TextUtils.isEmpty(model1.getType()) && "column".equalsIgnoreCase(model1.getType())) {
                            ARouter.getInstance().build("/ad/aty").withSerializable("key", model1).navigation();
                        } else {
                            DetailUtils.getMediaDetailActivity(model1);
                        }
                    } else if (model != null) {
                        DetailUtils.getDetailActivity(model);
                    }
                    finish();
                } else {
                    ARouter.getInstance().build("/ad/aty").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).withSerializable("key", model1).withSerializable("model", model).navigation(this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }
                    });
                }
                throw e;
            }
        }
        // Normal routing. Without the tab screen, both models are passed to the ad screen under
        // "key" and "model", and either may be null.
        if (!AppUtils.instance.isActivityExist(ActivityTab.class)) {
            ARouter.getInstance().build("/ad/aty").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).withSerializable("key", model1).withSerializable("model", model).navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                }

                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }
            });
        } else {
            // With the tab screen present, a "column" model goes through the ad route under "key",
            // with no callback, and this activity finishes at once. Any other column model, such
            // as "media", opens the media detail. With no column model, the article detail opens
            // if there is one.
            AppUtils.instance.returnToActivity(ActivityTab.class);
            if (model1 == null) {
                if (model != null) {
                    DetailUtils.getDetailActivity(model);
                }
                finish();
                return;
            }
            if (!TextUtils.isEmpty(model1.getType()) && "column".equalsIgnoreCase(model1.getType())) {
                ARouter.getInstance().build("/ad/aty").withSerializable("key", model1).navigation();
            } else {
                DetailUtils.getMediaDetailActivity(model1);
            }
            finish();
        }
    }

    /**
     * Until the first-run flag is set, the welcome screen takes over. After that, an ad item for
     * the GPA space is requested, and its result arrives through adModelEvent, handled in
     * initViewObservable.
     */
    private void openApp() {
        if (!RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("first_pop_service", false)) {
            ARouter.getInstance().build("/welcome/act").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).navigation(this, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                }

                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                }
            });
        } else {
            binding.getViewModel().getAdItem(ADConstant.AdSpaceType.GPA);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-null ad opens the ad screen. A null result goes straight to the tab screen. Both
        // forward the intent's "model" extra, which is null unless the launching intent carried
        // one.
        viewModel.adModelEvent.observe(this, new Observer<AdModel>() {
            @Override
            public void onChanged(AdModel adModel) {
                if (adModel != null) {
                    Logger.d("广告 ： " + adModel.getId());
                    openAd((NewsModel) getIntent().getSerializableExtra("model"));
                } else {
                    ARouter.getInstance().build("/tab/aty").withSerializable("model", (NewsModel) getIntent().getSerializableExtra("model")).withTransition(R.anim.fade_in_main, R.anim.fade_out_main).navigation(ActivityMain.this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                            Logger.i("ARouter onFound 找到跳转匹配路径");
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            Logger.i("ARouter onLost 没有匹配到跳转路径");
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            Logger.i("ARouter onArrival 成功跳转");
                            finish();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            Logger.i("ARouter onInterrupt 跳转被中断");
                        }
                    });
                }
            }
        });
    }

    /**
     * The model may be null. This activity stays open if the route is lost or interrupted, because
     * only onArrival finishes it.
     */
    private void openAd(NewsModel newsModel) {
        ARouter.getInstance().build("/ad/aty").withTransition(R.anim.fade_in_main, R.anim.fade_out_main).withSerializable("model", newsModel).navigation(this, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
            }

            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }
        });
    }

    /**
     * Converts HTML into styled text in which every link becomes tappable. Each URLSpan is kept,
     * and a ClickableSpan is laid over the same range with the same flags.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // Only the exact URLs "server" and "privacy" open a page; a tap on any other link does
        // nothing in this span.
        clickableHtmlBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (SERVICE.equals(urlSpan.getURL())) {
                    DetailUtils.showServer();
                } else if (PRIVACY.equals(urlSpan.getURL())) {
                    DetailUtils.showPrivacy();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(ActivityMain.this, R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
    }

}
