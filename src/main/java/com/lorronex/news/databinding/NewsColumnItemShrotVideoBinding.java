/*
 * Gives typed access to four views of the news_column_item_shrot_video layout, plus static
 * factories that inflate that layout or bind to a view already inflated from it. The four views
 * are two ImageViews, a ShapeableImageView and a TextView. Each factory ends in a ViewDataBinding
 * call keyed by R.layout.news_column_item_shrot_video, which constructs the concrete subclass.
 * That subclass passes the mapped views into the constructor here, which stores them in final
 * fields. The root view is not one of the fields; callers reach it through getRoot().
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorronex.news.R;

public abstract class NewsColumnItemShrotVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoPlayImage;

  /**
   * Parameters follow field-name order, so the subclass supplies ivCollection from slot 2 before
   * ivIcon from slot 1.
   */
  protected NewsColumnItemShrotVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCollection, ShapeableImageView ivIcon, TextView tvTitle,
      ImageView videoPlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollection = ivCollection;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.videoPlayImage = videoPlayImage;
  }

  /**
   * Uses the default binding component. root lends layout params, and the tree is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static NewsColumnItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewsColumnItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library inflater with this layout id, which returns the concrete binding
    // for the new tree.
    return ViewDataBinding.<NewsColumnItemShrotVideoBinding>inflateInternal(inflater, R.layout.news_column_item_shrot_video, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot() into a container.
   */
  @NonNull
  public static NewsColumnItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewsColumnItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsColumnItemShrotVideoBinding>inflateInternal(inflater, R.layout.news_column_item_shrot_video, null, false, component);
  }

  /**
   * Binds to an existing view with the default component.
   */
  @NonNull
  public static NewsColumnItemShrotVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewsColumnItemShrotVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from news_column_item_shrot_video.
    return (NewsColumnItemShrotVideoBinding)bind(component, view, R.layout.news_column_item_shrot_video);
  }
}
