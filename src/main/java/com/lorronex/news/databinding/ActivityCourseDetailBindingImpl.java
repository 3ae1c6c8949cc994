/*
 * Implements the course detail binding for a layout with views and one include but no binding
 * expressions. The static block maps 20 ids to slots 1 to 20 and the customer-service include to
 * slot 21. mapBindings fills Object[22] from that, and the constructor passes the slots to the
 * base class in its parameter order. mDirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll and onChangeLayoutCustomerService and zeroed by executeBindings. Invalidation,
 * pending checks, lifecycle owner and execution are each forwarded to the included binding.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorronex.news.BR;
import com.lorronex.news.R;

/**
 * Shaped like the data-binding compiler's output for layout/activity_course_detail.xml: no binding expressions,
 * so it only collects the views, stores the variables and runs the included bindings.
 */
public class ActivityCourseDetailBindingImpl extends ActivityCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 for the root, 1 to 20 for id'd views, 21 for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits in the root (slot 0), and its binding is stored in slot 21.
        sIncludes.setIncludes(0, 
            new String[] {"layout_customer_service"},
            new int[] {21},
            new int[] {R.layout.layout_customer_service});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the views' order in the layout, not field names; the constructor's
        // casts use these numbers.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_hour_value, 4);
        sViewsWithIds.put(R.id.tv_chapter_value, 5);
        sViewsWithIds.put(R.id.tv_lesson_value, 6);
        sViewsWithIds.put(R.id.iv_people1, 7);
        sViewsWithIds.put(R.id.iv_people2, 8);
        sViewsWithIds.put(R.id.iv_people3, 9);
        sViewsWithIds.put(R.id.tv_stat, 10);
        sViewsWithIds.put(R.id.tv_nav_learned, 11);
        sViewsWithIds.put(R.id.tv_learned_time, 12);
        sViewsWithIds.put(R.id.fl_catalog, 13);
        sViewsWithIds.put(R.id.tv_nav_catalog, 14);
        sViewsWithIds.put(R.id.line_catalog, 15);
        sViewsWithIds.put(R.id.fl_detail, 16);
        sViewsWithIds.put(R.id.tv_nav_detail, 17);
        sViewsWithIds.put(R.id.line_detail, 18);
        sViewsWithIds.put(R.id.fragment_view_pager, 19);
        sViewsWithIds.put(R.id.contact_service, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits root once and fills each slot named in the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots jump: bindings[20]
        // becomes contactService, and tvChapterValue gets bindings[5] while tvHourValue gets
        // bindings[4]. 1 is the local field count, field 0 being the include.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.lorronex.news.databinding.LayoutCustomerServiceBinding) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Makes this binding the include's container, so a rebind the include requests goes
        // through this one.
        setContainedBinding(this.layoutCustomerService);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit, and it replaces the all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        // Marks the included binding dirty too, so one full invalidation covers both.
        layoutCustomerService.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings mDirtyFlags is 0, yet this is true while the include
        // still has work queued.
        if (layoutCustomerService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only accepted id; for any other id setVariable returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorronex.news.viewmodel.CourseDetailViewModel ViewModel) {
        // Only stores the view model; nothing here is rebound from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        layoutCustomerService.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the include; any other id returns false and triggers nothing.
                return onChangeLayoutCustomerService((com.lorronex.news.databinding.LayoutCustomerServiceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCustomerService(com.lorronex.news.databinding.LayoutCustomerServiceBinding LayoutCustomerService, int fieldId) {
        // Only a whole-object change sets flag 0 (0x1); true asks the base class to rebind.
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
            // Zeroed before the work, so a change made during the run sets its bit again.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this binding's pass.
        executeBindingsOn(layoutCustomerService);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCustomerService
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
