/*
 * Collects the root LinearLayout and five id'd views into one binding and stores the two models.
 * mapBindings fills a six-slot array from sViewsWithIds, the private constructor hands slots 1 to
 * 5 to the parent in its parameter order, and invalidateAll schedules a first pass. No view reads
 * either model, so executeBindings only clears the dirty bits and setVariable just routes a BR id
 * to the matching setter.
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
 * Shaped like the data-binding compiler's output for layout/fragment_city_switch_list.xml: no binding expressions,
 * so it only collects the views and stores the variables.
 */
public class FragmentCitySwitchListBindingImpl extends FragmentCitySwitchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_return, 1);
        sViewsWithIds.put(R.id.details_textview_title, 2);
        sViewsWithIds.put(R.id.text_item_gps, 3);
        sViewsWithIds.put(R.id.host_city_list_item, 4);
        sViewsWithIds.put(R.id.host_region_list_item, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCitySwitchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCitySwitchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent: text_item_gps sits in slot 3 but is passed last,
        // after the two lists in slots 4 and 5. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "null" bit 0x4 is set; bits 0x1 and 0x2 for the two variables stay
                // clear.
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
        // Any other id returns false so the caller knows the variable is not part of this layout;
        // a matched id with an object of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.NewsListViewModel) variable);
        }
        else if (BR.locationModel == variableId) {
            setLocationModel((com.lorronex.news.viewmodel.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.NewsListViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    public void setLocationModel(@Nullable com.lorronex.news.viewmodel.LocationViewModel LocationModel) {
        this.mLocationModel = LocationModel;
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
        flag 1 (0x2L): locationModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
