/*
 * Holds eight views of the customer-service panel, among them a ShapeableImageView, two ImageViews
 * and four TextViews, as public final fields set once by the protected constructor. The inflate
 * overloads build a new tree from R.layout.layout_customer_service, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads wrap a tree
 * that is already inflated, and LayoutCustomerServiceBindingImpl supplies the actual views.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorronex.news.R;

/**
 * Binding for R.layout.layout_customer_service: the customer-service panel included as layoutCustomerService.
 */
public abstract class LayoutCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCopy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout contentWrapper;

  /**
   * ShapeableImageView comes from the Material Components library, so that dependency must stay
   * available.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvWorkTime;

  protected LayoutCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCopy,
      ImageView btnClose,
      LinearLayout contentWrapper,
      ShapeableImageView ivAvatar,
      ImageView ivQr,
      TextView tvPhone,
      TextView tvServiceTitle,
      TextView tvWorkTime) {
    // The fields below are assigned after super returns. The order of the constructor parameters
    // must match the order in which LayoutCustomerServiceBindingImpl passes its cast slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCopy = btCopy;
    this.btnClose = btnClose;
    this.contentWrapper = contentWrapper;
    this.ivAvatar = ivAvatar;
    this.ivQr = ivQr;
    this.tvPhone = tvPhone;
    this.tvServiceTitle = tvServiceTitle;
    this.tvWorkTime = tvWorkTime;
  }

  @NonNull
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated panel is added to root, and the panel's binding is
    // still what is returned.
    return ViewDataBinding.<LayoutCustomerServiceBinding>inflateInternal(inflater, R.layout.layout_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LayoutCustomerServiceBinding>inflateInternal(inflater, R.layout.layout_customer_service, null, false, component);
  }

  public static LayoutCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a panel already inflated; the view passed should be the root of a
    // layout_customer_service tree.
    return (LayoutCustomerServiceBinding)bind(component, view, R.layout.layout_customer_service);
  }
}
