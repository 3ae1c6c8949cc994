/*
 * Concrete binding for fragment_live_detail_layout: it maps the inflated view tree into a 20-slot
 * array and hands the slots to the parent constructor as typed views. It also keeps the included
 * layout_live_bar binding in step with this one. A long dirty-flag mask, guarded by
 * synchronized(this), records what needs rebinding: invalidateAll and changes reported by the
 * included binding set bits, hasPendingBindings reads them, and executeBindings clears them and
 * then flushes the included binding. No view expression reads the view model here, so
 * executeBindings applies nothing to this layout's own views.
 */
package com.lorronex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorronex.news.BR;

public class FragmentLiveDetailLayoutBindingImpl extends FragmentLiveDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 20 matches the mapBindings call below: slot 0 is the root, slot 1 the
        // included bar, and slots 2 to 19 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Declares that the view in slot 0 contains one include of layout_live_bar whose binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_live_bar"},
            new int[] {1},
            new int[] {com.lorronex.news.R.layout.layout_live_bar});
        // Maps each view id to the slot that mapBindings fills with that view, and the
        // constructor's casts depend on these numbers. For example, R.id.player goes to slot 3,
        // which is cast to NormalGSYVideoPlayer and becomes the player field. Changing a slot here
        // without the matching cast puts the wrong view into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorronex.news.R.id.head_play_layout, 2);
        sViewsWithIds.put(com.lorronex.news.R.id.player, 3);
        sViewsWithIds.put(com.lorronex.news.R.id.image, 4);
        sViewsWithIds.put(com.lorronex.news.R.id.live_notice, 5);
        sViewsWithIds.put(com.lorronex.news.R.id.video_layout_sum, 6);
        sViewsWithIds.put(com.lorronex.news.R.id.iv_sum, 7);
        sViewsWithIds.put(com.lorronex.news.R.id.item_sum, 8);
        sViewsWithIds.put(com.lorronex.news.R.id.live_source_ll, 9);
        sViewsWithIds.put(com.lorronex.news.R.id.live_source_rv, 10);
        sViewsWithIds.put(com.lorronex.news.R.id.rl_type, 11);
        sViewsWithIds.put(com.lorronex.news.R.id.iv_type, 12);
        sViewsWithIds.put(com.lorronex.news.R.id.tv_type, 13);
        sViewsWithIds.put(com.lorronex.news.R.id.rl_footer, 14);
        sViewsWithIds.put(com.lorronex.news.R.id.iv_footer_type, 15);
        sViewsWithIds.put(com.lorronex.news.R.id.tv_footer_type, 16);
        sViewsWithIds.put(com.lorronex.news.R.id.tab_layout, 17);
        sViewsWithIds.put(com.lorronex.news.R.id.news_pager, 18);
        sViewsWithIds.put(com.lorronex.news.R.id.fl_content, 19);
    }

    public FragmentLiveDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLiveDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only viewTopBar, which onFieldChange
        // watches as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[18]
            , (com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lorronex.news.databinding.LayoutLiveBarBinding) bindings[1]
            );
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root.
        this.headLayout.setTag(null);
        // Links the included binding to this one so its rebinding runs through the parent.
        setContainedBinding(this.viewTopBar);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones starting mask with the single
        // bit 0x4 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh of this layout also refreshes
        // the top bar.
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
        // Pending work in the top bar counts as pending here, so callers get one answer covering
        // both layouts.
        if (viewTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.CompoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.CompoDetailViewModel ViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the top bar observes with the same lifecycle owner as this binding.
        viewTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewTopBar; every other id reports no change.
                return onChangeViewTopBar((com.lorronex.news.databinding.LayoutLiveBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopBar(com.lorronex.news.databinding.LayoutLiveBarBinding ViewTopBar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change from the top bar marks bit 0x1 and returns true, which lets
            // the base class schedule a rebind. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change reported during the flush sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
