/*
 * Hosts a search screen whose fragment is chosen by the SearchType in the "searchType" extra,
 * defaulting to SEARCH when that extra is absent. The optional "columnId" extra is passed to the
 * SEARCH and HOME_SEARCH fragments, and HOME_SEARCH also gets isSearch set to true.
 */
package com.lorronex.news.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.news.R;
import com.lorronex.news.databinding.ActivitySearchDetailsBinding;
import com.lorronex.view.NightStatusView;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/news/search/act")
public class ActivitySearchDetails extends BaseActivity<ActivitySearchDetailsBinding, BaseViewModel> {

    public static final String KEY_WORD="keyWord";
    public static final String SEARCH_TYPE_KEY="searchType";

    /**
     * Null when the intent has no "columnId" extra; the fragments receive that null as is.
     */
    public String columnId;



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_details;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initParam() {
        super.initParam();
        // Every search type shares this status bar setting; no case overrides it.
        NightStatusView.with(this).statusBarColor(R.color.win_background).init();
        Fragment fgt = null;
        SearchType searchType = SearchType.SEARCH;


        if (getIntent()!=null){
            if (getIntent().hasExtra(SEARCH_TYPE_KEY)){
               searchType = (SearchType) getIntent().getSerializableExtra(SEARCH_TYPE_KEY);
            }
             columnId = getIntent().getStringExtra("columnId");
        }

        // All four SearchType values have their own case, so default only repeats the SEARCH
        // route.
        switch (searchType){
            case SEARCH:
                fgt = (Fragment) ARouter.getInstance().build("/search/news/fgt")
                        .withString("columnId",columnId)
                        .navigation();
                break;
            case SEARCH_NUMBER:
                fgt = (Fragment) ARouter.getInstance().build("/searchNumber/number/fgt")
                        .navigation();
                break;
            case SEARCH_ACT:
                fgt = (Fragment) ARouter.getInstance().build("/searchAct/act/fgt")
                    .navigation();
                break;
            case HOME_SEARCH:
                fgt = (Fragment) ARouter.getInstance().build("/home/search/fgt")
                        .withString("columnId",columnId)
                        .withBoolean("isSearch",true)
                        .navigation();
                break;
                default:
                    fgt = (Fragment) ARouter.getInstance().build("/search/news/fgt")
                            .withString("columnId",columnId)
                            .navigation();
                    break;

        }
        // Adds the chosen fragment to R.id.content unless one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content, fgt)
                    .commit();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }



    /**
     * Selects the search fragment and travels as a Serializable extra under SEARCH_TYPE_KEY.
     */
    public enum SearchType{
        SEARCH,SEARCH_NUMBER,SEARCH_ACT,HOME_SEARCH
    }
}
