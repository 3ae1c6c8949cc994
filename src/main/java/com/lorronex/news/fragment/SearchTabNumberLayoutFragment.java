/*
 * Builds a search-result screen with one tab per article type supplied by SearchNumberViewModel.
 * initParam reads the keyword, and initData asks the view model for the tab types. The mTab
 * observer copies those types into asArticleTypeList and attaches a new adapter and
 * TabLayoutMediator. Both the adapter and the tab labels read that list by position, so it is
 * cleared and refilled before either is created. The lifecycle overrides forward resume, pause and
 * destroy to the shared video player.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.ItemNumberTablayoutLayoutBinding;
import com.lorronex.news.viewmodel.SearchNumberViewModel;
import com.lorronex.video.VideoPlayerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果类型通过Tablayout实现切换 , fragment中的fragment使用ViewPaper2
 */
public class SearchTabNumberLayoutFragment extends BaseFragment<ItemNumberTablayoutLayoutBinding, SearchNumberViewModel> {
    private String keyword;
    /**
     * Shared by the adapter and the tab label strategy; its order is the tab order.
     */
    final List<Constant.ArticleType> asArticleTypeList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.item_number_tablayout_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            // Without arguments the keyword stays null and is passed on as null to every result
            // page.
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getTabs();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every emission rebuilds everything: a fresh adapter replaces the old one, and a new
        // mediator is attached to the same TabLayout.
        viewModel.mTab.observe(this, articleType -> {
            asArticleTypeList.clear();
            asArticleTypeList.addAll(articleType);
            SearchTabFragmentAdapter searchTabFragmentAdapter = new SearchTabFragmentAdapter(getChildFragmentManager(), getLifecycle());
            binding.newsPager.setAdapter(searchTabFragmentAdapter);
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    // Labels are fixed per type. A type not listed here still gets a page, but its
                    // tab has no text.
                    switch (asArticleTypeList.get(position)) {
                        case MEDIA_NEWS:
                            tab.setText("全部文章");
                            break;
                        case MEDIA_NUMBER:
                            tab.setText("公众号");
                            break;
                        case MEDIA_COLUMN:
                            tab.setText("栏目");
                            break;
                        case MEDIA_USER:
                            tab.setText("用户");
                            break;
                        case MEDIA_COMMUNITY:
                            tab.setText("版块");
                            break;
                        case MEDIA_POST:
                            tab.setText("帖子");
                            break;
                    }
                }
            }).attach();
            binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
            searchTabFragmentAdapter.notifyDataSetChanged();
        });

    }

    class SearchTabFragmentAdapter extends FragmentStateAdapter {

        public SearchTabFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Only MEDIA_NUMBER opens the number result page, which also receives the type. Every
            // other type opens the news result page with the keyword and the media column id from
            // OperatingEnvironmentUtil.
            switch (asArticleTypeList.get(position)) {
                case MEDIA_NUMBER:
                    return (Fragment) ARouter.getInstance().build("/searchNumberResult/number/fgt")
                            .withSerializable("type", asArticleTypeList.get(position))
                            .withSerializable("keyword", keyword)
                            .navigation();
                default:
                    return (Fragment) ARouter.getInstance().build("/searchResult/news/fgt").withString("columnId", OperatingEnvironmentUtil.getInstance().getMediaColumnId())
                            .withSerializable("keyword", keyword)
                            .navigation();
            }
        }

        @Override
        public int getItemCount() {
            return asArticleTypeList.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video player is a single shared instance, so this screen pauses and resumes it along
        // with the fragment and releases it once the fragment is destroyed.
        VideoPlayerFactory.getInstance().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerFactory.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerFactory.getInstance().release();
    }
}
