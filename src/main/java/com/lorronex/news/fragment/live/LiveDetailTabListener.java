/*
 * Shows the owning fragment's sort control only while the first tab is selected, working directly
 * on that fragment's binding. Other tabs get INVISIBLE, which keeps the control's space in the
 * layout. Unselect and reselect do nothing.
 */
package com.lorronex.news.fragment.live;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

class LiveDetailTabListener implements  TabLayout.OnTabSelectedListener{

    final LiveDetailFragment fragment;

    LiveDetailTabListener(LiveDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            fragment.binding.rlType.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.rlType.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
