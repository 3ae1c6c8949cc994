/*
 * Exposes the quiz layout's back button, title text and container frame as final fields, along
 * with a nullable QuizViewModel. The static inflate overloads inflate
 * R.layout.activity_course_quiz, and the bind overloads attach to an existing root. The overloads
 * without a component pass DataBindingUtil's default one to the deprecated overloads that take it
 * as an Object. A subclass provides the views and implements setViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.QuizViewModel;

/**
 * Binding for R.layout.activity_course_quiz: the quiz page: title bar and the web page container.
 */
public abstract class ActivityCourseQuizBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Nullable until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected QuizViewModel mViewModel;

  /**
   * The three views are passed in the order btnBack, tvTitle, webViewContainer, and each is
   * assigned once to a final field.
   */
  protected ActivityCourseQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      TextView tvTitle,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webViewContainer = webViewContainer;
  }

  public abstract void setViewModel(@Nullable QuizViewModel viewModel);

  @Nullable
  public QuizViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseQuizBinding>inflateInternal(inflater, R.layout.activity_course_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root is returned unattached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityCourseQuizBinding>inflateInternal(inflater, R.layout.activity_course_quiz, null, false, component);
  }

  public static ActivityCourseQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseQuizBinding)bind(component, view, R.layout.activity_course_quiz);
  }
}
