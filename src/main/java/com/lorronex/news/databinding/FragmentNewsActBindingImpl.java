/*
 * Concrete binding for fragment_news_act: it maps the inflated tree into a 12-slot array, passes
 * the slots with ids to the parent as typed views, and keeps the root RelativeLayout in a private
 * field. It has no includes and observes no local fields. After construction its dirty mask only
 * moves between 0x2 from invalidateAll and zero, and executeBindings has no view expressions to
 * apply.
 */
package com.lorronex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.BR;

public class FragmentNewsActBindingImpl extends FragmentNewsActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Maps each view id to its slot, leaving slot 0 for the root. For example,
        // R.id.swipe_refresh goes to slot 10, which the constructor casts to SmartRefreshLayout
        // for the swipeRefresh field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorronex.news.R.id.head_layout, 1);
        sViewsWithIds.put(com.lorronex.news.R.id.status_bar, 2);
        sViewsWithIds.put(com.lorronex.news.R.id.head_seach_layout, 3);
        sViewsWithIds.put(com.lorronex.news.R.id.btn_search, 4);
        sViewsWithIds.put(com.lorronex.news.R.id.iv_search, 5);
        sViewsWithIds.put(com.lorronex.news.R.id.btn_more, 6);
        sViewsWithIds.put(com.lorronex.news.R.id.btn_camera, 7);
        sViewsWithIds.put(com.lorronex.news.R.id.jianbian, 8);
        sViewsWithIds.put(com.lorronex.news.R.id.e_paper, 9);
        sViewsWithIds.put(com.lorronex.news.R.id.swipe_refresh, 10);
        sViewsWithIds.put(com.lorronex.news.R.id.news_list, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNewsActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable local fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            );
        // The root is not mapped in sViewsWithIds, so it is kept here from slot 0 rather than
        // passed to the parent.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets; during construction it replaces the
                // all-ones value from the field initializer.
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
        if (BR.viewModel == variableId) {
            // Accepts only BR.viewModel, and other ids return false. A value of another type fails
            // the cast.
            setViewModel((com.lorronex.news.viewmodel.ActViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.ActViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind, since no view in this layout reads a binding
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
