package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Binding for R.layout.news_list_item_shrot_video. NewsListItemAdapter inflates that layout without
 * binding and reads its views by id; this binding holds no views and no variables.
 */
public abstract class NewsListItemShrotVideoBinding extends ViewDataBinding {
  protected NewsListItemShrotVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsListItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsListItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsListItemShrotVideoBinding>inflateInternal(inflater, R.layout.news_list_item_shrot_video, root, attachToRoot, component);
  }

  @NonNull
  public static NewsListItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsListItemShrotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsListItemShrotVideoBinding>inflateInternal(inflater, R.layout.news_list_item_shrot_video, null, false, component);
  }

  public static NewsListItemShrotVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsListItemShrotVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsListItemShrotVideoBinding)bind(component, view, R.layout.news_list_item_shrot_video);
  }
}
