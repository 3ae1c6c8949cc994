/*
 * Holds typed references to the gallery screen's pager, caption panel views, content frame and
 * included title-bar binding, plus one bindable CompoDetailViewModel slot. It also offers static
 * inflate and bind entry points for R.layout.fragment_gallery_detail_layout. The subclass fills
 * the final fields once from the mapped view array and implements setViewModel. Every overload
 * reaches the library's inflateInternal or bind with this layout id.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.lorronex.view.ScrollViewLinearLayout;

/**
 * Binding for R.layout.fragment_gallery_detail_layout: a gallery: pictures, title bar, caption panel and tool bar slot.
 */
public abstract class FragmentGalleryDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as the project's ScrollViewLinearLayout, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final ScrollViewLinearLayout ll;

  @NonNull
  public final TextView serviceListItemTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The child binding for the included bar; the bar's views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final LayoutBarBinding viewTopBar;

  /**
   * Set only through the subclass setter; getViewModel returns null until then.
   */
  @Bindable
  protected CompoDetailViewModel mViewModel;

  protected FragmentGalleryDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      ScrollViewLinearLayout ll,
      TextView serviceListItemTitle,
      TextView text,
      ViewPager2 viewPager,
      LayoutBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ll = ll;
    this.serviceListItemTitle = serviceListItemTitle;
    this.text = text;
    this.viewPager = viewPager;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; a non-null root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentGalleryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_gallery_detail_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not applied
   * yet.
   */
  @NonNull
  public static FragmentGalleryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGalleryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_gallery_detail_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_gallery_detail_layout, because the result is
   * cast to this type.
   */
  public static FragmentGalleryDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGalleryDetailLayoutBinding)bind(component, view, R.layout.fragment_gallery_detail_layout);
  }
}
