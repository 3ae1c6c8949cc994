/*
 * Hosts a ViewPager2 of content pages with a linked scrollable TabLayout, a search button and a
 * header action button, and styles the header by whether the preloaded resources report a
 * festival. initData wires it all: the pager adapter creates the pages, TabLayoutMediator titles
 * each tab by position, a page callback switches the header button and the publish label, and the
 * search and action clicks pick their ARouter target or action from the current tab. Logo taps
 * less than a second apart ask the current page, found by ViewPager2's "f" plus position fragment
 * tag, to scroll to top when it is a BaseListFragment. communityFragment is set only when the
 * adapter creates the page at position 2, and the action button calls it on any page but the
 * first.
 */
package com.lorronex.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorronex.R;
import com.lorronex.common.base.BaseListFragment;
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.community.fragment.CommunityFragment;
import com.lorronex.databinding.FragmentTabServiceBinding;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.fragment.ActNewsFragment;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.view.NightStatusView;
import com.lorronex.viewmodel.TabServiceViewModel;

public class TabServiceFragment extends BaseTabFragment<FragmentTabServiceBinding, TabServiceViewModel> {

    /**
     * Set in createFragment when the page at position 2 is built; used by the header action button
     * on every page other than the first.
     */
    private CommunityFragment communityFragment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_service;
    }

    /**
     * Returns the same 13 that FragmentTabServiceBindingImpl.setVariable accepts as the viewModel
     * variable.
     */
    @Override
    public int initVariableId() {
        // variable id of viewModel
        return 13;
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        NightStatusView.with(this).statusBarView(binding.statusBar).init();
        // Both branches set the same five views, so the header never keeps a mix of festival and
        // normal styling.
        if (ResourcePreloadUtil.getPreload().isFestival()) {
            ImageLoadUtile.display(binding.jianbian, R.drawable.icon_festival_logo);
            binding.headImg1.setVisibility(View.VISIBLE);
            binding.ivSearch.setColorFilter(Color.WHITE);
            binding.btnSearch.setBackgroundResource(R.drawable.news_title_search_festival);
            binding.right.setImageResource(R.drawable.svg_media_create_festion);
        } else {
            ImageLoadUtile.display(binding.jianbian, R.drawable.svg_logo);
            binding.headImg1.setVisibility(View.GONE);
            // The normal search icon takes its tint from a color resource resolved against the
            // fragment's context, while the festival branch tints it white.
            binding.ivSearch.setColorFilter(ContextCompat.getColor(getContext(), R.color.tab_text_unselect));
            binding.btnSearch.setBackgroundResource(R.drawable.news_title_search);
            binding.right.setImageResource(R.drawable.svg_media_create);
        }
    }

    /**
     * Used by the logo click handler: clickTime is the time of the first tap of a sequence, and
     * clickNum counts the taps since then.
     */
    private long clickTime = 0;
    private int clickNum = 0;

    @Override
    public void initData() {
        super.initData();

        binding.jianbian.setOnClickListener(v -> {
            // Example: the first tap, at 0 ms, stores the time and sets clickNum to 1; a tap at
            // 600 ms is under 1000 ms, so it scrolls and resets clickNum to 0. A tap at 900 ms
            // still falls in the window of the first tap and scrolls again, because clickTime is
            // not updated, while a tap at 1200 ms starts a new sequence.
            if ((System.currentTimeMillis() - clickTime) < 1000) {
                if (clickNum >= 0) {
                    // FragmentStateAdapter tags each page fragment "f" plus its item id, which for
                    // this adapter is the position.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + binding.newsPager.getCurrentItem());
                    if (fragment instanceof BaseListFragment) {
                        ((BaseListFragment) fragment).scrollToTop();
                    }
                    clickNum = 0;
                } else {
                    clickNum++;
                }
            } else {
                clickTime = System.currentTimeMillis();
                clickNum = 1;
            }
        });

        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), getLifecycle());
        binding.newsPager.setAdapter(tabFragmentAdapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.newsPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Positions without a case, including 0, get the default title, which matches the
                // default page from createFragment.
                switch (position) {
                    case 1:
                        tab.setText("活动");
                        break;
                    case 2:
                        tab.setText("社区");
                        break;
                    default:
                        tab.setText("能源号");
                        break;
                }
            }
        });
        // attach needs the pager to have an adapter already, which is why setAdapter runs first.
        tabLayoutMediator.attach();

        // OFFSCREEN_PAGE_LIMIT_DEFAULT keeps ViewPager2's own behaviour of relying on RecyclerView
        // caching rather than holding extra pages alive.
        binding.newsPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        binding.newsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 1 hides the header button; INVISIBLE keeps its space, so the header does
                // not shift.
                if (position == 1) {
                    binding.right.setVisibility(View.INVISIBLE);
                } else {
                    if (position == 0) {//能源号
                        binding.tvPublish.setText("入驻");
                    } else { //社区
                        binding.tvPublish.setText("发布");
                    }
                    // The label text is chosen per page, but the label stays hidden; only the
                    // button is shown again.
                    binding.tvPublish.setVisibility(View.GONE);
                    binding.right.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first page needs a logged-in user: with user info preloaded it opens media
                // registration, and otherwise it opens the login screen.
                if (binding.newsPager.getCurrentItem() == 0) {
                    if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
                        DetailUtils.showMediaRegister();
                    } else {
                        DetailUtils.showLoginActivity();
                    }
                } else {
                    // Other pages use the fragment that createFragment stored for position 2.
                    communityFragment.clickPublish();
                }
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the selected tab position, which the mediator keeps equal to the pager
                // position.
                int tabIndex = binding.tabLayout.getSelectedTabPosition();
                switch (tabIndex) {
                    // Tab 2 gets the community search from the service at that ARouter path, cast
                    // to CommunityConsoleI.
                    case 2:
                        ((CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation()).searchFragment(getActivity());
                        break;
                    case 1:
                        ARouter.getInstance().build("/news/search/act")
                                .withSerializable("searchType", ActivitySearchDetails.SearchType.SEARCH_ACT)
                                .navigation();
                        break;
                    // Tab 1 and this default share the /news/search/act route and differ only in
                    // the searchType extra.
                    default:
                        ARouter.getInstance().build("/news/search/act")
                                .withSerializable("searchType", ActivitySearchDetails.SearchType.SEARCH_NUMBER)
                                .navigation();
                }
            }
        });
    }

    /**
     * An inner class, so that createFragment can store the community page in the enclosing
     * fragment's field.
     */
    class TabFragmentAdapter extends FragmentStateAdapter {

        public TabFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 and any other value fall to the default, which ARouter resolves by path
            // and which is then cast, so that route must yield a Fragment.
            switch (position) {
                case 1:
                    return new ActNewsFragment();
                case 2:
                    communityFragment = new CommunityFragment();
                    return communityFragment;
                default:
                    return (Fragment) ARouter.getInstance().build("/media/home/fgt").navigation();
            }
        }

        @Override
        public int getItemCount() {
            // The pager shows this many pages, so createFragment is asked for positions 0 and 1
            // only, and the mediator creates two tabs.
            return 2;
        }
    }
}
