/*
 * Exposes the replies layout's list and refresh container as public final fields, with static
 * factories that inflate the layout or attach to a view tree already inflated from it. Overloads
 * lacking a component look up DataBindingUtil's default one and call the deprecated Object
 * variants, which hand R.layout.fragment_comment_child to ViewDataBinding. The concrete binding
 * built for that id supplies both views through the protected constructor.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_comment_child: a comment's replies (/comment/child/fgt), a refreshable list. No variables.
 */
public abstract class FragmentCommentChildBinding extends ViewDataBinding {
  /**
   * Taken from the rv_list id of the layout.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Taken from the root slot in the concrete binding, so it wraps everything else in the layout.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  protected FragmentCommentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList,
      SmartRefreshLayout swipeRefresh) {
    // The base class sizes its observed-field table from _localFieldCount; this layout's binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentChildBinding>inflateInternal(inflater, R.layout.fragment_comment_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentCommentChildBinding>inflateInternal(inflater, R.layout.fragment_comment_child, null, false, component);
  }

  public static FragmentCommentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCommentChildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_comment_child.
    return (FragmentCommentChildBinding)bind(component, view, R.layout.fragment_comment_child);
  }
}
