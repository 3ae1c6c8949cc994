/*
 * Gives typed access to the views of the fragment_hot_rank_result layout. These are a
 * SmartRefreshLayout wrapping a RecyclerView2 list and an empty-state RelativeLayout with an image
 * and a text view. Unlike the other bindings here it declares no bindable variable. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass resolves the five views and hands them to the protected constructor,
 * which keeps them in final fields.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;
import com.lorronex.view.RecyclerView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHotRankResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHint;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final TextView nodataTv;

  @NonNull
  public final RecyclerView2 rankList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Receives the views already located and cast by the subclass; the shown subclass passes zero
   * for _localFieldCount because nothing in this layout is observed.
   */
  protected FragmentHotRankResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageHint, RelativeLayout noDataLayout, TextView nodataTv,
      RecyclerView2 rankList, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHint = imageHint;
    this.noDataLayout = noDataLayout;
    this.nodataTv = nodataTv;
    this.rankList = rankList;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static FragmentHotRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only gives layout params unless attachToRoot is true, in which case the new view is
    // added to it.
    return ViewDataBinding.<FragmentHotRankResultBinding>inflateInternal(inflater, R.layout.fragment_hot_rank_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotRankResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentHotRankResultBinding>inflateInternal(inflater, R.layout.fragment_hot_rank_result, null, false, component);
  }

  @NonNull
  public static FragmentHotRankResultBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from fragment_hot_rank_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotRankResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is checked against the view's tag by the base class before the binding is cast
    // to this type.
    return (FragmentHotRankResultBinding)bind(component, view, R.layout.fragment_hot_rank_result);
  }
}
