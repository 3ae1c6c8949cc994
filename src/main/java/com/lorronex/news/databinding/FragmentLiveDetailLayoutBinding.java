/*
 * Holds typed references to the views of the fragment_live_detail_layout layout and to the
 * CompoDetailViewModel bound to it. It also offers static factories that build an instance by
 * inflating that layout or by wrapping a view already inflated from it. The abstract class carries
 * the fields and factories, while a concrete subclass supplies setViewModel and fills every field
 * through the protected constructor. Each inflate and bind overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the overload that takes one. All paths end in
 * ViewDataBinding helpers keyed on R.layout.fragment_live_detail_layout.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CompoDetailViewModel;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

@SuppressWarnings("unchecked")
public abstract class FragmentLiveDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ConstraintLayout headPlayLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemSum;

  @NonNull
  public final ImageView ivFooterType;

  @NonNull
  public final ImageView ivSum;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView liveNotice;

  @NonNull
  public final LinearLayout liveSourceLl;

  @NonNull
  public final RecyclerView liveSourceRv;

  @NonNull
  public final ViewPager2 newsPager;

  @NonNull
  public final NormalGSYVideoPlayer player;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvFooterType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RelativeLayout videoLayoutSum;

  /**
   * The included top bar is exposed as its own binding object rather than as a view, so its views
   * are reached through viewTopBar's own fields.
   */
  @NonNull
  public final LayoutLiveBarBinding viewTopBar;

  @Bindable
  protected CompoDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. The
   * view arguments arrive already looked up, and each is stored once into a final field, so the
   * references never change for the life of the binding.
   */
  protected FragmentLiveDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ConstraintLayout headLayout, ConstraintLayout headPlayLayout,
      ImageView image, TextView itemSum, ImageView ivFooterType, ImageView ivSum,
      ImageView ivType, TextView liveNotice, LinearLayout liveSourceLl, RecyclerView liveSourceRv,
      ViewPager2 newsPager, NormalGSYVideoPlayer player, RelativeLayout rlFooter,
      RelativeLayout rlType, TabLayout tabLayout, TextView tvFooterType, TextView tvType,
      RelativeLayout videoLayoutSum, LayoutLiveBarBinding viewTopBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.headLayout = headLayout;
    this.headPlayLayout = headPlayLayout;
    this.image = image;
    this.itemSum = itemSum;
    this.ivFooterType = ivFooterType;
    this.ivSum = ivSum;
    this.ivType = ivType;
    this.liveNotice = liveNotice;
    this.liveSourceLl = liveSourceLl;
    this.liveSourceRv = liveSourceRv;
    this.newsPager = newsPager;
    this.player = player;
    this.rlFooter = rlFooter;
    this.rlType = rlType;
    this.tabLayout = tabLayout;
    this.tvFooterType = tvFooterType;
    this.tvType = tvType;
    this.videoLayoutSum = videoLayoutSum;
    this.viewTopBar = viewTopBar;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null value.
   */
  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as calling the three-argument
    // overload with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveDetailLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_layout, null, false, component);
  }

  public static FragmentLiveDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, which holds only when the layout id maps to this
    // binding class.
    return (FragmentLiveDetailLayoutBinding)bind(component, view, R.layout.fragment_live_detail_layout);
  }
}
