/*
 * Exposes the courseware layout's back button, item list and title as final fields, along with a
 * nullable CourseDetailViewModel. The inflate overloads create the layout from
 * R.layout.activity_course_ware, and the bind overloads wrap an existing root. Both take
 * DataBindingUtil's default component unless one is given. A subclass supplies the views and the
 * setViewModel implementation.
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
import com.lorronex.news.viewmodel.CourseDetailViewModel;

/**
 * Binding for R.layout.activity_course_ware: the courseware list.
 */
public abstract class ActivityCourseWareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Courseware list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvWare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as CourseDetailViewModel, the same class a course detail screen would use. It is null
   * until set.
   */
  @Bindable
  protected CourseDetailViewModel mViewModel;

  protected ActivityCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      RecyclerView rvWare,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvWare = rvWare;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

  @Nullable
  public CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; with attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<ActivityCourseWareBinding>inflateInternal(inflater, R.layout.activity_course_ware, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseWareBinding>inflateInternal(inflater, R.layout.activity_course_ware, null, false, component);
  }

  public static ActivityCourseWareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the component is passed through untyped to
   * ViewDataBinding.bind.
   */
  @Deprecated
  public static ActivityCourseWareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCourseWareBinding)bind(component, view, R.layout.activity_course_ware);
  }
}
