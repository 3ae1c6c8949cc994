/*
 * Declares the binding for activity_container_details and the static ways to get one. The inflate
 * overloads without a component use DataBindingUtil's default component and call inflateInternal
 * with this layout id. bind checks an existing view against the same layout. The one variable, the
 * view model, is held here, and the implementation subclass sets it.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.common.base.BaseViewModel;
import com.lorronex.news.R;

/**
 * Binding for R.layout.activity_container_details: the container screen; its fragment goes into R.id.content.
 */
public abstract class ActivityContainerDetailsBinding extends ViewDataBinding {
  @Bindable
  protected BaseViewModel mViewModel;

  protected ActivityContainerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContainerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root and returns the binding created for it.
    return ViewDataBinding.<ActivityContainerDetailsBinding>inflateInternal(inflater, R.layout.activity_container_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContainerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent: root is null and nothing is attached.
    return ViewDataBinding.<ActivityContainerDetailsBinding>inflateInternal(inflater, R.layout.activity_container_details, null, false, component);
  }

  public static ActivityContainerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContainerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the view-to-binding lookup with this layout id; the cast needs a view inflated
    // from activity_container_details.
    return (ActivityContainerDetailsBinding)bind(component, view, R.layout.activity_container_details);
  }
}
