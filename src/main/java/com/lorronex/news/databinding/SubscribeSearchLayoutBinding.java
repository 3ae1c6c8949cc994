/*
 * Declares the typed view handles for R.layout.subscribe_search_layout: an edit field, a text
 * view, a refresh wrapper and a list. The static inflate overloads inflate the layout through
 * ViewDataBinding with the default component, and bind wraps a view that is already inflated. A
 * concrete subclass passes the four views into the protected constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.subscribe_search_layout: the media-account search (/medai/search/fgt), a keyword, its
 * button and the accounts found. No variables.
 */
public abstract class SubscribeSearchLayoutBinding extends ViewDataBinding {
  /**
   * All four fields are final and filled once by the constructor, so they point at the views
   * mapped at inflation.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameter order is etSearch, listView, refreshLayout, tvSearch; a subclass must pass each view
   * in that slot.
   */
  protected SubscribeSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView listView,
      SmartRefreshLayout refreshLayout,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives the view the root's layout params without
    // adding it to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribeSearchLayoutBinding>inflateInternal(inflater, R.layout.subscribe_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout is inflated with a null root and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribeSearchLayoutBinding>inflateInternal(inflater, R.layout.subscribe_search_layout, null, false, component);
  }

  public static SubscribeSearchLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout inflated as a binding layout, since bind looks it
    // up by R.layout.subscribe_search_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SubscribeSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscribeSearchLayoutBinding)bind(component, view, R.layout.subscribe_search_layout);
  }
}
