/*
 * Holds typed references to the views of the fragment_tab_service layout plus a bindable
 * TabServiceViewModel slot, and offers static factories that inflate that layout or bind an
 * already inflated view. FragmentTabServiceBindingImpl supplies the constructor arguments from its
 * view-id table and implements setViewModel. The inflate and bind overloads without a component
 * argument forward to the overloads that take one, passing DataBindingUtil's default component,
 * and those call into ViewDataBinding to build the binding.
 */
package com.lorronex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.R;
import com.lorronex.viewmodel.TabServiceViewModel;

/**
 * Callers work with this type, while setViewModel is left abstract and implemented by
 * FragmentTabServiceBindingImpl, which stores the model in mViewModel.
 */
public abstract class FragmentTabServiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RelativeLayout headSeachLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView jianbian;

  @NonNull
  public final View line;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final ImageView right;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPublish;

  /**
   * Written only through setViewModel, which setVariable also calls for id 13; getViewModel
   * returns null until a model has been set.
   */
  @Bindable
  protected TabServiceViewModel mViewModel;

  /**
   * Each view arrives already resolved by the subclass; _localFieldCount goes on to
   * ViewDataBinding, and the subclass passes zero because it tracks no observable fields.
   */
  protected FragmentTabServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSearch, ImageView headImg1, ConstraintLayout headLayout,
      RelativeLayout headSeachLayout, ImageView ivSearch, ImageView jianbian, View line,
      ViewPager2 newsPager, ImageView right, View statusBar, TabLayout tabLayout,
      TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.headImg1 = headImg1;
    this.headLayout = headLayout;
    this.headSeachLayout = headSeachLayout;
    this.ivSearch = ivSearch;
    this.jianbian = jianbian;
    this.line = line;
    this.newsPager = newsPager;
    this.right = right;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvPublish = tvPublish;
  }

  /**
   * The implementation only stores the model and does not request a rebind.
   */
  public abstract void setViewModel(@Nullable TabServiceViewModel viewModel);

  @Nullable
  public TabServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, as it does with
    // LayoutInflater.
    return ViewDataBinding.<FragmentTabServiceBinding>inflateInternal(inflater, R.layout.fragment_tab_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentTabServiceBinding>inflateInternal(inflater, R.layout.fragment_tab_service, null, false, component);
  }

  public static FragmentTabServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that is returned for the fragment_tab_service layout
    // id.
    return (FragmentTabServiceBinding)bind(component, view, R.layout.fragment_tab_service);
  }
}
