/*
 * Binds the affairs tab layout: the slot tables built once in the static block tell mapBindings
 * where the root LinearLayout, the included bar binding and the list RecyclerView land, and the
 * constructor passes those slots to the base class. State is the mDirtyFlags bitmask, always
 * touched under synchronized(this). invalidateAll and onChangeViewTopBar set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the bar's own
 * bindings. Lifecycle owner and invalidation are forwarded to the included bar so both bindings
 * move together.
 */
package com.lorronex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorronex.BR;
import com.lorronex.R;

/**
 * Shaped like the data-binding compiler's output for layout/fragment_tab_affairs.xml: no binding expressions,
 * so it only collects the views, stores the variables and runs the included bindings.
 */
public class FragmentTabAffairsBindingImpl extends FragmentTabAffairsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 is the length of the bindings array every instance gets from mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits in slot 0, the root view; the layout_bar binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar"},
            new int[] {1},
            new int[] {com.lorronex.news.R.layout.layout_bar});
        sViewsWithIds = new SparseIntArray();
        // list_view goes to slot 2, so bindings[2] becomes the RecyclerView argument below.
        sViewsWithIds.put(R.id.list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabAffairsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills Object[3]: [0] the root LinearLayout, [1] the bar
        // binding, [2] the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabAffairsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable field; field 0 is the bar binding, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorronex.news.databinding.LayoutBarBinding) bindings[1]
            );
        // Makes this binding the bar's container, so a rebind the bar requests is handled through
        // this binding.
        setContainedBinding(this.viewTopBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so the binding can be looked up again from the view.
        setRootTag(root);
        // The field initializer left all bits set; this narrows them to 0x4 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping at the end, the whole-layout bit.
                mDirtyFlags = 0x4L;
        }
        // Marks the included bar dirty too, so a full invalidation reaches both bindings.
        viewTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings mDirtyFlags is 0, but this still returns true while the
        // bar has work queued.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.AffairsViewModel) variable);
        }
        else {
            // Any id other than viewModel is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.AffairsViewModel ViewModel) {
        // Only stores the reference: no dirty bit and no rebind, since executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopBar((com.lorronex.news.databinding.LayoutBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(com.lorronex.news.databinding.LayoutBarBinding ViewTopBar, int fieldId) {
        // Only a whole-object change of the bar sets flag 0 (0x1); returning true makes the base
        // class request a rebind.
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
            // Cleared before the work, so a change arriving during the run sets its bit again and
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
