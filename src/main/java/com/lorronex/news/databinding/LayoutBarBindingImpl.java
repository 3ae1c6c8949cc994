/*
 * Builds the title-bar binding. mapBindings collects the root RelativeLayout and five views into a
 * six-slot array, and the private constructor casts each slot into the matching LayoutBarBinding
 * field, then marks the binding dirty. The layout declares no variables, so setVariable rejects
 * every id and executeBindings only clears the flag.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.R;

/**
 * Shaped like the data-binding compiler's output for layout/layout_bar.xml: no binding expressions,
 * so it only collects the views.
 */
public class LayoutBarBindingImpl extends LayoutBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        // Slot numbers follow this table. For example, top_title is 2, so bindings[2] becomes the
        // topTitle argument, and rl_right_voice is 3, which feeds rlRightVoice.
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.rl_right_voice, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.rl_right_more, 5);
    }

    public LayoutBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is itself the headLayout field, so its tag is cleared through that field rather
        // than through a separate mboundView0.
        this.headLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1L and schedules a pass whose executeBindings
        // sets them to 0. After that, hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
