/*
 * Declares the binding type for the video tab layout: a status bar view, a TabLayout of columns
 * and a ViewPager2, plus a NewsColumnViewModel variable. The inflate overloads that take no
 * component pass the default DataBindingComponent, and each inflate and bind path ends in a
 * ViewDataBinding call with R.layout.fragment_tab_video. A subclass hands the three views in
 * through the constructor and implements setViewModel, which writes the protected field
 * getViewModel returns.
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
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.NewsColumnViewModel;

/**
 * Binding for R.layout.fragment_tab_video: the video tab: column tabs over pages.
 */
public abstract class FragmentTabVideoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout newsColumnListView;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final View statusBar;

  /**
   * Written only by the subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected NewsColumnViewModel mViewModel;

  protected FragmentTabVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout newsColumnListView,
      ViewPager2 newsPager,
      View statusBar) {
    // The superclass is set up before the view fields are assigned; the views come from the
    // subclass's binding array.
    super(_bindingComponent, _root, _localFieldCount);
    this.newsColumnListView = newsColumnListView;
    this.newsPager = newsPager;
    this.statusBar = statusBar;
  }

  public abstract void setViewModel(@Nullable NewsColumnViewModel viewModel);

  @Nullable
  public NewsColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabVideoBinding>inflateInternal(inflater, R.layout.fragment_tab_video, null, false, component);
  }

  public static FragmentTabVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of a
    // fragment_tab_video layout.
    return (FragmentTabVideoBinding)bind(component, view, R.layout.fragment_tab_video);
  }
}
