/*
 * Opens an article detail page for the NewsModel passed in the "param" extra. initParam records
 * the article once per story id in the local read-history table. initData then awards reading
 * points, reports a read behavior, caches the model and picks a detail fragment by article type. A
 * model with an id but no type, or a short video without media, is first fetched through
 * NewsDetailsViewModel; the observer in initViewObservable builds a minimal model from the
 * response and runs initData again, or closes the page. Back presses and activity results are
 * forwarded to the fragment held in currentFgt.
 */
package com.lorronex.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.News;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseDetailFragment;
import com.lorronex.news.databinding.ActivityNewsDetailsBinding;
import com.lorronex.news.model.NewsDetailModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DatabaseFactory;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.IntegralViewModel;
import com.lorronex.news.viewmodel.NewsDetailsViewModel;
import com.lorronex.view.NightStatusView;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/news/detail/act")
public class ActivityNewsDetails extends BaseActivity<ActivityNewsDetailsBinding, NewsDetailsViewModel> {
    private IntegralViewModel integralViewModel;
    /**
     * Sent as the result code, not a request code, when the page closes by back press; 0x5555 is
     * 21845.
     */
    public static final int REQ_CODE = 0x5555;
    //专题页跳转参数标识
    public static final String ENERGYTIME_JURNEY = "energytimeJurney";
    private StaticViewModel staticViewModel;
    public static final String SHOW_SAFE_MONTH_COUNT = "showSafeMonthCount" ;
    public static final String NEED_SAFE_MONTH_COUNT = "needSafeMonthCount" ;
    public static final String SAFE_MONTH_SPECIAL = "safeMonthSpecial" ;
    public static final String SAFE_MONTH_STUDY_FINISH = "safeMonthStudyFinish" ;
    public static final String PARAM_KEY = "param";  //传递模型标识
    public static final String PARAM_TYPE = "type";  //传递类型标识

    /**
     * Value of the "type" extra, left empty when absent; it is passed only to the short video
     * fragment.
     */
    protected String type = "";
    protected NewsModel newsModel;
    protected boolean isEnergytimeSpecial = false;
    /**
     * Receives back presses and activity results. initData sets it from the fragment already in
     * the container, or else from the newly built fragment.
     */
    private BaseFragment currentFgt;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_news_details;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The view models are created only once, so running initParam again keeps the existing
        // instances.
        if (integralViewModel == null) {
            integralViewModel = createViewModel(this, IntegralViewModel.class);
        }

        if (staticViewModel == null) {
            staticViewModel = createViewModel(this, StaticViewModel.class);
        }

        if (getIntent() != null) {
            newsModel = (NewsModel) getIntent().getSerializableExtra(PARAM_KEY);
            Serializable isEnergytimeSpecial_Serializable = getIntent().getSerializableExtra(ENERGYTIME_JURNEY);
            // The same string serves as the extra key and as the value it must hold:
            // isEnergytimeSpecial becomes true only when the extra equals ENERGYTIME_JURNEY
            // itself.
            if (isEnergytimeSpecial_Serializable!=null&&getIntent().getSerializableExtra(ENERGYTIME_JURNEY).equals(ENERGYTIME_JURNEY))
                isEnergytimeSpecial=true;
            if (getIntent().getStringExtra(PARAM_TYPE)!=null)
                type = getIntent().getStringExtra(PARAM_TYPE);
        }


