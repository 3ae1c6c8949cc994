/*
 * Shows the video section as a scrollable tab strip over a ViewPager2, with one page per child
 * column of a fixed video column. initToolbar sets up the status bar view and calls
 * onContentReload, which asks the view model for the children of the video column id chosen by
 * environment. The list arrives on mEvent, which sorts and stores it in asColumnEntitiy, then
 * rebuilds the adapter, the tab listener and the tab mediator. Each tab selection is reported
 * through postColumnClick, and ColumnFragmentAdapter picks one of four list-page routes for each
 * column.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.common.utils.OperatingEnvironmentUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.databinding.FragmentTabVideoBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.PostClickColumnEntity;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.view.NightStatusView;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 视频板块
 */
@Route(path = "/video/news/fgt")
public class VideoTabFragment extends BaseTabFragment<FragmentTabVideoBinding, NewsColumnViewModel> {

    /**
     * Shared by the adapter, the tab titles and the tab listener; each mEvent delivery replaces it
     * in full.
     */
    private final List<NewsColumnModel> asColumnEntitiy = new ArrayList<>();

    private final int REQUEST_CODE = 101;
    /**
     * Index of a tab to select after the pager is rebuilt; -1 means none, and any other value must
     * be below the number of columns, since getTabAt returns null past the end.
     */
    private int showTab = -1;
    /**
     * Kept so a later rebuild can remove the old listener before adding a new one; otherwise
     * listeners stack up and one selection reports several clicks.
     */
    private TabLayout.OnTabSelectedListener columnTabListener;
    /**
     * Kept so a later rebuild can detach the old mediator before a new one is attached to the same
     * tab strip and pager.
     */
    private TabLayoutMediator columnTabMediator;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(LayoutInflater inflater,
                                  ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        setLoadSir(binding.newsPager);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        NightStatusView.with(this).statusBarView(binding.statusBar).init();
        // The first column load goes through onContentReload, so the first load and a reload
        // follow the same path.
        onContentReload();
    }

    @Override
    public void onContentReload() {
        super.onContentReload();
        // The release environment uses one fixed column id and every other environment uses a
        // different one.
        String videoColumnId = "";
        if (OperatingEnvironmentUtil.OPERATING_ENVIRONMENT_UTIL.isReleaseEnvironment())
            videoColumnId = "6685f92ee4b0e14752027a6b";
        else videoColumnId = "637620f6d5de670079720f9b";

        binding.getViewModel().getChildrenColumnList(videoColumnId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mEvent.observe(this, newsColumnModels -> {
            // A null or empty list is ignored, so the current pages stay.
            if (newsColumnModels != null && !newsColumnModels.isEmpty()) {
                asColumnEntitiy.clear();
                // Sorting is done on the incoming list before it is copied into asColumnEntitiy.
                viewModel.sortColumnModel(newsColumnModels);
                asColumnEntitiy.addAll(newsColumnModels);
                ColumnFragmentAdapter adapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());
                binding.newsPager.setAdapter(adapter);
                binding.newsColumnListView.setTabMode(TabLayout.MODE_SCROLLABLE);
                if (columnTabListener != null) {
                    binding.newsColumnListView.removeOnTabSelectedListener(columnTabListener);
                }
                columnTabListener = new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // A selection reports the chosen column's id and title to the view model.
                        int selectPosition = tab.getPosition();
                        NewsColumnModel newsColumnModel = asColumnEntitiy.get(selectPosition);
                        PostClickColumnEntity entity = new PostClickColumnEntity();
                        entity.setColumnId(newsColumnModel.getId());
                        entity.setColumnName(newsColumnModel.getTitle());
                        viewModel.postColumnClick(entity);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                };
                binding.newsColumnListView.addOnTabSelectedListener(columnTabListener);
                if (columnTabMediator != null) {
                    columnTabMediator.detach();
                }
                columnTabMediator = new TabLayoutMediator(binding.newsColumnListView, binding.newsPager,
                        new TabLayoutMediator.TabConfigurationStrategy() {
                            @Override
                            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                tab.setText(asColumnEntitiy.get(position).getTitle());
                            }
                        });
                columnTabMediator.attach();
                binding.newsPager.setOffscreenPageLimit(-1);

                // If a target column is pending, the pager jumps to the first column with the same
                // non-empty id; the target is then cleared so later rebuilds do not jump again,
                // and with no match the pager stays where the rebuild left it.
                if (mNewsColumnModel != null) {
                    for (int i = 0, size = asColumnEntitiy.size(); i < size; i++) {
                        if (!TextUtils.isEmpty(mNewsColumnModel.getId()) && mNewsColumnModel.getId()
                                .equals(asColumnEntitiy.get(i).getId())) {
                            binding.newsPager.setCurrentItem(i);
                            break;
                        }
                    }
                    mNewsColumnModel = null;
                }
                binding.newsPager.getAdapter().notifyDataSetChanged();
                if (showTab >= 0) {
                    binding.newsColumnListView.getTabAt(showTab).select();
                }
            }
        });
    }

    /**
     * A column to open after the next rebuild; it is used once and then set back to null.
     */
    private NewsColumnModel mNewsColumnModel;

    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel newsColumnViewModel = asColumnEntitiy.get(position);
            // Routes are checked in this order: type "6" opens the read page, then code
            // "shortVideo" (any case) opens the short-video list, then contentShowType 4 opens the
            // double list, and any other column opens the plain news list. A column with type "6"
            // and code "shortVideo" opens the read page, because type is checked first.
            if ("6".equals(newsColumnViewModel.getType())) {
                return (BaseColumnFragment) ARouter.getInstance().build("/news/read/fgt")
                        .withSerializable("param", newsColumnViewModel)
                        .navigation();
            } else {
                if ("shortVideo".equalsIgnoreCase(newsColumnViewModel.getCode()))
                    return (BaseColumnFragment) ARouter.getInstance().build("/video/short/list/fgt")
                            .withSerializable("param", newsColumnViewModel)
                            .navigation();
                else if(4 == newsColumnViewModel.getContentShowType())
                    return (BaseColumnFragment) ARouter.getInstance().build("/newsDouble/list/fgt")
                            .withSerializable("param", newsColumnViewModel)
                            .navigation();
                else
                    return (BaseColumnFragment) ARouter.getInstance().build("/news/list/fgt")
                            .withSerializable("param", newsColumnViewModel)
                            .navigation();
            }
        }

        @Override
        public int getItemCount() {
            return asColumnEntitiy.size();
        }
    }


}
