/*
 * Holds typed references to the article screen's views and its included title-bar binding, plus
 * two bindable view-model slots, and offers static entry points that inflate or bind
 * R.layout.fragment_detail_layout. Each inflate and bind overload ends in the data-binding
 * library's inflateInternal or bind with this layout id, and the library builds the concrete
 * subclass. The view fields are set once in the constructor, while the two model fields are
 * written only by the subclass setters.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;

/**
 * Binding for R.layout.fragment_detail_layout: an article: title bar, load progress, article and comments list, tool bar slot, read-aloud controls.
 */
public abstract class FragmentDetailLayoutBinding extends ViewDataBinding {
  /**
   * The subclass constructor fills each final view field once, from the array the library builds
   * while walking the inflated tree.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView listenClose;

  @NonNull
  public final LinearLayout listenLayout;

  @NonNull
  public final ImageView listenPause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This is the binding of the included title bar, not a plain View, so the bar's own views and
   * variables are reached through it.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Both model fields are protected so the subclass setters can write them; each getter returns
   * whatever was last set, and null until then.
   */
  @Bindable
  protected CompoDetailViewModel mViewModel;

  @Bindable
  protected ToolsNewsViewModel mCommModel;

  protected FragmentDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      ImageView listenClose,
      LinearLayout listenLayout,
      ImageView listenPause,
      ProgressBar progressBar,
      RecyclerView recycleView,
      LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.listenClose = listenClose;
    this.listenLayout = listenLayout;
    this.listenPause = listenPause;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCommModel(@Nullable ToolsNewsViewModel commModel);

  @Nullable
  public ToolsNewsViewModel getCommModel() {
    return mCommModel;
  }

  /**
   * Uses the library's default component; a non-null root lets the inflated root's layout params
   * be resolved against it even when attachToRoot is false.
   */
  @NonNull
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes wait until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_detail_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_detail_layout, because the library's
   * result is cast to this type.
   */
  public static FragmentDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailLayoutBinding)bind(component, view, R.layout.fragment_detail_layout);
  }
}
