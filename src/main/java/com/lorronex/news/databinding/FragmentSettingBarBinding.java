/*
 * Holds typed references to the three views of the fragment_setting_bar layout, two ImageViews and
 * a TextView, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting_bar, and the result is cast to this type.
 * The fields are set once by a subclass constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_setting_bar: the title bar included as actionBarLayout / viewTopBar (back button, title, menu button).
 */
public abstract class FragmentSettingBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable objects the base class tracks. The parameter
   * order is backBtn, menuBtn, tvTitle, and a subclass must pass views in exactly that order: two
   * of them are ImageViews, so a swap would not fail the cast.
   */
  protected FragmentSettingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn,
      ImageView menuBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.menuBtn = menuBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view comes back
    // unattached. With true, the inflated view is added to root.
    return ViewDataBinding.<FragmentSettingBarBinding>inflateInternal(inflater, R.layout.fragment_setting_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the returned root has no parent and no
    // layout params from one.
    return ViewDataBinding.<FragmentSettingBarBinding>inflateInternal(inflater, R.layout.fragment_setting_bar, null, false, component);
  }

  public static FragmentSettingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already built from this layout instead of inflating a new tree.
    return (FragmentSettingBarBinding)bind(component, view, R.layout.fragment_setting_bar);
  }
}
