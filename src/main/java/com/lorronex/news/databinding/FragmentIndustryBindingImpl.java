/*
 * Concrete binding for fragment_industry that maps its own views and also owns the included title
 * bar's binding, keeping the two in step. mapBindings fills six slots: the root in 0, the
 * layout_bar include's binding in 1, and the tabbed views in 2 to 5. iTitle is registered both as
 * a contained binding and as local field 0, so a whole-object change reported by it sets bit 0x1
 * and leads to a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the call on to iTitle, so the parent and the included bar are bound together.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.common.widget.NestedScrollableHost;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.view.scroll.ComboScrollLayout;
import com.lorronex.news.viewmodel.NewsColumnViewModel;

public class FragmentIndustryBindingImpl extends FragmentIndustryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Sized to the same six slots that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Under the view at index 0, the include tagged layout_bar is inflated from
    // R.layout.layout_bar and its binding goes in slot 1, so bindings[1] holds a LayoutBarBinding
    // rather than a plain View.
    sIncludes.setIncludes(0, 
      new String[] {"layout_bar"},
      new int[] {1},
      new int[] {R.layout.layout_bar});
    // Id-mapped views start at slot 2 because slot 1 is taken by the include.
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.rootView, 3);
    sViewsWithIds.put(R.id.contentView, 4);
    sViewsWithIds.put(R.id.news_pager, 5);
  }

  private final LinearLayoutCompat mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentIndustryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 covers the root, the include and four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentIndustryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, index 0, watches iTitle and matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (com.lorronex.common.widget.NestedScrollableHost) bindings[4]
        , (com.lorronex.news.databinding.LayoutBarBinding) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (com.lorronex.news.view.scroll.ComboScrollLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
    // Makes iTitle send its rebind requests through this binding instead of scheduling on its own.
    setContainedBinding(this.iTitle);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses a bit apart from 0x1, which onChangeITitle sets, so the two sources of dirtiness
        // stay distinct.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so after this both bindings report pending work until the next
    // pass.
    iTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here: with this mask at 0 but iTitle dirty, the
    // method still returns true.
    if (iTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.lorronex.news.viewmodel.NewsColumnViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lorronex.news.viewmodel.NewsColumnViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the included bar observes with the fragment's lifecycle as well.
    iTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is iTitle, so the object is cast to LayoutBarBinding.
        return onChangeITitle((com.lorronex.news.databinding.LayoutBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeITitle(LayoutBarBinding ITitle, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty and returns true to ask for a
    // rebind; any single-property id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs iTitle's pending bindings right after clearing this mask, within the same pass.
    executeBindingsOn(iTitle);
  }
}
