/*
 * Gives access to the binding of an included top bar, a container frame and a CompoDetailViewModel
 * slot. Static factories inflate the layout or bind to a tree already inflated from it, forwarding
 * overloads without a component to the deprecated Object ones with DataBindingUtil's default
 * component. The concrete subclass supplies both fields through the protected constructor and
 * implements setViewModel; getViewModel returns the stored reference.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CompoDetailViewModel;

/**
 * Binding for R.layout.fragment_detail_h5_layout: a link article: title bar and the web page container.
 */
public abstract class FragmentDetailH5LayoutBinding extends ViewDataBinding {
  /**
   * A nested binding for the included layout_bar, not a view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Found by the web_view_layout id; nothing in this binding puts content into it.
   */
  @NonNull
  public final FrameLayout webViewLayout;

  @Bindable
  protected CompoDetailViewModel mViewModel;

  /**
   * _localFieldCount is 1 in the concrete binding, giving one observed slot for the bar binding.
   */
  protected FragmentDetailH5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBarBinding viewTopBar,
      FrameLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTopBar = viewTopBar;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent.
    return ViewDataBinding.<FragmentDetailH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_h5_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailH5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailH5LayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_h5_layout, null, false, component);
  }

  public static FragmentDetailH5LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailH5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailH5LayoutBinding)bind(component, view, R.layout.fragment_detail_h5_layout);
  }
}
