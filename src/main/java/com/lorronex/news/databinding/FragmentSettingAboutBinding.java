/*
 * Gives typed access to the about screen's name and version texts, the version, privacy and
 * seviceHint rows, and an included FragmentSettingBarBinding. It also holds a
 * SettingLoginViewModel variable. Static factories inflate R.layout.fragment_setting_about or bind
 * an existing view through ViewDataBinding.inflateInternal or bind. The concrete subclass then
 * fills the fields via the protected constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * Binding for R.layout.fragment_setting_about: about: app name and version, version check, privacy policy and service agreement rows.
 */
public abstract class FragmentSettingAboutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the subclass registers it so that invalidation, lifecycle
   * owner and pending passes carry through to it.
   */
  @NonNull
  public final FragmentSettingBarBinding actionBarLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout seviceHint;

  /**
   * A row container, distinct from versionName, which is the text view inside the layout.
   */
  @NonNull
  public final RelativeLayout version;

  @NonNull
  public final TextView versionName;

  /**
   * Written by the subclass's setViewModel and null until one is set.
   */
  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * The subclass passes a _localFieldCount of 1, reserving a slot for watching the included bar
   * binding.
   */
  protected FragmentSettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentSettingBarBinding actionBarLayout,
      TextView name,
      RelativeLayout privacy,
      RelativeLayout seviceHint,
      RelativeLayout version,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayout = actionBarLayout;
    this.name = name;
    this.privacy = privacy;
    this.seviceHint = seviceHint;
    this.version = version;
    this.versionName = versionName;
  }

  /**
   * Abstract so the concrete binding controls what storing the variable does.
   */
  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_setting_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<FragmentSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_setting_about, null, false, component);
  }

  public static FragmentSettingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_setting_about.
    return (FragmentSettingAboutBinding)bind(component, view, R.layout.fragment_setting_about);
  }
}
