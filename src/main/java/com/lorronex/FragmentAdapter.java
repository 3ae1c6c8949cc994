package com.lorronex;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The pages of the main tabs' ViewPager2: one given fragment per page. A page whose fragment the
 * router did not find (null) shows empty.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = mFragments.get(position);
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
