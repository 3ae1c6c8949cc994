/*
 * Holds the ViewPager2 from the fragment_short_video_detail_layout layout in a public final field
 * and provides the inflate and bind factories for that layout. The inflate overloads build a new
 * tree via inflateInternal, while bind wraps an existing one. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated versions. The field is set only
 * in the constructor, from slot 1 of FragmentShortVideoDetailLayoutBindingImpl's mapBindings
 * array.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_short_video_detail_layout: the short-video page's vertical pager.
 */
public abstract class FragmentShortVideoDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentShortVideoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShortVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the new tree to root; false only uses root to create the root view's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShortVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShortVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShortVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentShortVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params are made from the root view's layout_ attributes at
    // inflation.
    return ViewDataBinding.<FragmentShortVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_short_video_detail_layout, null, false, component);
  }

  public static FragmentShortVideoDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentShortVideoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated fragment_short_video_detail_layout, and the
    // result is cast to this type.
    return (FragmentShortVideoDetailLayoutBinding)bind(component, view, R.layout.fragment_short_video_detail_layout);
  }
}
