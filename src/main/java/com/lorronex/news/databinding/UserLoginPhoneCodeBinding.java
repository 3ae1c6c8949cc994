/*
 * Gives typed access to nine views of the user_login_phone_code layout, with static factories that
 * create the binding by inflating the layout or by wrapping a view that was already inflated. Each
 * overload without a component passes DataBindingUtil's default component on to the matching
 * overload that takes one. Those end in ViewDataBinding.inflateInternal or bind, with this
 * layout's id. The concrete subclass finds the views, and this constructor stores them in final
 * fields that callers read directly once the binding exists.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.user_login_phone_code: sign-in by password or SMS code, with the captcha picture, and the way to registration.
 */
public abstract class UserLoginPhoneCodeBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, and it is declared NonNull, so
   * callers can use it without a null check.
   */
  @NonNull
  public final Button btnCodeLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final TextView tvRegister;

  /**
   * Stores views that the subclass has already looked up; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected UserLoginPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCodeLogin,
      Button btnLogin,
      Button btnSendCode,
      EditText etCaptcha,
      EditText etPassword,
      EditText etPhone,
      EditText etSmsCode,
      ImageView ivCaptcha,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeLogin = btnCodeLogin;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.etCaptcha = etCaptcha;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivCaptcha = ivCaptcha;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static UserLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so that the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_login_phone_code against root, attaching it only when
    // attachToRoot is true, and returns the binding typed through the type argument.
    return ViewDataBinding.<UserLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.user_login_phone_code, root, attachToRoot, component);
  }

  @NonNull
  public static UserLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static UserLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned root view has no parent, and the caller
    // has to add it to a hierarchy.
    return ViewDataBinding.<UserLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.user_login_phone_code, null, false, component);
  }

  public static UserLoginPhoneCodeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static UserLoginPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout's id and casts the result to this
    // class.
    return (UserLoginPhoneCodeBinding)bind(component, view, R.layout.user_login_phone_code);
  }
}
