/*
 * Exposes the four views with ids in R.layout.fragment_invite_code_layout (one EditText and three
 * TextViews) and creates the binding either by inflating that layout or by wrapping an existing
 * view. The inflate overloads all reach ViewDataBinding.inflateInternal with the layout id. The
 * bind overloads reach the base-class bind with the same id. The non-deprecated forms only add
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_invite_code_layout. Fields for the views with ids; no variables.
 */
public abstract class FragmentInviteCodeLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor, so a caller can hold onto it for as
   * long as the binding lives.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvInviter;

  /**
   * The concrete subclass must pass the views in exactly this parameter order; the order differs
   * from the slot order it reads them from.
   */
  protected FragmentInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      TextView tvBind,
      TextView tvCode,
      TextView tvInviter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvBind = tvBind;
    this.tvCode = tvCode;
    this.tvInviter = tvInviter;
  }

  @NonNull
  public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which XML is inflated and which binding type comes back.
    return ViewDataBinding.<FragmentInviteCodeLayoutBinding>inflateInternal(inflater, R.layout.fragment_invite_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the overload below passes null and false; layout parameters on the XML
    // root are then left unapplied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteCodeLayoutBinding>inflateInternal(inflater, R.layout.fragment_invite_code_layout, null, false, component);
  }

  /**
   * Use this for views that already exist; the view tree is expected to come from
   * fragment_invite_code_layout.
   */
  public static FragmentInviteCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInviteCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base class.
    return (FragmentInviteCodeLayoutBinding)bind(component, view, R.layout.fragment_invite_code_layout);
  }
}
