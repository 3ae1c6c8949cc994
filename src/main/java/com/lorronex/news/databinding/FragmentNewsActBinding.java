/*
 * Holds typed references to the views of the fragment_news_act layout and the ActViewModel bound
 * to it, with static factories that inflate that layout or wrap an existing view of it. A concrete
 * subclass fills the final fields through the protected constructor and implements setViewModel.
 * Factory overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.ActViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentNewsActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final ImageView ePaper;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RelativeLayout headSeachLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView jianbian;

  @NonNull
  public final RecyclerView newsList;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View statusBar;

  /**
   * The refresh container is a SmartRefreshLayout from a third-party library, not a platform
   * class.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until a view model is set through the subclass's setViewModel.
   */
  @Bindable
  protected ActViewModel mViewModel;

  /**
   * Every view reference is assigned once to a final field, so the views a caller reads stay the
   * same for the life of the binding.
   */
  protected FragmentNewsActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCamera, RelativeLayout btnMore, LinearLayout btnSearch, ImageView ePaper,
      ConstraintLayout headLayout, RelativeLayout headSeachLayout, ImageView ivSearch,
      ImageView jianbian, RecyclerView newsList, View statusBar,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.ePaper = ePaper;
    this.headLayout = headLayout;
    this.headSeachLayout = headSeachLayout;
    this.ivSearch = ivSearch;
    this.jianbian = jianbian;
    this.newsList = newsList;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable ActViewModel viewModel);

  @Nullable
  public ActViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case nothing is attached and the returned tree is detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with R.layout.fragment_news_act, which inflates
    // the layout and returns its binding.
    return ViewDataBinding.<FragmentNewsActBinding>inflateInternal(inflater, R.layout.fragment_news_act, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false, so the result is not attached to any parent.
    return ViewDataBinding.<FragmentNewsActBinding>inflateInternal(inflater, R.layout.fragment_news_act, null, false, component);
  }

  public static FragmentNewsActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsActBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so the view must be the root of a fragment_news_act
    // inflation.
    return (FragmentNewsActBinding)bind(component, view, R.layout.fragment_news_act);
  }
}
