/*
 * Abstract binding for the fragment_tab_affairs layout, exposing a RecyclerView and a nested
 * LayoutBarBinding as public final fields and holding an AffairsViewModel as its viewModel
 * variable. A subclass finds the list and the included bar's binding in the inflated tree and
 * hands both to the protected constructor. The inflate overloads create the layout through
 * inflateInternal with R.layout.fragment_tab_affairs and the bind overloads wrap an existing view;
 * overloads without a component argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.R;
import com.lorronex.news.databinding.LayoutBarBinding;
import com.lorronex.news.viewmodel.AffairsViewModel;

/**
 * Binding for R.layout.fragment_tab_affairs: the affairs service tab.
 */
public abstract class FragmentTabAffairsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LayoutBarBinding viewTopBar;

  @Bindable
  protected AffairsViewModel mViewModel;

  protected FragmentTabAffairsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      LayoutBarBinding viewTopBar) {
    // The superclass is set up first and then the list and the nested bar binding are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable AffairsViewModel viewModel);

  @Nullable
  public AffairsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<FragmentTabAffairsBinding>inflateInternal(inflater, R.layout.fragment_tab_affairs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabAffairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabAffairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached to any
    // view group.
    return ViewDataBinding.<FragmentTabAffairsBinding>inflateInternal(inflater, R.layout.fragment_tab_affairs, null, false, component);
  }

  public static FragmentTabAffairsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabAffairsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, so the result
    // is cast to this type.
    return (FragmentTabAffairsBinding)bind(component, view, R.layout.fragment_tab_affairs);
  }
}
