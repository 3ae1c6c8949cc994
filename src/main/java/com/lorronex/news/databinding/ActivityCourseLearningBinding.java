/*
 * Exposes the views of the course learning layout as final fields and provides static factories
 * that inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_course_learning, using
 * DataBindingUtil's default component when none is passed. A subclass supplies the view references
 * through the constructor and implements setViewModel. This class only holds those references and
 * the bindable view model.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CourseLearningViewModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Binding for R.layout.activity_course_learning: the course player with the lesson list.
 */
public abstract class ActivityCourseLearningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final StandardGSYVideoPlayer player;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvChapterLesson;

  @Bindable
  protected CourseLearningViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view arguments
   * arrive already cast from the array the subclass fills while scanning the inflated tree.
   */
  protected ActivityCourseLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack,
      StandardGSYVideoPlayer player,
      RecyclerView recycleView,
      TextView tvChapterLesson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.player = player;
    this.recycleView = recycleView;
    this.tvChapterLesson = tvChapterLesson;
  }

  public abstract void setViewModel(@Nullable CourseLearningViewModel viewModel);

  @Nullable
  public CourseLearningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave the same as the deprecated one when
    // no custom component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseLearningBinding>inflateInternal(inflater, R.layout.activity_course_learning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseLearningBinding>inflateInternal(inflater, R.layout.activity_course_learning, null, false, component);
  }

  public static ActivityCourseLearningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseLearningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseLearningBinding)bind(component, view, R.layout.activity_course_learning);
  }
}
