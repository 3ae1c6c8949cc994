/*
 * Holds typed references to the four id-carrying views of the courseware preview layout and
 * provides static factories that fill them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_ppt_preview, and every bind overload ends
 * in ViewDataBinding.bind, so each entry point reaches a concrete subclass constructor that sets
 * these final fields. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.view.PdfView;

/**
 * Binding for R.layout.activity_ppt_preview: the courseware viewer: a web page container, or the PDF view.
 */
public abstract class ActivityPptPreviewBinding extends ViewDataBinding {
  /**
   * Back button. Like the other view fields it is final and set once in the constructor, so
   * callers may keep it but cannot replace it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PdfView pdfView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Meant for a subclass that has already found each view. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityPptPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      PdfView pdfView,
      TextView tvTitle,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.pdfView = pdfView;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPptPreviewBinding>inflateInternal(inflater, R.layout.activity_ppt_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityPptPreviewBinding>inflateInternal(inflater, R.layout.activity_ppt_preview, null, false, component);
  }

  public static ActivityPptPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPptPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_ppt_preview, because the result is cast to this type.
    return (ActivityPptPreviewBinding)bind(component, view, R.layout.activity_ppt_preview);
  }
}
