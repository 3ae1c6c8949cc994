/*
 * Exposes typed references to six views of fragment_setting_bing_phone: three EditTexts, an
 * ImageView and two Buttons. Static factories either inflate the layout or bind a view already
 * built from it. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_setting_bing_phone. The overloads taking no component pass
 * DataBindingUtil's default one, which may be null.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_setting_bing_phone: binding a phone number with the captcha and its SMS code.
 */
public abstract class FragmentSettingBingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnSendCode;

  /**
   * One of three EditText fields. Because they share a type, they are told apart only by the
   * constructor position they are passed in.
   */
  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivCaptcha;

  /**
   * Parameters run in name order: btnBind, btnSendCode, etCaptcha, etCode, etPhone, ivCaptcha. A
   * subclass must keep that order, since same-typed neighbours such as the two Buttons or the
   * three EditTexts would be mixed up without any cast error.
   */
  protected FragmentSettingBingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind,
      Button btnSendCode,
      EditText etCaptcha,
      EditText etCode,
      EditText etPhone,
      ImageView ivCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.btnSendCode = btnSendCode;
    this.etCaptcha = etCaptcha;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivCaptcha = ivCaptcha;
  }

  @NonNull
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the view is returned
    // detached. With true, the inflated view is added to root.
    return ViewDataBinding.<FragmentSettingBingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_bing_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all, so the result has no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attach to false, so this overload never attaches the view.
    return ViewDataBinding.<FragmentSettingBingPhoneBinding>inflateInternal(inflater, R.layout.fragment_setting_bing_phone, null, false, component);
  }

  public static FragmentSettingBingPhoneBinding bind(@NonNull View view) {
    // Attaches a binding to an existing view rather than inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingBingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for this layout, and the cast narrows it to this class.
    return (FragmentSettingBingPhoneBinding)bind(component, view, R.layout.fragment_setting_bing_phone);
  }
}
