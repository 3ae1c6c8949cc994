/*
 * Wraps fragment_setting_follow_user, whose only view with an id is a RecyclerView. It provides
 * static ways to inflate that layout or bind a view already built from it. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_setting_follow_user. The overloads without a component use DataBindingUtil's
 * default one.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_setting_follow_user. Fields for the views with ids; no variables.
 */
public abstract class FragmentSettingFollowUserBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view with id rv_list.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * _localFieldCount is the number of observables the base class tracks.
   * FragmentSettingFollowUserBindingImpl passes 0, since it observes nothing.
   */
  protected FragmentSettingFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentSettingFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the result is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentSettingFollowUserBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the view comes back with no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false.
    return ViewDataBinding.<FragmentSettingFollowUserBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_user, null, false, component);
  }

  public static FragmentSettingFollowUserBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result. The layout id decides which binding comes back.
    return (FragmentSettingFollowUserBinding)bind(component, view, R.layout.fragment_setting_follow_user);
  }
}
