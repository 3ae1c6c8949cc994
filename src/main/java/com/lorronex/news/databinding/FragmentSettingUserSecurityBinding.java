/*
 * Exposes the four views with ids in the fragment_setting_user_security layout as public final
 * fields, set once by the constructor, and offers inflate and bind entry points. The inflate
 * overloads create a new view tree through inflateInternal, while bind wraps an existing one.
 * Every overload lacking a component argument forwards DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_setting_user_security: account and security rows and log out.
 */
public abstract class FragmentSettingUserSecurityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final TextView tvBingPhone;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvModifyPassword;

  /**
   * The three TextView parameters can be swapped without a compile error, so their order must
   * match FragmentSettingUserSecurityBindingImpl's super call. That call passes bindings[2], [3]
   * and [1] for tvBingPhone, tvCancellation and tvModifyPassword.
   */
  protected FragmentSettingUserSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout,
      TextView tvBingPhone,
      TextView tvCancellation,
      TextView tvModifyPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.tvBingPhone = tvBingPhone;
    this.tvCancellation = tvCancellation;
    this.tvModifyPassword = tvModifyPassword;
  }

  @NonNull
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build the root
    // view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserSecurityBinding>inflateInternal(inflater, R.layout.fragment_setting_user_security, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater generates no layout params from the root view's layout_
    // attributes.
    return ViewDataBinding.<FragmentSettingUserSecurityBinding>inflateInternal(inflater, R.layout.fragment_setting_user_security, null, false, component);
  }

  public static FragmentSettingUserSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingUserSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree from R.layout.fragment_setting_user_security, and
    // the result is cast to this type.
    return (FragmentSettingUserSecurityBinding)bind(component, view, R.layout.fragment_setting_user_security);
  }
}
