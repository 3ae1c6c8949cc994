/*
 * Exposes the catalog list view and a slot for a CourseDetailViewModel, plus static factories that
 * inflate the catalog layout or bind to a tree already inflated from it. The concrete subclass
 * fills rvCatalog through the protected constructor and implements setViewModel; getViewModel just
 * returns what was last stored. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated Object overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CourseDetailViewModel;

/**
 * Binding for R.layout.fragment_course_catalog: the course catalog page.
 */
public abstract class FragmentCourseCatalogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCatalog;

  @Bindable
  protected CourseDetailViewModel mViewModel;

  protected FragmentCourseCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCatalog = rvCatalog;
  }

  /**
   * Callers set the view model here or through setVariable with BR.viewModel.
   */
  public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

  @Nullable
  public CourseDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component must be null or a DataBindingComponent.
    return ViewDataBinding.<FragmentCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_course_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached to one.
    return ViewDataBinding.<FragmentCourseCatalogBinding>inflateInternal(inflater, R.layout.fragment_course_catalog, null, false, component);
  }

  public static FragmentCourseCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_course_catalog.
    return (FragmentCourseCatalogBinding)bind(component, view, R.layout.fragment_course_catalog);
  }
}
