/*
 * Exposes four views of the layout_live_bar layout and static factories that inflate that layout
 * or bind to a view already inflated from it. The views are the LinearLayoutCompat root
 * headLayout, two ImageViews and a TextView. Each factory reduces to a ViewDataBinding call keyed
 * by R.layout.layout_live_bar, which builds the concrete subclass; that subclass passes the mapped
 * views into the constructor here. There are no bindable variables, so the binding supplies only
 * view references.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

public abstract class LayoutLiveBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat headLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView topTitle;

  /**
   * headLayout is the layout's root view, which the subclass fills from slot 0, so it is the same
   * object getRoot() returns.
   */
  protected LayoutLiveBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat headLayout, ImageView imgBack, ImageView ivShare, TextView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.imgBack = imgBack;
    this.ivShare = ivShare;
    this.topTitle = topTitle;
  }

  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent of the inflated tree only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutLiveBarBinding>inflateInternal(inflater, R.layout.layout_live_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiveBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<LayoutLiveBarBinding>inflateInternal(inflater, R.layout.layout_live_bar, null, false, component);
  }

  @NonNull
  public static LayoutLiveBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutLiveBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds; the cast succeeds only for a view
    // inflated from layout_live_bar.
    return (LayoutLiveBarBinding)bind(component, view, R.layout.layout_live_bar);
  }
}
