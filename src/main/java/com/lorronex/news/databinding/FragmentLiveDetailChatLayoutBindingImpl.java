/*
 * Concrete binding for fragment_live_detail_chat_layout. It maps the inflated tree into a
 * five-slot array, casts the slots into the parent's view fields and tracks a pending-rebind mask.
 * Slot 0 is the root ConstraintLayout and slots 1 to 4 come from the id map. setViewModel only
 * stores the CommentVM, and executeBindings clears the mask without setting any view property.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.viewmodel.CommentVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentLiveDetailChatLayoutBindingImpl extends FragmentLiveDetailChatLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Values are array slots: swipe_refresh goes to bindings[1] and becomes swipeRefresh, and
    // iv_nodata goes to bindings[4] and becomes ivNodata; the constructor's casts must follow
    // these slots.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.rv_list, 2);
    sViewsWithIds.put(R.id.cl_nodata, 3);
    sViewsWithIds.put(R.id.iv_nodata, 4);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding counts as dirty until invalidateAll narrows the mask.
   */
  private long mDirtyFlags = -1L;

  public FragmentLiveDetailChatLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root slot plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLiveDetailChatLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag mapBindings read from the root, then setRootTag links the root to this binding
    // so bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero mask keeps hasPendingBindings true until executeBindings resets it.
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
    // Only BR.viewModel is accepted; any other id returns false to show the variable was not set.
    if (BR.viewModel == variableId) {
      setViewModel((com.lorronex.news.viewmodel.CommentVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lorronex.news.viewmodel.CommentVM ViewModel) {
    // Stores the model without changing mDirtyFlags or requesting a rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole pass, after which hasPendingBindings returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
