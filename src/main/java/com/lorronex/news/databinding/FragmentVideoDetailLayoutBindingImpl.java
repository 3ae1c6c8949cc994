/*
 * Ties the video detail layout's views to this binding. mapBindings walks the inflated tree into a
 * six-slot array: the root goes in slot 0, the five id'd views go in the slots set in
 * sViewsWithIds, and slots 1 to 5 become the parent's view fields. Two view models can be stored,
 * but no view reads them, so executeBindings only clears mDirtyFlags. That flag word is the state
 * that invalidateAll, hasPendingBindings and executeBindings share under synchronized(this).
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
 * Shaped like the data-binding compiler's output for layout/fragment_video_detail_layout.xml: no binding expressions,
 * so it only collects the views and stores the variables.
 */
public class FragmentVideoDetailLayoutBindingImpl extends FragmentVideoDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the array passed to mapBindings needs the largest slot
        // plus one, 5 + 1 = 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, not the viewModel or commModel bits. executeBindings
                // tests no bit, so any nonzero value just marks a pass as pending.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.lorronex.news.viewmodel.CompoDetailViewModel) variable);
        }
        else if (BR.commModel == variableId) {
            setCommModel((com.lorronex.news.viewmodel.ToolsNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.CompoDetailViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, since no view
        // in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    public void setCommModel(@Nullable com.lorronex.news.viewmodel.ToolsNewsViewModel CommModel) {
        this.mCommModel = CommModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): commModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
