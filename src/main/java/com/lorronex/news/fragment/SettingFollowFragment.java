/*
 * Hosts the follow settings screen as a fixed tab row over fragments built in advance. initData
 * looks up the community console through ARouter and sets up the back button. initTab then fills
 * fragmentList and titles side by side and attaches the adapter and mediator. The adapter hands
 * back the stored fragment instances, so the pages are exactly what initTab put in the list.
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
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.common.viewModel.EmptyViewModel;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentFollowBinding;
import com.lorronex.view.NightStatusView;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/follow/setting/fgt")
public class SettingFollowFragment extends BaseFragment<FragmentFollowBinding,EmptyViewModel> {
    /**
     * fragmentList and titles are parallel lists: index n of each describes tab n.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_follow;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    CommunityConsoleI communityConsoleI;

    @Override
    public void initToolbar() {
        super.initToolbar();
        NightStatusView.with(this).init();
    }

    @Override
    public void initData() {
        super.initData();
        // Looked up once per fragment instance; a repeat initData reuses the first result.
        if (communityConsoleI == null) {
            communityConsoleI = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
        }
        binding.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        initTab();
    }

    private void initTab() {
        // Cleared first, so calling initTab again does not duplicate tabs.
        fragmentList.clear();
        titles.clear();
        // The media tab is added only when the console lookup returned something. If it returned
        // null, both lists stay empty and the pager shows zero tabs.
        if (communityConsoleI != null) {
            Fragment mediaFgt = (Fragment) ARouter.getInstance().build("/media/setting/fgt")
                    .withSerializable("console_win", Constant.ConsoleWin.NO_BAR).navigation();
            fragmentList.add(mediaFgt);
            titles.add(getString(R.string.media));
        }
        CollectTabFragmentAdapter collectTabFragmentAdapter = new CollectTabFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(collectTabFragmentAdapter);
        // MODE_FIXED keeps every tab visible at once instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
        binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        collectTabFragmentAdapter.notifyDataSetChanged();
    }

    class CollectTabFragmentAdapter extends FragmentStateAdapter {

        public CollectTabFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the stored instance rather than creating one, so positions must stay within
            // the lists built in initTab.
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }
}
