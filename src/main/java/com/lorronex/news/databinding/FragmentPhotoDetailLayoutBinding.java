/*
 * Declares the typed binding for R.layout.fragment_photo_detail_layout, exposing its ImageView and
 * leaving the view lookup to FragmentPhotoDetailLayoutBindingImpl. Every inflate overload ends in
 * inflateInternal with this layout id, and every bind overload ends in the superclass bind with
 * the same id. The shorter overloads only fill in DataBindingUtil's default component. The
 * two-argument inflate also fixes the parent to null and attachToRoot to false.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_photo_detail_layout: a full-screen photo (iv_image). No variables.
 */
public abstract class FragmentPhotoDetailLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the Impl's binding array, the view whose id is iv_image. The field is
   * final, so it stays the same for the binding's whole life.
   */
  @NonNull
  public final ImageView ivImage;

  protected FragmentPhotoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The layout id decides which binding class inflateInternal builds.
    return ViewDataBinding.<FragmentPhotoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPhotoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_photo_detail_layout, null, false, component);
  }

  /**
   * The view must be this layout's root. The cast in the overload below relies on bind returning
   * this layout's binding.
   */
  public static FragmentPhotoDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhotoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoDetailLayoutBinding)bind(component, view, R.layout.fragment_photo_detail_layout);
  }
}
