/*
 * Exposes the six views of the title-bar layout as public final fields and offers the usual static
 * ways to get a binding: inflate a new view tree, or wrap one already on screen. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_bar, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). LayoutBarBindingImpl supplies
 * the views through the protected constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.layout_bar: the title bar included as viewTopBar / iTitle (back, title, voice, share and more buttons).
 */
public abstract class LayoutBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlRightMore;

  @NonNull
  public final RelativeLayout rlRightVoice;

  @NonNull
  public final TextView topTitle;

  protected LayoutBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headLayout,
      ImageView imgBack,
      ImageView ivShare,
      RelativeLayout rlRightMore,
      RelativeLayout rlRightVoice,
      TextView topTitle) {
    // _localFieldCount is the number of observable objects the binding watches;
    // LayoutBarBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayout = headLayout;
    this.imgBack = imgBack;
    this.ivShare = ivShare;
    this.rlRightMore = rlRightMore;
    this.rlRightVoice = rlRightVoice;
    this.topTitle = topTitle;
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the layout attributes on the XML root have no container to
    // resolve against.
    return ViewDataBinding.<LayoutBarBinding>inflateInternal(inflater, R.layout.layout_bar, null, false, component);
  }

  public static LayoutBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_bar view tree instead of inflating a new one.
    return (LayoutBarBinding)bind(component, view, R.layout.layout_bar);
  }
}
