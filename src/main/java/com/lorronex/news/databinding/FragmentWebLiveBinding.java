package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_web_live: the frame the live room page goes in (web_view_layout). No variables.
 */
public abstract class FragmentWebLiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webViewLayout;

  protected FragmentWebLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewLayout = webViewLayout;
  }

  @NonNull
  public static FragmentWebLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWebLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebLiveBinding>inflateInternal(inflater, R.layout.fragment_web_live, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWebLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebLiveBinding>inflateInternal(inflater, R.layout.fragment_web_live, null, false, component);
  }

  public static FragmentWebLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWebLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebLiveBinding)bind(component, view, R.layout.fragment_web_live);
  }
}
