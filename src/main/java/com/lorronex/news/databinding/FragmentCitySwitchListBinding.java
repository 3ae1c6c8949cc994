/*
 * Declares the binding type for the city switch layout: final references to five views and two
 * bindable model slots. A concrete subclass looks the views up, passes them to the constructor and
 * implements the two setters that fill mViewModel and mLocationModel; the getters return those
 * fields, null until set. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_city_switch_list and cast the
 * result to this type.
 */
package com.lorronex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.viewmodel.LocationViewModel;
import com.lorronex.news.viewmodel.NewsListViewModel;

/**
 * Binding for R.layout.fragment_city_switch_list: the city picker: current location and the hot city and region grids.
 */
public abstract class FragmentCitySwitchListBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so each keeps pointing at the same view
   * for the binding's life.
   */
  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final TextView detailsTextviewTitle;

  @NonNull
  public final RecyclerView hostCityListItem;

  @NonNull
  public final RecyclerView hostRegionListItem;

  @NonNull
  public final TextView textItemGps;

  @Bindable
  protected NewsListViewModel mViewModel;

  @Bindable
  protected LocationViewModel mLocationModel;

  /**
   * Subclasses must pass the views in exactly this parameter order, which need not match the order
   * of their binding slots.
   */
  protected FragmentCitySwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnReturn,
      TextView detailsTextviewTitle,
      RecyclerView hostCityListItem,
      RecyclerView hostRegionListItem,
      TextView textItemGps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReturn = btnReturn;
    this.detailsTextviewTitle = detailsTextviewTitle;
    this.hostCityListItem = hostCityListItem;
    this.hostRegionListItem = hostRegionListItem;
    this.textItemGps = textItemGps;
  }

  public abstract void setViewModel(@Nullable NewsListViewModel viewModel);

  @Nullable
  public NewsListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLocationModel(@Nullable LocationViewModel locationModel);

  @Nullable
  public LocationViewModel getLocationModel() {
    return mLocationModel;
  }

  @NonNull
  public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCitySwitchListBinding>inflateInternal(inflater, R.layout.fragment_city_switch_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCitySwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view comes back unparented for the
    // caller to attach.
    return ViewDataBinding.<FragmentCitySwitchListBinding>inflateInternal(inflater, R.layout.fragment_city_switch_list, null, false, component);
  }

  public static FragmentCitySwitchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCitySwitchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from this layout; the result is cast to this type.
    return (FragmentCitySwitchListBinding)bind(component, view, R.layout.fragment_city_switch_list);
  }
}
