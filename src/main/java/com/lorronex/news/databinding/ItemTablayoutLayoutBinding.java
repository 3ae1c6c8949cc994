/*
 * Declares the typed face of a tabs-over-pager binding that holds a SearchNewsViewModel. The
 * TabLayout and ViewPager2 are public final fields set once by the constructor, and the model slot
 * is written by a subclass's setViewModel and read by getViewModel. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or bind with R.layout.item_tablayout_layout, so that
 * layout id decides the concrete binding.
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
import com.lorronex.news.viewmodel.SearchNewsViewModel;

/**
 * Binding for R.layout.item_tablayout_layout: tabs over pages.
 */
public abstract class ItemTablayoutLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected SearchNewsViewModel mViewModel;

  protected ItemTablayoutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 newsPager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsPager = newsPager;
    this.tabLayout = tabLayout;
  }

  /**
   * Abstract, so the concrete class decides whether a new model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SearchNewsViewModel viewModel);

  @Nullable
  public SearchNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default DataBindingComponent, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and reaches inflateInternal unchecked.
    return ViewDataBinding.<ItemTablayoutLayoutBinding>inflateInternal(inflater, R.layout.item_tablayout_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTablayoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTablayoutLayoutBinding>inflateInternal(inflater, R.layout.item_tablayout_layout, null, false, component);
  }

  public static ItemTablayoutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTablayoutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what lets the result be cast to this binding type.
    return (ItemTablayoutLayoutBinding)bind(component, view, R.layout.item_tablayout_layout);
  }
}
