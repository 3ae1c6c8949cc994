/*
 * Gives typed, final references to the eleven views of the article tool bar, from the root
 * LinearLayout to the count texts beside ivZan and ivShare. A concrete subclass fills them through
 * the protected constructor after finding each view. The inflate and bind overloads reach that
 * constructor through ViewDataBinding, passing R.layout.comment_button_layout and, unless one is
 * given, DataBindingUtil.getDefaultComponent().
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

import com.lorronex.news.R;

/**
 * Binding for R.layout.comment_button_layout: the article tool bar included as commentLayout (comment box, comment, like, collect, share).
 */
public abstract class CommentButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  /**
   * layoutBg is the layout's root view, not a child, so changing its background restyles the whole
   * bar.
   */
  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView txtShareCount;

  @NonNull
  public final TextView txtZanCount;

  /**
   * Parameters are in field-name order. A subclass must pass the views in exactly this order,
   * because several parameters share a type (five ImageViews, four TextViews) and a swap would
   * compile and run without error.
   */
  protected CommentButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      ImageView ivCollection,
      ImageView ivComment,
      ImageView ivShare,
      ImageView ivZan,
      LinearLayout layoutBg,
      LinearLayout llInput,
      TextView tvCommentCount,
      TextView tvInput,
      TextView txtShareCount,
      TextView txtZanCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivCollection = ivCollection;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.layoutBg = layoutBg;
    this.llInput = llInput;
    this.tvCommentCount = tvCommentCount;
    this.tvInput = tvInput;
    this.txtShareCount = txtShareCount;
    this.txtZanCount = txtZanCount;
  }

  @NonNull
  public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the bar is added to root immediately. The returned binding still
    // wraps the bar's own root, not the parent.
    return ViewDataBinding.<CommentButtonLayoutBinding>inflateInternal(inflater, R.layout.comment_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentButtonLayoutBinding>inflateInternal(inflater, R.layout.comment_button_layout, null, false, component);
  }

  public static CommentButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Pass the bar's root view (layoutBg), not one of its children.
    return (CommentButtonLayoutBinding)bind(component, view, R.layout.comment_button_layout);
  }
}
