/*
 * Concrete binding for fragment_hot_rank: it locates the tagged views once, hands them to the
 * parent's constructor and keeps a bit mask that says whether a rebind is pending. The public
 * constructor calls mapBindings, which walks the inflated tree and fills a five-slot array. Slot 0
 * is the root LinearLayoutCompat and slots 1 to 4 follow the id map. invalidateAll marks the
 * binding dirty and schedules executeBindings, which sets no view property from the view model and
 * only clears the mask.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.common.widget.NestedScrollableHost;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.view.scroll.ComboScrollLayout;
import com.lorronex.news.viewmodel.NewsColumnViewModel;

public class FragmentHotRankBindingImpl extends FragmentHotRankBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The number is the array slot mapBindings fills, so R.id.tabLayout lands in bindings[1],
    // which the private constructor casts to TabLayout; a changed slot here needs the matching
    // cast changed below.
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.rootView, 2);
    sViewsWithIds.put(R.id.contentView, 3);
    sViewsWithIds.put(R.id.news_pager, 4);
  }

  private final LinearLayoutCompat mboundView0;

  /**
   * Starts with every bit set, so the binding counts as dirty until the constructor's
   * invalidateAll narrows it.
   */
  private long mDirtyFlags = -1L;

  public FragmentHotRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: the root in slot 0 plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentHotRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lorronex.common.widget.NestedScrollableHost) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        , (com.lorronex.news.view.scroll.ComboScrollLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag mapBindings read from the root view, then setRootTag links the root to this
    // binding so a later bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero mask makes hasPendingBindings return true until executeBindings sets it back
        // to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
    // was not set.
    if (BR.viewModel == variableId) {
      setViewModel((com.lorronex.news.viewmodel.NewsColumnViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lorronex.news.viewmodel.NewsColumnViewModel ViewModel) {
    // Stores the model without touching mDirtyFlags or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
