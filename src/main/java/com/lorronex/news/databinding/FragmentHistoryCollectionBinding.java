/*
 * Holds direct references to the five views with ids in R.layout.fragment_history_collection (an
 * EditText, a RecyclerView and three TextViews) and offers static factories that build the
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Both bind overloads end in the base-class bind with the same id. A caller only chooses between
 * inflating new views and wrapping views that already exist.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;

/**
 * Binding for R.layout.fragment_history_collection. Fields for the views with ids; no variables.
 */
public abstract class FragmentHistoryCollectionBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so it points at the same
   * view for the whole life of the binding.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSearch;

  /**
   * The subclass passes the views in the order the parameters are declared here, not in layout
   * order, so a caller must keep that order when adding or removing a view.
   */
  protected FragmentHistoryCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      RecyclerView rvList,
      TextView tvDelete,
      TextView tvEdit,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSearch = tvSearch;
  }

  /**
   * Supplies the library's default component. When attachToRoot is true the inflated root is added
   * to root; when it is false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal inflate this layout and return the binding typed as this
    // class.
    return ViewDataBinding.<FragmentHistoryCollectionBinding>inflateInternal(inflater, R.layout.fragment_history_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, which passes a null parent and false, so layout parameters
    // declared on the XML root are not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryCollectionBinding>inflateInternal(inflater, R.layout.fragment_history_collection, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one; the tree is expected to come
   * from this same layout id.
   */
  public static FragmentHistoryCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHistoryCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, hence the cast.
    return (FragmentHistoryCollectionBinding)bind(component, view, R.layout.fragment_history_collection);
  }
}
