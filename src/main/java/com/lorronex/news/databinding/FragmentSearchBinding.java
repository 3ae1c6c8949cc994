/*
 * Holds typed references to the search screen's views and its SearchViewModel variable. Static
 * factories either inflate R.layout.fragment_search or bind a view that is already inflated. Each
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The library then
 * builds the concrete subclass, which fills the view fields through the protected constructor. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.SearchViewModel;

/**
 * Binding for R.layout.fragment_search: search: the keyword box, history and hot list, and the result slot.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout historyHotLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistorySearchDel;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final EditText searchKeyWordEditText;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final TextView tvSearchSelect;

  /**
   * Written by the concrete subclass's setViewModel, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Subclasses pass views they have already found in the inflated tree, and each one is expected
   * to be non-null, as the field annotations promise. _localFieldCount tells the base class how
   * many observable slots it must track.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout historyHotLayout,
      ImageView ivBack,
      ImageView ivHistorySearchDel,
      RecyclerView searchHistoryList,
      EditText searchKeyWordEditText,
      FrameLayout searchLayout,
      TextView tvSearchSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyHotLayout = historyHotLayout;
    this.ivBack = ivBack;
    this.ivHistorySearchDel = ivHistorySearchDel;
    this.searchHistoryList = searchHistoryList;
    this.searchKeyWordEditText = searchKeyWordEditText;
    this.searchLayout = searchLayout;
    this.tvSearchSelect = tvSearchSelect;
  }

  /**
   * Left abstract so the concrete binding decides what storing the variable triggers; getViewModel
   * reads back whatever it stored.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so its root has no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search; a view from another layout
    // makes the cast fail.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
