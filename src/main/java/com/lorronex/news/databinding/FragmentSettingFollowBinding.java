/*
 * Gives typed access to four views of fragment_setting_follow: an ImageView, a RecyclerView, a
 * RelativeLayout and a SmartRefreshLayout. Static factories either inflate the layout or bind an
 * existing view built from it. They all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting_follow and, unless a component is given,
 * DataBindingUtil's default component.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_setting_follow: the media accounts I follow (/media/setting/fgt), a bar
 * over a refreshable list. No variables.
 */
public abstract class FragmentSettingFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout rlBar;

  /**
   * The refresh container from the SmartRefreshLayout library. The field type must match the class
   * used in the layout, or the subclass cast fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is imgBack, listView, refreshLayout, rlBar. This differs from the field
   * declaration order above, so a subclass must match this list, not the fields.
   */
  protected FragmentSettingFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      RecyclerView listView,
      SmartRefreshLayout refreshLayout,
      RelativeLayout rlBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rlBar = rlBar;
  }

  @NonNull
  public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view is returned detached.
    // With true, it is added to root.
    return ViewDataBinding.<FragmentSettingFollowBinding>inflateInternal(inflater, R.layout.fragment_setting_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so the view has no layout params until it
    // is placed.
    return ViewDataBinding.<FragmentSettingFollowBinding>inflateInternal(inflater, R.layout.fragment_setting_follow, null, false, component);
  }

  public static FragmentSettingFollowBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout instead of building a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast narrows it to this class.
    return (FragmentSettingFollowBinding)bind(component, view, R.layout.fragment_setting_follow);
  }
}
