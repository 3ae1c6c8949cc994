/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_news_short_list and the static ways
 * to get a binding for it; unlike the other list bindings here, it declares no view-model
 * variable. The inflating overloads without a component pass DataBindingUtil.getDefaultComponent
 * to the deprecated ones, which call inflateInternal with R.layout.fragment_news_short_list. bind
 * works the same way on an existing view.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_news_short_list: a short-video column's list.
 */
public abstract class FragmentNewsShortListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  protected FragmentNewsShortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsList,
      SmartRefreshLayout swipeRefresh) {
    // Both view fields are final and set once here from the constructor arguments, after the
    // superclass has been set up with the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.newsList = newsList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentNewsShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated tree.
    return ViewDataBinding.<FragmentNewsShortListBinding>inflateInternal(inflater, R.layout.fragment_news_short_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsShortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNewsShortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are dropped and the tree is not attached.
    return ViewDataBinding.<FragmentNewsShortListBinding>inflateInternal(inflater, R.layout.fragment_news_short_list, null, false, component);
  }

  public static FragmentNewsShortListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNewsShortListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated fragment_news_short_list; the cast
    // assumes the binding for that layout id is this type.
    return (FragmentNewsShortListBinding)bind(component, view, R.layout.fragment_news_short_list);
  }
}
