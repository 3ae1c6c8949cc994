/*
 * Abstract binding for the activity_tab layout that exposes a ViewPager2 and a MagicIndicator as
 * public final fields and holds a StaticViewModel as its viewModel variable. A subclass finds both
 * views in the inflated tree and passes them to the protected constructor. The inflate overloads
 * create the layout through inflateInternal with R.layout.activity_tab and the bind overloads wrap
 * an existing view; overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.lorronex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorronex.R;
import com.lorronex.common.viewModel.StaticViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_tab: the main tabs: the page container and the bottom navigation.
 */
public abstract class ActivityTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 containerPager;

  @NonNull
  public final MagicIndicator magicIndicatorMain;

  @Bindable
  protected StaticViewModel mViewModel;

  protected ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 containerPager,
      MagicIndicator magicIndicatorMain) {
    // The superclass is set up first and then both views are stored; _localFieldCount is the
    // number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPager = containerPager;
    this.magicIndicatorMain = magicIndicatorMain;
  }

  public abstract void setViewModel(@Nullable StaticViewModel viewModel);

  @Nullable
  public StaticViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout is not attached anywhere.
    return ViewDataBinding.<ActivityTabBinding>inflateInternal(inflater, R.layout.activity_tab, null, false, component);
  }

  public static ActivityTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for this layout id, hence the cast.
    return (ActivityTabBinding)bind(component, view, R.layout.activity_tab);
  }
}
