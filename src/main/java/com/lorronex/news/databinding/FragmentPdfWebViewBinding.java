package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.view.OfficeView;

/**
 * Binding for R.layout.fragment_pdf_web_view: an attachment in the document viewer (/pdf/detail/fgt). No variables.
 */
public abstract class FragmentPdfWebViewBinding extends ViewDataBinding {
  @NonNull
  public final OfficeView officeView;

  protected FragmentPdfWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OfficeView officeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.officeView = officeView;
  }

  @NonNull
  public static FragmentPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfWebViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPdfWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfWebViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_web_view, null, false, component);
  }

  public static FragmentPdfWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPdfWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPdfWebViewBinding)bind(component, view, R.layout.fragment_pdf_web_view);
  }
}
