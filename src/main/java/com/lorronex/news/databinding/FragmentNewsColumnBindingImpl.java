/*
 * Binds the fragment_news_column layout. The constructor maps its tree into a 22-slot array, casts
 * each slot to its view type for the superclass and marks the binding dirty. The viewModel
 * variable reached through setVariable is only stored, because no expression reads it, so
 * executeBindings just clears mDirtyFlags. The flag bits are read and written under
 * synchronized(this), so invalidateAll, hasPendingBindings and executeBindings see a consistent
 * value.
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
 * Shaped like the data-binding compiler's output for layout/fragment_news_column.xml: no binding expressions,
 * so it only collects the views and stores the variables.
 */
public class FragmentNewsColumnBindingImpl extends FragmentNewsColumnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so the 21 ids take slots 1 to 21 and the array length passed below is 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.head_img1, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.head_seach_layout, 4);
        sViewsWithIds.put(R.id.jianbian, 5);
        sViewsWithIds.put(R.id.e_paper, 6);
        sViewsWithIds.put(R.id.btn_camera, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.banner_search, 10);
        sViewsWithIds.put(R.id.bg_layout, 11);
        sViewsWithIds.put(R.id.tab_bg_bottom, 12);
        sViewsWithIds.put(R.id.btn_more, 13);
        sViewsWithIds.put(R.id.add_column, 14);
        sViewsWithIds.put(R.id.channel_glide_relative_layout, 15);
        sViewsWithIds.put(R.id.news_column_list_view, 16);
        sViewsWithIds.put(R.id.news_pager, 17);
        sViewsWithIds.put(R.id.fab_parent, 18);
        sViewsWithIds.put(R.id.fab, 19);
        sViewsWithIds.put(R.id.fab_button, 20);
        sViewsWithIds.put(R.id.fab_close, 21);
    }

    public FragmentNewsColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewsColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow sViewsWithIds: for example, R.id.news_pager was put at 17, so
        // bindings[17] is cast to ViewPager2; a layout whose view at that id has another type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (com.youth.banner.Banner) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.lorronex.view.FloatingButton) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.lorronex.view.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the layout tag that mapBindings used to find the root view, before setRootTag
        // tags the root so the view can be traced back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit the flag mapping lists as null and stands for a full rebind;
                // requestRebind then schedules executeBindings, which resets it to 0.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller learns this
        // layout has no such variable, and a value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.NewsColumnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.NewsColumnViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, because no
        // expression in this layout reads it.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
