/*
 * Gives typed access to the views of the fragment_industry layout. It has the same tab strip,
 * scroll host, pager and scroll layout as the hot-rank layout, plus an included title bar exposed
 * as its own LayoutBarBinding, iTitle. One NewsColumnViewModel can be attached through
 * setViewModel, which the concrete subclass implements. The static inflate and bind factories pass
 * R.layout.fragment_industry to ViewDataBinding. That class builds the subclass, which resolves
 * the views and the nested binding and passes them to the protected constructor.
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

public abstract class FragmentIndustryBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollableHost contentView;

  /**
   * Nested binding for the included title bar, whose views are reached through it; the shown
   * subclass forwards invalidation, pending checks, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final LayoutBarBinding iTitle;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final ComboScrollLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until set, and written by the subclass's setViewModel.
   */
  @Bindable
  protected NewsColumnViewModel mViewModel;

  /**
   * _localFieldCount is 1 in the shown subclass, the single slot that watches iTitle for changes.
   */
  protected FragmentIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollableHost contentView, LayoutBarBinding iTitle, ViewPager2 newsPager,
      ComboScrollLayout rootView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.iTitle = iTitle;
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
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new root view.
    return ViewDataBinding.<FragmentIndustryBinding>inflateInternal(inflater, R.layout.fragment_industry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndustryBinding>inflateInternal(inflater, R.layout.fragment_industry, null, false, component);
  }

  @NonNull
  public static FragmentIndustryBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_industry using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches the layout id against the view before the result is cast to this
    // type.
    return (FragmentIndustryBinding)bind(component, view, R.layout.fragment_industry);
  }
}
