/*
 * Declares the typed view fields and the viewModel variable for fragment_news_double_list, along
 * with static entry points that give a binding either by inflating that layout or by attaching to
 * an already inflated view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones. Every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_news_double_list, whose result is
 * cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.NewsListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_news_double_list: a column's story list in two columns.
 */
public abstract class FragmentNewsDoubleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Written by the subclass setViewModel and read back by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected NewsListViewModel mViewModel;

  protected FragmentNewsDoubleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView newsList,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsList = newsList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout using root's layout params; with attachToRoot true the new tree is also
    // added to root.
    return ViewDataBinding.<FragmentNewsDoubleListBinding>inflateInternal(inflater, R.layout.fragment_news_double_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDoubleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDoubleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root's layout_ attributes have no parent to resolve
    // against and the tree is left unattached.
    return ViewDataBinding.<FragmentNewsDoubleListBinding>inflateInternal(inflater, R.layout.fragment_news_double_list, null, false, component);
  }

  public static FragmentNewsDoubleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDoubleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_news_double_list; the cast
    // relies on the binding returned for that layout id being this type.
    return (FragmentNewsDoubleListBinding)bind(component, view, R.layout.fragment_news_double_list);
  }
}
