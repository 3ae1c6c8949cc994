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
 * Binding for R.layout.news_datail_item_hot_discuss. NewsListItemAdapter inflates that layout without
 * binding and reads its views by id; this binding holds no views and no variables.
 */
public abstract class NewsDatailItemHotDiscussBinding extends ViewDataBinding {
  protected NewsDatailItemHotDiscussBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewsDatailItemHotDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsDatailItemHotDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsDatailItemHotDiscussBinding>inflateInternal(inflater, R.layout.news_datail_item_hot_discuss, root, attachToRoot, component);
  }

  @NonNull
  public static NewsDatailItemHotDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsDatailItemHotDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDatailItemHotDiscussBinding>inflateInternal(inflater, R.layout.news_datail_item_hot_discuss, null, false, component);
  }

  public static NewsDatailItemHotDiscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsDatailItemHotDiscussBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsDatailItemHotDiscussBinding)bind(component, view, R.layout.news_datail_item_hot_discuss);
  }
}
