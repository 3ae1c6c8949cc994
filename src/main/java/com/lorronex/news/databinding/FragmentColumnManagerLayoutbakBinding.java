package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_column_manager_layoutbak. The layout has no views with ids and no variables.
 */
public abstract class FragmentColumnManagerLayoutbakBinding extends ViewDataBinding {
  protected FragmentColumnManagerLayoutbakBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentColumnManagerLayoutbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentColumnManagerLayoutbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColumnManagerLayoutbakBinding>inflateInternal(inflater, R.layout.fragment_column_manager_layoutbak, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColumnManagerLayoutbakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentColumnManagerLayoutbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentColumnManagerLayoutbakBinding>inflateInternal(inflater, R.layout.fragment_column_manager_layoutbak, null, false, component);
  }

  public static FragmentColumnManagerLayoutbakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentColumnManagerLayoutbakBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentColumnManagerLayoutbakBinding)bind(component, view, R.layout.fragment_column_manager_layoutbak);
  }
}
