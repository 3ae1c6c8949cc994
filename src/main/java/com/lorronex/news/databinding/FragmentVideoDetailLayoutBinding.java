/*
 * Declares the binding type for the video detail layout: a content frame, a back image, a GSY
 * video player, a progress bar and a RecyclerView. It also holds two variables, a
 * CompoDetailViewModel and a ToolsNewsViewModel, each with a getter here and an abstract setter a
 * subclass implements. The subclass hands the five views in through the constructor, and every
 * inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.fragment_video_detail_layout, with the default DataBindingComponent used when none is
 * passed.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * Binding for R.layout.fragment_video_detail_layout: a video article: player, load progress, article and comments list, tool bar slot.
 */
public abstract class FragmentVideoDetailLayoutBinding extends ViewDataBinding {
  /**
   * Container view taken from the mapped layout.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Player view from the GSYVideoPlayer library, exposed so callers can drive playback directly.
   */
  @NonNull
  public final NormalGSYVideoPlayer player;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * List view exposed for the caller to set an adapter and layout manager on.
   */
  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected CompoDetailViewModel mViewModel;

  /**
   * Second variable, separate from mViewModel; both are null until their setters run.
   */
  @Bindable
  protected ToolsNewsViewModel mCommModel;

  protected FragmentVideoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      ImageView imgBack,
      NormalGSYVideoPlayer player,
      ProgressBar progressBar,
      RecyclerView recycleView) {
    // The superclass is set up first, then the five views from the subclass's binding array are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.player = player;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model also schedules a rebind.
   */
  public abstract void setCommModel(@Nullable ToolsNewsViewModel commModel);

  @Nullable
  public ToolsNewsViewModel getCommModel() {
    return mCommModel;
  }

  @NonNull
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only if attachToRoot is true; component may be null.
    return ViewDataBinding.<FragmentVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a view tree.
    return ViewDataBinding.<FragmentVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_video_detail_layout, null, false, component);
  }

  public static FragmentVideoDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_video_detail_layout layout.
    return (FragmentVideoDetailLayoutBinding)bind(component, view, R.layout.fragment_video_detail_layout);
  }
}
