/*
 * Shows the children of a NewsColumnModel as swipeable pages under a scrollable tab strip.
 * initParam reads the "param_internal" flag and the title. initData sets up the header, then
 * injects mNewsColumnModel through ARouter. If the model has children, it binds
 * ColumnFragmentAdapter to the ViewPager2 and attaches TabLayoutMediator so tab i shows child i's
 * title. Each page is a fragment built through the "/news/list/fgt" route with its child model,
 * and leaving a tab releases the shared video player.
 */
package com.lorronex.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseColumnFragment;
import com.lorronex.news.databinding.FragmentIndustryBinding;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/industry/fgt")
public class IndustryFragment extends BaseFragment<FragmentIndustryBinding, NewsColumnViewModel> {
    /**
     * True when the fragment is opened as a standalone screen. It shows the header with a back
     * button and title and marks the window FLAG_SECURE.
     */
    private boolean isInternal;
    private String internalTitle = "";
    /**
     * Filled by the ARouter injector from the "param" argument; initData reads it only after
     * inject.
     */
    protected NewsColumnModel mNewsColumnModel;

    ColumnFragmentAdapter fragmentAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_industry;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getArguments must be non-null here. A missing "internal_title" gives null, which the
        // TextUtils.isEmpty check handles.
        isInternal = getArguments().getBoolean("param_internal");
        internalTitle = getArguments().getString("internal_title");
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        if (isInternal) {
            binding.iTitle.headLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setBackground(null);
            if (!TextUtils.isEmpty(internalTitle)) {
                binding.iTitle.topTitle.setVisibility(View.VISIBLE);
                binding.iTitle.topTitle.setText(internalTitle);
            } else {
                binding.iTitle.topTitle.setVisibility(View.GONE);
            }
            binding.iTitle.imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
            // FLAG_SECURE blocks screenshots of the whole host window. Nothing here clears it.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            binding.iTitle.headLayout.setVisibility(View.GONE);
        }
        // Must run before mNewsColumnModel is read below.
        ARouter.getInstance().inject(this);
        if (mNewsColumnModel.getChildren() == null) {
            // A null children list raises a toast and leaves the pager without pages.
            ToastUtils.showShort("没拿到数据");
            return;
        }
        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment, not to the activity.
        fragmentAdapter = new ColumnFragmentAdapter(getChildFragmentManager(), getLifecycle());

        binding.newsPager.setAdapter(fragmentAdapter);

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Attached after setAdapter, so it creates one tab per page and styles each with the
        // custom layout and the matching child's title.
        new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item_custom, null);
                TextView tabContent = view.findViewById(R.id.tv_hot_rank_tab);
                tabContent.setText(mNewsColumnModel.getChildren().get(position).getTitle());
                tab.setCustomView(view);
            }
        }).attach();

        // The selected tab gets red text and a visible bottom bar, and an unselected tab goes back
        // to grey with the bar invisible.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv = (TextView) view.findViewById(R.id.tv_hot_rank_tab);
                tv.setSelected(true);
                view.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#FA1611"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tv = (TextView) view.findViewById(R.id.tv_hot_rank_tab);
                tv.setSelected(false);
                view.findViewById(R.id.bottom).setVisibility(View.INVISIBLE);
                tv.setTextColor(Color.parseColor("#333333"));
                // Releases the shared player so a video on the page being left stops playing.
                VideoPlayerFactory.getInstance().release();
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // OFFSCREEN_PAGE_LIMIT_DEFAULT lets ViewPager2 rely on RecyclerView caching rather than
        // keeping extra pages alive.
        binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        fragmentAdapter.notifyDataSetChanged();
    }

    /**
     * Creates page fragments on demand. The item count and positions follow mNewsColumnModel's
     * children, as the tabs do.
     */
    class ColumnFragmentAdapter extends FragmentStateAdapter {

        public ColumnFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            NewsColumnModel model = mNewsColumnModel.getChildren().get(position);
            // The route must return a BaseColumnFragment, otherwise the cast throws.
            BaseColumnFragment fragment = (BaseColumnFragment) ARouter.getInstance().build("/news/list/fgt").withSerializable("param", model).navigation();
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Equals the number of tabs the mediator builds, so tab and page positions stay
            // aligned.
            return mNewsColumnModel.getChildren().size();
        }
    }
}
