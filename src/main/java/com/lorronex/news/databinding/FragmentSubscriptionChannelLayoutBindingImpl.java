/*
 * Supplies the concrete binding for the media account screen. mapBindings fills a fourteen-slot
 * array from sViewsWithIds, and the private constructor casts the slots into the parent's thirteen
 * view fields, tags the root and schedules a first rebind. A shared dirty-flag word, guarded by
 * this object's monitor, tracks pending work: invalidateAll sets 0x4 and executeBindings clears
 * everything. setVariable routes BR.viewModel and BR.followVM to setters that only store the
 * references.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.BR;
import com.lorronex.news.R;

/**
 * Shaped like the data-binding compiler's output for layout/fragment_subscription_channel_layout.xml: no binding expressions,
 * so it only collects the views and stores the variables.
 */
public class FragmentSubscriptionChannelLayoutBindingImpl extends FragmentSubscriptionChannelLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root CoordinatorLayout; the thirteen ids below use slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_fens, 6);
        sViewsWithIds.put(R.id.tv_public, 7);
        sViewsWithIds.put(R.id.tv_btn, 8);
        sViewsWithIds.put(R.id.view_bg_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_title_top, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.list_view, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSubscriptionChannelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root slot plus thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionChannelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so slots come out of order; for example
        // listView is slot 13 and tvBtn slot 8.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then stores this binding on the view so bind
        // can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so a first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 belong to viewModel and followVM, which leaves 0x4 as the
                // full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the three bits being set counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are checked in turn: BR.viewModel first, then BR.followVM. A matching id stores
        // the value and returns true, while any other id returns false; a value of the wrong type
        // throws ClassCastException at its cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.MediaListViewModel) variable);
        }
        else if (BR.followVM == variableId) {
            setFollowVM((com.lorronex.news.viewmodel.FollowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.MediaListViewModel ViewModel) {
        // Stores only the reference; no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    public void setFollowVM(@Nullable com.lorronex.news.viewmodel.FollowVM FollowVM) {
        // Same as setViewModel: this stores the reference and leaves the dirty flags untouched.
        this.mFollowVM = FollowVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all three bits, so hasPendingBindings stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): followVM
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
