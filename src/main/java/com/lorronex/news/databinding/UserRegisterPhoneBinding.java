/*
 * Gives typed access to five views of the user_register_phone layout, with static factories that
 * create the binding by inflating the layout or by wrapping a view that was already inflated. Each
 * overload without a component passes DataBindingUtil's default component on. The overloads with a
 * component end in ViewDataBinding.inflateInternal or bind, with this layout's id. The fields are
 * final, set once by the constructor from views that the concrete subclass has found.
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
 * Binding for R.layout.user_register_phone: registration of a phone number with its SMS code and a password.
 */
public abstract class UserRegisterPhoneBinding extends ViewDataBinding {
  /**
   * The view fields are declared NonNull and assigned only in the constructor, so they can be read
   * without null checks.
   */
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * Stores views that the subclass has already looked up; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected UserRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister,
      Button btnSendCode,
      EditText etCode,
      EditText etPassword,
      EditText etPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
  }

  @NonNull
  public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_register_phone against root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<UserRegisterPhoneBinding>inflateInternal(inflater, R.layout.user_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the root view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<UserRegisterPhoneBinding>inflateInternal(inflater, R.layout.user_register_phone, null, false, component);
  }

  public static UserRegisterPhoneBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against user_register_phone and casts the result to this
    // class.
    return (UserRegisterPhoneBinding)bind(component, view, R.layout.user_register_phone);
  }
}
