/*
 * Declares the typed binding for the media accounts home. Nine public final view fields, from the
 * header buttons to the refresh layout and its list, are set once by the constructor that the
 * concrete subclass calls. A bindable MediaListViewModel is filled through setViewModel. Callers
 * reach it through the static inflate and bind methods: each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that passes
 * R.layout.fragment_subscribe_layout to ViewDataBinding.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
 * Binding for R.layout.fragment_subscribe_layout: the media accounts home.
 */
public abstract class FragmentSubscribeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView ePaper;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout lineraLayoutGengduo;

  @NonNull
  public final LinearLayout lineraLayoutMyfocus;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @Bindable
  protected MediaListViewModel mViewModel;

  /**
   * Receives views already located and cast by the subclass; the field count sets how many
   * observable objects ViewDataBinding tracks.
   */
  protected FragmentSubscribeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn,
      ImageView btnSearch,
      ImageView ePaper,
      RelativeLayout headLayout,
      LinearLayout lineraLayoutGengduo,
      LinearLayout lineraLayoutMyfocus,
      RecyclerView newsList,
      View statusBar,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnSearch = btnSearch;
    this.ePaper = ePaper;
    this.headLayout = headLayout;
    this.lineraLayoutGengduo = lineraLayoutGengduo;
    this.lineraLayoutMyfocus = lineraLayoutMyfocus;
    this.newsList = newsList;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the concrete binding; null is accepted.
   */
  public abstract void setViewModel(@Nullable MediaListViewModel viewModel);

  @Nullable
  public MediaListViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_subscribe_layout, builds its binding and returns it as this type; the
    // component is passed on as an Object.
    return ViewDataBinding.<FragmentSubscribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscribe_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not generated
    // from a parent.
    return ViewDataBinding.<FragmentSubscribeLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscribe_layout, null, false, component);
  }

  public static FragmentSubscribeLayoutBinding bind(@NonNull View view) {
    // Fills in the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscribeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from fragment_subscribe_layout; the cast relies on the
    // view having come from that layout.
    return (FragmentSubscribeLayoutBinding)bind(component, view, R.layout.fragment_subscribe_layout);
  }
}
