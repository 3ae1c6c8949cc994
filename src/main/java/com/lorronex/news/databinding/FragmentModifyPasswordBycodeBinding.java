/*
 * Gives typed access to the five views with ids in R.layout.fragment_modify_password_bycode: two
 * Buttons and three EditTexts. The static factories create the binding by inflating that layout
 * through ViewDataBinding.inflateInternal, or by attaching to existing views through the
 * base-class bind, always with the same layout id. The class reads nothing from the fields itself.
 * Wiring clicks and reading the text is left to the code that holds the binding.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_modify_password_bycode: a new password with the SMS code of the account phone.
 */
public abstract class FragmentModifyPasswordBycodeBinding extends ViewDataBinding {
  /**
   * All five fields are final and are set once in the constructor, so the references never change
   * while the binding exists.
   */
  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * The subclass supplies the views in this exact parameter order (two buttons, then the code,
   * password and phone fields), which is not the order of their slots.
   */
  protected FragmentModifyPasswordBycodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendCode,
      Button btnSubmit,
      EditText etCode,
      EditText etPassword,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  @NonNull
  public static FragmentModifyPasswordBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot true adds the inflated root to root; false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This id decides which XML gets inflated and which binding type is returned.
    return ViewDataBinding.<FragmentModifyPasswordBycodeBinding>inflateInternal(inflater, R.layout.fragment_modify_password_bycode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModifyPasswordBycodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the overload below passes null and false, and layout parameters on the XML
    // root stay unapplied until the view is placed in a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModifyPasswordBycodeBinding>inflateInternal(inflater, R.layout.fragment_modify_password_bycode, null, false, component);
  }

  /**
   * For a view tree that already exists; it is expected to have been inflated from this layout.
   */
  public static FragmentModifyPasswordBycodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentModifyPasswordBycodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the base class returns.
    return (FragmentModifyPasswordBycodeBinding)bind(component, view, R.layout.fragment_modify_password_bycode);
  }
}
