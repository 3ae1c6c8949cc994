/*
 * Declares the typed binding for the fragment_affairs_web_view_layout layout. It exposes a WebView
 * and an included settings bar, which is its own FragmentSettingBarBinding, and holds one
 * CompoDetailViewModel variable. Callers inflate through the static overloads, which pass the
 * layout id to inflateInternal, or bind a view that is already inflated. Subclasses supply
 * setViewModel, and getViewModel reads the stored mViewModel.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CompoDetailViewModel;

/**
 * Binding for R.layout.fragment_affairs_web_view_layout: an affairs service web page.
 */
public abstract class FragmentAffairsWebViewLayoutBinding extends ViewDataBinding {
  /**
   * The included bar is a whole binding rather than a View, so its views and variables are reached
   * through it; the subclass keeps it in step with this binding.
   */
  @NonNull
  public final FragmentSettingBarBinding viewTopBar;

  @NonNull
  public final WebView webViewLayout;

  /**
   * Null until a subclass's setViewModel assigns it; nothing in this class writes it.
   */
  @Bindable
  protected CompoDetailViewModel mViewModel;

  protected FragmentAffairsWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentSettingBarBinding viewTopBar,
      WebView webViewLayout) {
    // The local field count is passed straight through; the subclass sizes it to cover the
    // observed include.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTopBar = viewTopBar;
    this.webViewLayout = webViewLayout;
  }

  public abstract void setViewModel(@Nullable CompoDetailViewModel viewModel);

  @Nullable
  public CompoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAffairsWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffairsWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAffairsWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_affairs_web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAffairsWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAffairsWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAffairsWebViewLayoutBinding>inflateInternal(inflater, R.layout.fragment_affairs_web_view_layout, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component; the cast in the two-argument bind expects a view
   * inflated from this layout.
   */
  public static FragmentAffairsWebViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAffairsWebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAffairsWebViewLayoutBinding)bind(component, view, R.layout.fragment_affairs_web_view_layout);
  }
}
