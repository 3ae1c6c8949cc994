/*
 * Holds typed references to the views of the fragment_news_column layout and the
 * NewsColumnViewModel bound to it. It offers static factories that build an instance by inflating
 * that layout or by wrapping a view already inflated from it. A concrete subclass supplies
 * setViewModel and fills every final field through the protected constructor. Each inflate and
 * bind overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. All paths end in ViewDataBinding helpers keyed on
 * R.layout.fragment_news_column.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.view.FloatingButton;
import com.youth.banner.Banner;

@SuppressWarnings("unchecked")
public abstract class FragmentNewsColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addColumn;

  /**
   * A Banner from a third-party library, not a platform widget.
   */
  @NonNull
  public final Banner bannerSearch;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final RelativeLayout channelGlideRelativeLayout;

  @NonNull
  public final ImageView ePaper;

  /**
   * FloatingButton is an app class from com.lorronex.view, not a platform widget.
   */
  @NonNull
  public final FloatingButton fab;

  @NonNull
  public final ImageView fabButton;

  @NonNull
  public final ImageView fabClose;

  @NonNull
  public final RelativeLayout fabParent;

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

  /**
   * Although named like a list, this field is a TabLayout.
   */
  @NonNull
  public final TabLayout newsColumnListView;

  /**
   * Nothing in this class links this pager to the newsColumnListView tabs.
   */
  @NonNull
  public final ViewPager2 newsPager;

  /**
   * This type is com.lorronex.view.RelativeLayout, which is why the full name is written out. The
   * plain RelativeLayout name in this file refers to the android.widget class.
   */
  @NonNull
  public final com.lorronex.view.RelativeLayout rootLayout;

  /**
   * A plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView tabBgBottom;

  /**
   * Null until setViewModel is called on the subclass with a view model.
   */
  @Bindable
  protected NewsColumnViewModel mViewModel;

  /**
   * The view arguments arrive already looked up, and the rootLayout parameter uses the app's own
   * RelativeLayout type to match its field.
   */
  protected FragmentNewsColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addColumn, Banner bannerSearch, RelativeLayout bgLayout, ImageView btnCamera,
      RelativeLayout btnMore, LinearLayout btnSearch, RelativeLayout channelGlideRelativeLayout,
      ImageView ePaper, FloatingButton fab, ImageView fabButton, ImageView fabClose,
      RelativeLayout fabParent, ImageView headImg1, ConstraintLayout headLayout,
      RelativeLayout headSeachLayout, ImageView ivSearch, ImageView jianbian,
      TabLayout newsColumnListView, ViewPager2 newsPager, com.lorronex.view.RelativeLayout rootLayout, View statusBar,
      ImageView tabBgBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addColumn = addColumn;
    this.bannerSearch = bannerSearch;
    this.bgLayout = bgLayout;
    this.btnCamera = btnCamera;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.channelGlideRelativeLayout = channelGlideRelativeLayout;
    this.ePaper = ePaper;
    this.fab = fab;
    this.fabButton = fabButton;
    this.fabClose = fabClose;
    this.fabParent = fabParent;
    this.headImg1 = headImg1;
    this.headLayout = headLayout;
    this.headSeachLayout = headSeachLayout;
    this.ivSearch = ivSearch;
    this.jianbian = jianbian;
    this.newsColumnListView = newsColumnListView;
    this.newsPager = newsPager;
    this.rootLayout = rootLayout;
    this.statusBar = statusBar;
    this.tabBgBottom = tabBgBottom;
  }

  public abstract void setViewModel(@Nullable NewsColumnViewModel viewModel);

  @Nullable
  public NewsColumnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root. With false or a null root it stays
    // detached, and a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsColumnBinding>inflateInternal(inflater, R.layout.fragment_news_column, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Marked @Deprecated, like every overload here that takes an explicit component.
    return ViewDataBinding.<FragmentNewsColumnBinding>inflateInternal(inflater, R.layout.fragment_news_column, null, false, component);
  }

  public static FragmentNewsColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this class, which holds only when the layout id maps to this
    // binding type.
    return (FragmentNewsColumnBinding)bind(component, view, R.layout.fragment_news_column);
  }
}
