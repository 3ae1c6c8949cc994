/*
 * Declares the binding type for the tool bar detail layout, which includes the comment button
 * layout and holds a ToolsNewsViewModel variable. The included layout is exposed as its own
 * CommentButtonLayoutBinding, handed in by the subclass constructor, so its views are reached
 * through that binding's fields. Every inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.fragment_tools_detail_layout, with the default DataBindingComponent used when none
 * is given.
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

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

/**
 * Binding for R.layout.fragment_tools_detail_layout: the article tool bar fragment.
 */
public abstract class FragmentToolsDetailLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view: it is built while this layout is mapped, and the subclass keeps
   * it in step on invalidate, lifecycle and rebind.
   */
  @NonNull
  public final CommentButtonLayoutBinding commentLayout;

  /**
   * Set through the subclass's setViewModel; null until a model is given.
   */
  @Bindable
  protected ToolsNewsViewModel mViewModel;

  protected FragmentToolsDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentButtonLayoutBinding commentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
  }

  public abstract void setViewModel(@Nullable ToolsNewsViewModel viewModel);

  @Nullable
  public ToolsNewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which inflates the layout under
    // root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolsDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_tools_detail_layout, null, false, component);
  }

  public static FragmentToolsDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolsDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_tools_detail_layout layout.
    return (FragmentToolsDetailLayoutBinding)bind(component, view, R.layout.fragment_tools_detail_layout);
  }
}