        // History is written only for a model with a non-empty id and title; otherwise nothing is
        // recorded.
        if (newsModel != null
                && newsModel.getId() != null
                && newsModel.getTitle() != null
                && !TextUtils.isEmpty(newsModel.getId())
                && !TextUtils.isEmpty(newsModel.getTitle())) {


            boolean isJumpRecode = true;
            // Loads every stored News row and scans for the same story id, so the cost grows with
            // the history size. A match means the article is already recorded, and that row is
            // left untouched, including its read time.
            List<News> listNews = DBHelper.Companion.getInstance().getDaoSession().getNewsDao().loadAll();
            for (News news : listNews) {
                if (news != null && !TextUtils.isEmpty(news.getStoryId()) && news.getStoryId().equals(newsModel.getId())) {
                    isJumpRecode = false;
                    break;
                }
            }
            if (isJumpRecode) {
                // Builds the history row from the model. The type id is stored only when a type is
                // present, and the url only when it is non-empty.
                News news = new News();
                news.setStoryId(newsModel.getId());
                news.setSource(newsModel.getSource());
                news.setIsChecked(false);
                news.setTime(newsModel.getTime());
                news.setTitle(newsModel.getTitle());
                if (newsModel.getType() != null) {
                    news.setType(newsModel.getType().getId());
                }
                if (!TextUtils.isEmpty(newsModel.getUrl()))
                    news.setUrl(newsModel.getUrl());
                String dateRead = DateUtil.getStringCurrentDateTime();
                news.setReadTime(dateRead);
                // STYLE_CARD articles are never stored. A null type does not equal STYLE_CARD, so
                // such a model is still inserted.
                if (!Constant.ArticleType.STYLE_CARD.equals(newsModel.getType()))
                    DBHelper.Companion.getInstance().getDaoSession().getNewsDao().insertOrReplace(news);
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Three paths: a model with a type is shown at once, a model with only an id is fetched
        // first, and anything else closes the page with a toast.
        if (newsModel != null && newsModel.getType() != null) {
            // Points and the read behavior are reported only for a non-empty id. When initData
            // runs again after a fetch, both are reported a second time for the same id.
            if (!TextUtils.isEmpty(newsModel.getId())) {
                //添加积分
                integralViewModel.addIntegral(Constant.IntegralType.INTEGRAL_READ_ARTICLE, newsModel.getId());
                staticViewModel.behavior(newsModel.getId(),newsModel.getTitle(),newsModel.isOriginal(), com.lorronex.common.utils.Constant.Behavior.READ);
            }
            BaseDetailFragment fragment = null;
            //缓存数据
            DatabaseFactory.getITEM().save(newsModel);
            switch (newsModel.getType()) {
                case PICTURE:
                case GALLERY:
                    NightStatusView.with(this).statusBarColor(R.color.black).fitsSystemWindows(true).init();
                    // position defaults to 0 when the intent lacks it; from is passed as read and
                    // may be null.
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/gallery/detail/fgt")
                            .withSerializable("param", newsModel)
                            .withInt("position", getIntent().getIntExtra("position", 0))
                            .withString("from",getIntent().getStringExtra("from"))
                            .navigation();
                    break;
                case H5:
                case ADVERTISEMENT:
                case LINK:
                case ACTIVITY:
                    NightStatusView.with(this).statusBarColor(R.color.win_background).fitsSystemWindows(true).init();
                    // These four types get tempParams set on the model before it goes to the web
                    // view fragment. AFFAIRS_LINK uses the same route without setting it.
                    newsModel.setTempParams("tempParams");
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/webview/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                case AFFAIRS_LINK:
                    //H5云上办
                    NightStatusView.with(this).statusBarColor(R.color.win_background).fitsSystemWindows(true).init();
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/webview/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                case MANUSCRIPT:
                    NightStatusView.with(this).statusBarColor(R.color.win_background).fitsSystemWindows(true).init();
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/compo/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                case LIVE:
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/live/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                case VIDEO:
                    NightStatusView.with(this).statusBarColor(R.color.win_background).fitsSystemWindows(true).init();
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/video/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                case SHORT:
                    // Shows the short video fragment when there is a media url or at least one
                    // short video entity. && binds tighter than ||, so a media url alone is
                    // enough. Otherwise the detail is fetched, and no fragment is built on this
                    // pass.
                    if (!TextUtils.isEmpty(newsModel.getMediaUrl()) || newsModel.getShortVideoEntity() != null && newsModel.getShortVideoEntity().size() > 0) {
                        fragment = (BaseDetailFragment) ARouter.getInstance().build("/shotVideo/detail/fgt")
                                .withString("type", type)
                                .withSerializable("param", newsModel)
                                .navigation();
                        NightStatusView.with(this).statusBarDarkFont(false).statusBarColor(R.color.transparent_color).init();
                    } else {
                        viewModel.getNewsDetail(newsModel.getId(), false, false);
                    }
                    break;
                case SPECIAL:
                    NightStatusView.with(this).init();
                    // The safe-month check wins over the energy flag. All three branches open the
                    // same route, and only the energy branch adds the flag as an extra.
                    if (DetailUtils.isSafeMonthActivity(newsModel)){
                        fragment = (BaseDetailFragment) ARouter.getInstance().build("/special/detail/fgt")
                                .withSerializable("param", newsModel)
                                .navigation();
                    }else if (isEnergytimeSpecial){
                        fragment = (BaseDetailFragment) ARouter.getInstance().build("/special/detail/fgt")
                                .withSerializable("param", newsModel)
                                .withSerializable(ENERGYTIME_JURNEY,isEnergytimeSpecial)
                                .navigation();
                    }else {
                        fragment = (BaseDetailFragment) ARouter.getInstance().build("/special/detail/fgt")
                                .withSerializable("param", newsModel)
                                .navigation();
                    }

                    break;
                case AUDIO:
                    NightStatusView.with(this).fitsSystemWindows(false).init();
                    fragment = (BaseDetailFragment) ARouter.getInstance().build("/audio/detail/fgt")
                            .withSerializable("param", newsModel)
                            .navigation();
                    break;
                // LIVE_VIDEO and MULTI_TITLE build no fragment but keep the page open, while any
                // type without a case finishes it.
                case LIVE_VIDEO:
                    break;
                case MULTI_TITLE:
                    break;
                default:finish();break;
            }



            // A BaseFragment already in R.id.content, such as one restored after recreation, takes
            // precedence and the fragment built above is dropped. If the container holds some
            // other kind of fragment, the new one is added next to it.
            if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof BaseFragment) {
                currentFgt = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.content);
            } else if (fragment != null) {
                currentFgt = fragment;
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content, fragment)
                        .commit();
            }

        } else if (newsModel != null && newsModel.getId() != null) {

            // An id without a type triggers a fetch that passes the model's encryption flag; the
            // response comes back through mEvent. An empty id still takes this path.
            viewModel.getNewsDetail(newsModel.getId(), false,newsModel.isEncryption());

        } else {
            closeActivity("稿件丢失!");
        }
    }

    /**
     * Shows the tip and finishes one second later. new Handler() binds to the calling thread's
     * looper, so this must run on a thread that has one, such as the main thread.
     */
    private void closeActivity(String tip) {
        ToastUtils.showShort(tip);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, new Observer<NewsDetailModel>() {
            @Override
            public void onChanged(NewsDetailModel model) {
                // A failed fetch (null), or a short video without a media url, would only fetch
                // again: the page closes instead.
                if (model != null && (Constant.ArticleType.SHORT != model.getType() || !TextUtils.isEmpty(model.getMediaUrl()))) {
                    // Replaces newsModel with one that carries only the response's id, type and
                    // media url.
                    newsModel = new NewsModel(1);
                    newsModel.setId(model.getId());
                    newsModel.setType(model.getType());
                    newsModel.setMediaUrl(model.getMediaUrl());
                    // The model now has a type, so initData takes the typed branch. A SHORT
                    // response that reaches here has a media url, so it gets the short video
                    // fragment instead of fetching again.
                    initData();
                } else {
                    closeActivity("稿件丢失!");
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (currentFgt !=null && currentFgt.onBackPress()) {
            return;
        }
        // The original intent is returned as data with REQ_CODE as the result code, so the caller
        // can tell which article was closed.
        setResult(REQ_CODE,getIntent());
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Like the back press, each result goes to currentFgt first and then to UMShareAPI for
        // share callbacks.
        if (currentFgt !=null) {
            currentFgt.onActivityResult(requestCode, resultCode, data);
        }
        UMShareAPI.get(ActivityNewsDetails.this).onActivityResult(requestCode, resultCode, data);
    }
}
