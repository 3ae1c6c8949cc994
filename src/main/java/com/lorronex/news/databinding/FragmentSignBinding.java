/*
 * Offers typed access to the RecyclerView and two TextViews of the fragment_sign layout, along
 * with the factories that produce the binding. inflate builds a new tree through inflateInternal,
 * while bind wraps an existing root. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The three public final fields are
 * assigned only by the constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_sign. Fields for the views with ids; no variables.
 */
public abstract class FragmentSignBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvSign;

  /**
   * tvList and tvSign share a type, so swapping their arguments compiles but binds each field to
   * the other view.
   */
  protected FragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList,
      TextView tvList,
      TextView tvSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvList = tvList;
    this.tvSign = tvSign;
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root to make layout params for
    // the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the root view's layout_ attributes yield no
    // layout params at this point.
    return ViewDataBinding.<FragmentSignBinding>inflateInternal(inflater, R.layout.fragment_sign, null, false, component);
  }

  public static FragmentSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSignBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated fragment_sign tree, and the result is cast to
    // this type.
    return (FragmentSignBinding)bind(component, view, R.layout.fragment_sign);
  }
}
