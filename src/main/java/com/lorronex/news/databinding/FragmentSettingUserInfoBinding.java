/*
 * Gives code typed access to the eleven views with ids in the fragment_setting_user_info layout,
 * and provides the ways to obtain that access. inflate builds a fresh tree through
 * inflateInternal, while bind attaches to a tree that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_setting_user_info: the profile: avatar, title, the fields it saves.
 */
public abstract class FragmentSettingUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etSocialPosition;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvGrade;

  /**
   * Seven parameters share the EditText type, so passing them in the wrong order still compiles
   * but wires fields to the wrong views. The order must match the casts in
   * FragmentSettingUserInfoBindingImpl; for example, etNickName takes bindings[3], the slot that
   * R.id.et_nick_name maps to.
   */
  protected FragmentSettingUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      EditText etAddress,
      EditText etBirthday,
      EditText etEmail,
      EditText etIntroduction,
      EditText etNickName,
      EditText etSocialPosition,
      EditText etUserName,
      ImageView ivAvatar,
      RadioGroup rgGender,
      TextView tvGrade) {
    // _localFieldCount is the number of observable fields the base class tracks, and the Impl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etEmail = etEmail;
    this.etIntroduction = etIntroduction;
    this.etNickName = etNickName;
    this.etSocialPosition = etSocialPosition;
    this.etUserName = etUserName;
    this.ivAvatar = ivAvatar;
    this.rgGender = rgGender;
    this.tvGrade = tvGrade;
  }

  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater creates no layout params for the root view, so its layout_
    // width and height attributes are not applied at inflation.
    return ViewDataBinding.<FragmentSettingUserInfoBinding>inflateInternal(inflater, R.layout.fragment_setting_user_info, null, false, component);
  }

  public static FragmentSettingUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.fragment_setting_user_info and casts it to
    // this type, so view is expected to be that layout's root.
    return (FragmentSettingUserInfoBinding)bind(component, view, R.layout.fragment_setting_user_info);
  }
}
