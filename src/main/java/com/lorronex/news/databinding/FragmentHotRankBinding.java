/*
 * Gives typed access to the views of the fragment_hot_rank layout: a tab strip, a nested scroll
 * host, a pager and a custom scroll layout. It also holds one bindable NewsColumnViewModel.
 * Callers get an instance from one of the static inflate or bind factories, which pass the layout
 * id to the ViewDataBinding machinery. That machinery builds the concrete subclass, which fills
 * the final view fields through the protected constructor and implements setViewModel.
 * getViewModel then returns whatever the subclass last stored.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.common.widget.NestedScrollableHost;
import com.lorronex.news.R;
import com.lorronex.news.view.scroll.ComboScrollLayout;
import com.lorronex.news.viewmodel.NewsColumnViewModel;

public abstract class FragmentHotRankBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHost contentView;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final ComboScrollLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until a model is set, and written by the subclass's setViewModel.
   */
  @Bindable
  protected NewsColumnViewModel mViewModel;

  /**
   * The four views arrive already found and cast by the subclass; _localFieldCount tells the base
   * class how many observable fields to track, and the shown subclass passes zero.
   */
  protected FragmentHotRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost contentView, ViewPager2 newsPager, ComboScrollLayout rootView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.newsPager = newsPager;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable NewsColumnViewModel viewModel);

  @Nullable
  public NewsColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new root view is not added
    // to it.
    return ViewDataBinding.<FragmentHotRankBinding>inflateInternal(inflater, R.layout.fragment_hot_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHotRankBinding>inflateInternal(inflater, R.layout.fragment_hot_rank, null, false, component);
  }

  @NonNull
  public static FragmentHotRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from fragment_hot_rank, casting the result to this type.
    return (FragmentHotRankBinding)bind(component, view, R.layout.fragment_hot_rank);
  }
}
