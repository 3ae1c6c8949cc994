/*
 * Declares the typed binding for the special-topic detail screen. Public final fields hold the
 * nine views with ids, set once by the constructor that the concrete subclass calls, plus a
 * bindable view model that subclasses fill through setViewModel. The static inflate and bind
 * methods are the entry points. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or bind with this layout's resource id and returns the binding
 * typed as this abstract class.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.SpecialDetailViewModel;

/**
 * Binding for R.layout.fragment_special_detail_layout: a special topic: header picture, title and intro, collapsing tool bar, column tabs and pages.
 */
public abstract class FragmentSpecialDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView context;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TabLayout newsColumnListView;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final View viewBgToolbar;

  @Bindable
  protected SpecialDetailViewModel mViewModel;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected FragmentSpecialDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      TextView context,
      ImageView headImg,
      TabLayout newsColumnListView,
      ViewPager2 newsPager,
      TextView title,
      Toolbar toolbar,
      TextView tvTitleTop,
      View viewBgToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.context = context;
    this.headImg = headImg;
    this.newsColumnListView = newsColumnListView;
    this.newsPager = newsPager;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTitleTop = tvTitleTop;
    this.viewBgToolbar = viewBgToolbar;
  }

  /**
   * Implemented by the concrete binding; a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable SpecialDetailViewModel viewModel);

  @Nullable
  public SpecialDetailViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules for root: with attachToRoot false, the parent only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_special_detail_layout and returns its binding; the component travels as
    // Object and is handed on as given.
    return ViewDataBinding.<FragmentSpecialDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_special_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpecialDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root's layout_ attributes are not resolved against
    // any parent.
    return ViewDataBinding.<FragmentSpecialDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_special_detail_layout, null, false, component);
  }

  public static FragmentSpecialDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpecialDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from fragment_special_detail_layout.
    return (FragmentSpecialDetailLayoutBinding)bind(component, view, R.layout.fragment_special_detail_layout);
  }
}
