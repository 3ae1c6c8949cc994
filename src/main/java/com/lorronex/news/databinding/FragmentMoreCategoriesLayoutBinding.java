/*
 * Exposes the views with ids in R.layout.fragment_more_categories_layout (two RecyclerViews and a
 * SmartRefreshLayout) together with the binding of an included layout_bar, plus one
 * MediaListViewModel variable. Callers build it through the static inflate and bind factories,
 * which all end in ViewDataBinding.inflateInternal or the base-class bind with this layout id. The
 * model is set through the abstract setViewModel and read back with getViewModel.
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
import com.lorronex.news.viewmodel.MediaListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_more_categories_layout: media accounts by category: categories left, accounts right.
 */
public abstract class FragmentMoreCategoriesLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and are assigned once, in the constructor.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView recycleViewLeft;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the nested binding for the included layout, not a View, so the top bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  @Bindable
  protected MediaListViewModel mViewModel;

  /**
   * The parameter order (listView, recycleViewLeft, refreshLayout, viewTopBar) must match what the
   * subclass passes.
   */
  protected FragmentMoreCategoriesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      RecyclerView recycleViewLeft,
      SmartRefreshLayout refreshLayout,
      LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.recycleViewLeft = recycleViewLeft;
    this.refreshLayout = refreshLayout;
    this.viewTopBar = viewTopBar;
  }

  /**
   * Left abstract so the concrete binding decides what storing a new model involves.
   */
  public abstract void setViewModel(@Nullable MediaListViewModel viewModel);

  @Nullable
  public MediaListViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML and the returned binding type.
    return ViewDataBinding.<FragmentMoreCategoriesLayoutBinding>inflateInternal(inflater, R.layout.fragment_more_categories_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so layout parameters on the XML root are not applied at inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false keep the new view detached from any parent.
    return ViewDataBinding.<FragmentMoreCategoriesLayoutBinding>inflateInternal(inflater, R.layout.fragment_more_categories_layout, null, false, component);
  }

  public static FragmentMoreCategoriesLayoutBinding bind(@NonNull View view) {
    // Wraps views that already exist; they are expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreCategoriesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base class.
    return (FragmentMoreCategoriesLayoutBinding)bind(component, view, R.layout.fragment_more_categories_layout);
  }
}
