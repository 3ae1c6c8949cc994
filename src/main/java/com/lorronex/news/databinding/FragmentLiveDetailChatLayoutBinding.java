/*
 * Gives typed access to the views of the fragment_live_detail_chat_layout layout. These are a
 * SmartRefreshLayout around a RecyclerView list and an empty-state ConstraintLayout with its
 * image, plus one bindable CommentVM. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass locates the four views,
 * passes them to the protected constructor and implements setViewModel. getViewModel returns the
 * model last stored by it, or null before any is set.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CommentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLiveDetailChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNodata;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Null until set, and written by the subclass's setViewModel.
   */
  @Bindable
  protected CommentVM mViewModel;

  /**
   * The views arrive already cast by the subclass; the shown subclass passes zero for
   * _localFieldCount since nothing is observed.
   */
  protected FragmentLiveDetailChatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNodata, ImageView ivNodata, RecyclerView rvList,
      SmartRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNodata = clNodata;
    this.ivNodata = ivNodata;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable CommentVM viewModel);

  @Nullable
  public CommentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentLiveDetailChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentLiveDetailChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_live_detail_chat_layout, null, false, component);
  }

  @NonNull
  public static FragmentLiveDetailChatLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_live_detail_chat_layout using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveDetailChatLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class checks the view against this layout id before the result is cast to this
    // type.
    return (FragmentLiveDetailChatLayoutBinding)bind(component, view, R.layout.fragment_live_detail_chat_layout);
  }
}
