/*
 * Declares the binding for activity_course_detail: one final field per view with an id, the
 * included customer-service binding, and the @Bindable view model. The constructor only stores
 * what it is given, so filling each field with the right view is up to the subclass. The static
 * inflate and bind overloads resolve the layout through DataBindingUtil, the same way every
 * binding here does, and return this type.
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
import androidx.viewpager.widget.ViewPager;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CourseDetailViewModel;

/**
 * Binding for R.layout.activity_course_detail: the course screen: cover, counts, catalog/detail pages and the customer-service panel.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final FrameLayout flCatalog;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final ViewPager fragmentViewPager;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPeople1;

  @NonNull
  public final ImageView ivPeople2;

  @NonNull
  public final ImageView ivPeople3;

  /**
   * Not a view but the binding of the included layout; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutCustomerServiceBinding layoutCustomerService;

  /**
   * lineCatalog and lineDetail are plain Views, so they are typed View and not a widget class.
   */
  @NonNull
  public final View lineCatalog;

  @NonNull
  public final View lineDetail;

  @NonNull
  public final TextView tvChapterValue;

  @NonNull
  public final TextView tvHourValue;

  @NonNull
  public final TextView tvLearnedTime;

  @NonNull
  public final TextView tvLessonValue;

  @NonNull
  public final TextView tvNavCatalog;

  @NonNull
  public final TextView tvNavDetail;

  @NonNull
  public final TextView tvNavLearned;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CourseDetailViewModel mViewModel;

  /**
   * Parameters follow the field names alphabetically, not layout order, and many share the
   * TextView or ImageView type, so swapping two arguments of the same type still compiles but puts
   * the wrong view in a field.
   */
  protected ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      TextView contactService,
      FrameLayout flCatalog,
      FrameLayout flDetail,
      ViewPager fragmentViewPager,
      ImageView ivCover,
      ImageView ivPeople1,
      ImageView ivPeople2,
      ImageView ivPeople3,
      LayoutCustomerServiceBinding layoutCustomerService,
      View lineCatalog,
      View lineDetail,
      TextView tvChapterValue,
      TextView tvHourValue,
      TextView tvLearnedTime,
      TextView tvLessonValue,
      TextView tvNavCatalog,
      TextView tvNavDetail,
      TextView tvNavLearned,
      TextView tvStat,
      TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass will track; the
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.contactService = contactService;
    this.flCatalog = flCatalog;
    this.flDetail = flDetail;
    this.fragmentViewPager = fragmentViewPager;
    this.ivCover = ivCover;
    this.ivPeople1 = ivPeople1;
    this.ivPeople2 = ivPeople2;
    this.ivPeople3 = ivPeople3;
    this.layoutCustomerService = layoutCustomerService;
    this.lineCatalog = lineCatalog;
    this.lineDetail = lineDetail;
    this.tvChapterValue = tvChapterValue;
    this.tvHourValue = tvHourValue;
    this.tvLearnedTime = tvLearnedTime;
    this.tvLessonValue = tvLessonValue;
    this.tvNavCatalog = tvNavCatalog;
    this.tvNavDetail = tvNavDetail;
    this.tvNavLearned = tvNavLearned;
    this.tvStat = tvStat;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each implementation decides what setting the variable does.
   */
  public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

  @Nullable
  public CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_course_detail into root and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from activity_course_detail.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
