/*
 * Declares the typed binding for a single media account screen. Its thirteen public final view
 * fields cover the app bar header, toolbar, refresh layout and story list, and are set once by the
 * constructor that the concrete subclass calls. It carries two bindable variables, a
 * MediaListViewModel and a FollowVM, each with an abstract setter that the subclass implements and
 * a getter here. Callers reach it through the static inflate and bind overloads; those without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass R.layout.fragment_subscription_channel_layout to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.news.viewmodel.MediaListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_subscription_channel_layout: a media account: header with avatar, name, intro, fans, posts and subscribe button, then its stories.
 */
public abstract class FragmentSubscriptionChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFens;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvTitleTop;

  @NonNull
  public final View viewBgToolbar;

  @Bindable
  protected MediaListViewModel mViewModel;

  @Bindable
  protected FollowVM mFollowVM;

  /**
   * Views come in already found and cast; _localFieldCount fixes how many observable objects the
   * base class tracks.
   */
  protected FragmentSubscriptionChannelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      ImageView headImg,
      ImageView ivIcon,
      RecyclerView listView,
      SmartRefreshLayout refreshLayout,
      Toolbar toolbar,
      TextView tvBtn,
      TextView tvContent,
      TextView tvFens,
      TextView tvName,
      TextView tvPublic,
      TextView tvTitleTop,
      View viewBgToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.headImg = headImg;
    this.ivIcon = ivIcon;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvFens = tvFens;
    this.tvName = tvName;
    this.tvPublic = tvPublic;
    this.tvTitleTop = tvTitleTop;
    this.viewBgToolbar = viewBgToolbar;
  }

  /**
   * Implemented by the concrete binding; null is allowed.
   */
  public abstract void setViewModel(@Nullable MediaListViewModel viewModel);

  @Nullable
  public MediaListViewModel getViewModel() {
    // Returns null until setViewModel has run.
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding; null is allowed.
   */
  public abstract void setFollowVM(@Nullable FollowVM followVM);

  @Nullable
  public FollowVM getFollowVM() {
    // Returns null until setFollowVM has run.
    return mFollowVM;
  }

  @NonNull
  public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater semantics.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_subscription_channel_layout and returns its binding; the component is
    // forwarded as an Object.
    return ViewDataBinding.<FragmentSubscriptionChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscription_channel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout params generated from a
    // parent.
    return ViewDataBinding.<FragmentSubscriptionChannelLayoutBinding>inflateInternal(inflater, R.layout.fragment_subscription_channel_layout, null, false, component);
  }

  public static FragmentSubscriptionChannelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionChannelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from fragment_subscription_channel_layout; the cast
    // depends on that being its layout.
    return (FragmentSubscriptionChannelLayoutBinding)bind(component, view, R.layout.fragment_subscription_channel_layout);
  }
}
