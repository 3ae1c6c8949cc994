/*
 * Exposes the search results screen's list, empty-state text and SmartRefreshLayout as typed
 * fields. Static factories inflate R.layout.fragment_search_layout or bind a view already inflated
 * from it. Each factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and
 * the concrete subclass fills the three fields through the protected constructor. The short
 * overloads use DataBindingUtil.getDefaultComponent().
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_search_layout: the keyword search results list. No variables.
 */
public abstract class FragmentSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final TextView nodataTv;

  /**
   * The refresh container wraps the results list in this layout and is set once at construction,
   * like the other fields.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Subclasses pass the three views in list, text, refresh order, whatever slots they came from in
   * the inflated tree.
   */
  protected FragmentSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsList, TextView nodataTv, SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsList = newsList;
    this.nodataTv = nodataTv;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both inflate the same
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentSearchLayoutBinding>inflateInternal(inflater, R.layout.fragment_search_layout, null, false, component);
  }

  public static FragmentSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_search_layout; a view from another layout makes
    // the cast fail.
    return (FragmentSearchLayoutBinding)bind(component, view, R.layout.fragment_search_layout);
  }
}
