/*
 * Gives typed access to the follow screen's back button, tab strip and page pager, plus one
 * bindable EmptyViewModel slot. It also supplies static inflate and bind entry points for
 * R.layout.fragment_follow. The subclass fills the final view fields once and implements
 * setViewModel, and every overload ends in the library's inflateInternal or bind with this layout
 * id.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.common.viewModel.EmptyViewModel;
import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_follow: my follows: tabs over pages.
 */
public abstract class FragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * The pager comes from slot 3 and the tab layout from slot 2 of the mapped array.
   */
  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written only through setViewModel in the subclass; getViewModel returns null until then.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      ViewPager2 newsPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.newsPager = newsPager;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; a non-null root gives the inflated root its layout params.
   */
  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not applied
   * yet.
   */
  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_follow layout, because the result is cast to
   * this type.
   */
  public static FragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
