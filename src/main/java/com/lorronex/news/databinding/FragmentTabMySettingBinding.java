/*
 * Holds typed references to the views of the fragment_tab_my_setting layout, plus two bindable
 * view-model slots, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in a ViewDataBinding library call keyed by
 * R.layout.fragment_tab_my_setting. That call builds the concrete subclass, and the subclass
 * constructor hands each mapped view to the protected constructor here. The view fields are final
 * and set once, so a binding always refers to the view tree it was created for; a new tree needs a
 * new inflate or bind. The two view-model fields change only through the abstract setters that the
 * subclass implements.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorronex.common.viewModel.DownloadViewModel;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.youth.banner.Banner;

public abstract class FragmentTabMySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowMore;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ImageView headImg1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClearCache;

  @NonNull
  public final ImageView ivFontSize;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivVersionDetection;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llServiceMore;

  @NonNull
  public final ConstraintLayout llUsername;

  @NonNull
  public final ImageView myMessage;

  @NonNull
  public final RelativeLayout reUser;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAddMedia;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlFontSize;

  @NonNull
  public final RelativeLayout rlInvitationCode;

  @NonNull
  public final RelativeLayout rlNight;

  @NonNull
  public final RelativeLayout rlPersonalData;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlSecurity;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlSuggestions;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlVersionDetection;

  @NonNull
  public final RecyclerView rlvService;

  @NonNull
  public final Switch switchNight;

  @NonNull
  public final Switch switchPush;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionDetection;

  @NonNull
  public final TextView tvWorks;

  @Bindable
  protected DownloadViewModel mDownloadModel;

  @Bindable
  protected SettingLoginViewModel mViewModel;

  /**
   * Takes the binding component, the root view and the number of observed local fields for the
   * base class, then one view per field in field-name order. The subclass fills each argument from
   * its slot array, for example arrowMore from slot 28. Many neighbouring parameters share a type,
   * so swapping two arguments would still compile but point fields at the wrong views.
   */
  protected FragmentTabMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowMore, Banner banner, ConstraintLayout clService, ImageView headImg1,
      ImageView ivArrow, ShapeableImageView ivAvatar, ImageView ivClearCache, ImageView ivFontSize,
      ImageView ivScan, ImageView ivVersionDetection, LinearLayout llActivity,
      LinearLayout llCollect, LinearLayout llComment, LinearLayout llCount, LinearLayout llFans,
      LinearLayout llFollow, LinearLayout llHistory, LinearLayout llIntegral,
      LinearLayout llServiceMore, ConstraintLayout llUsername, ImageView myMessage,
      RelativeLayout reUser, RelativeLayout rlAbout, RelativeLayout rlAddMedia,
      RelativeLayout rlClearCache, RelativeLayout rlFontSize, RelativeLayout rlInvitationCode,
      RelativeLayout rlNight, RelativeLayout rlPersonalData, RelativeLayout rlPush,
      RelativeLayout rlScan, RelativeLayout rlSecurity, RelativeLayout rlService,
      RelativeLayout rlSuggestions, RelativeLayout rlUser, RelativeLayout rlVersionDetection,
      RecyclerView rlvService, Switch switchNight, Switch switchPush, RecyclerView tagList,
      TextView tvAttention, TextView tvClearCache, TextView tvFans, TextView tvFontSize,
      TextView tvPraise, TextView tvSignIn, TextView tvUserName, TextView tvVersionDetection,
      TextView tvWorks) {
    // Must run first; the base class keeps the root and sets up tracking for _localFieldCount
    // observed fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowMore = arrowMore;
    this.banner = banner;
    this.clService = clService;
    this.headImg1 = headImg1;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivClearCache = ivClearCache;
    this.ivFontSize = ivFontSize;
    this.ivScan = ivScan;
    this.ivVersionDetection = ivVersionDetection;
    this.llActivity = llActivity;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llCount = llCount;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.llHistory = llHistory;
    this.llIntegral = llIntegral;
    this.llServiceMore = llServiceMore;
    this.llUsername = llUsername;
    this.myMessage = myMessage;
    this.reUser = reUser;
    this.rlAbout = rlAbout;
    this.rlAddMedia = rlAddMedia;
    this.rlClearCache = rlClearCache;
    this.rlFontSize = rlFontSize;
    this.rlInvitationCode = rlInvitationCode;
    this.rlNight = rlNight;
    this.rlPersonalData = rlPersonalData;
    this.rlPush = rlPush;
    this.rlScan = rlScan;
    this.rlSecurity = rlSecurity;
    this.rlService = rlService;
    this.rlSuggestions = rlSuggestions;
    this.rlUser = rlUser;
    this.rlVersionDetection = rlVersionDetection;
    this.rlvService = rlvService;
    this.switchNight = switchNight;
    this.switchPush = switchPush;
    this.tagList = tagList;
    this.tvAttention = tvAttention;
    this.tvClearCache = tvClearCache;
    this.tvFans = tvFans;
    this.tvFontSize = tvFontSize;
    this.tvPraise = tvPraise;
    this.tvSignIn = tvSignIn;
    this.tvUserName = tvUserName;
    this.tvVersionDetection = tvVersionDetection;
    this.tvWorks = tvWorks;
  }

  /**
   * The subclass implements this to store the model; passing null clears the stored reference.
   */
  public abstract void setDownloadModel(@Nullable DownloadViewModel downloadModel);

  /**
   * Returns the stored reference as is, or null when no model has been set.
   */
  @Nullable
  public DownloadViewModel getDownloadModel() {
    return mDownloadModel;
  }

  public abstract void setViewModel(@Nullable SettingLoginViewModel viewModel);

  @Nullable
  public SettingLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component from DataBindingUtil and forwards to the
   * overload that takes a component.
   */
  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflater inflates this layout id. root supplies layout params and becomes the
    // parent of the new tree only when attachToRoot is true. The returned object is the concrete
    // binding built for this layout.
    return ViewDataBinding.<FragmentTabMySettingBinding>inflateInternal(inflater, R.layout.fragment_tab_my_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent lends layout params and the tree is not attached
    // anywhere.
    return ViewDataBinding.<FragmentTabMySettingBinding>inflateInternal(inflater, R.layout.fragment_tab_my_setting, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_tab_my_setting, using the default
   * component.
   */
  @NonNull
  public static FragmentTabMySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentTabMySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast holds only
    // when the view really comes from this layout.
    return (FragmentTabMySettingBinding)bind(component, view, R.layout.fragment_tab_my_setting);
  }
}
