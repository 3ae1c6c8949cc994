/*
 * Declares the typed face of the web page layout's binding. Public final fields hold the bottom
 * row, its two text buttons, the included top bar binding and the page container, and a bindable
 * SettingLoginViewModel slot is filled by subclasses through setViewModel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_web_view_layout,
 * so the layout id decides which concrete binding is made.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * Binding for R.layout.fragment_web_view_layout: a web page: title bar, the page container and the confirm/cancel row.
 */
public abstract class FragmentWebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView pass;

  /**
   * Holds the binding of the included fragment_setting_bar layout, not a plain view; that layout's
   * own views are reached through it.
   */
  @NonNull
  public final FragmentSettingBarBinding viewTopBar;

  @NonNull
  public final FrameLayout webViewLayout;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until that
   * setter runs.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  protected FragmentWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout,
      TextView ok,
      TextView pass,
      FragmentSettingBarBinding viewTopBar,
      FrameLayout webViewLayout) {
    // The local field count tells the base class how many observables it may track; the concrete
    // class passes 1, for the top bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ok = ok;
    this.pass = pass;
    this.viewTopBar = viewTopBar;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component arrives typed as Object and is passed to inflateInternal unchanged.
    return ViewDataBinding.<FragmentWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is created detached and gets no layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_web_view_layout, null, false, component);
  }

  public static FragmentWebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewLayoutBinding)bind(component, view, R.layout.fragment_web_view_layout);
  }
}
