/*
 * Concrete binding for fragment_tab_my_setting. A static table maps each view id to a slot. The
 * public constructor has mapBindings walk the inflated tree into a 50-slot array, and the private
 * constructor casts those slots into the base class's view fields. Dirty state lives in
 * mDirtyFlags: it starts with every bit set, invalidateAll sets it to 0x4, executeBindings zeroes
 * it, and hasPendingBindings reads it. setVariable routes BR ids to the two setters, which only
 * store the models, and executeBindings writes nothing to the views.
 */
package com.lorronex.news.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorronex.news.BR;
import com.lorronex.news.R;

public class FragmentTabMySettingBindingImpl extends FragmentTabMySettingBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve as separate bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 49, with slot 0 taken by the root, so the array size passed to
        // mapBindings (50) is one more than the highest slot. Adding an id here means raising that
        // count and adding a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_img1, 1);
        sViewsWithIds.put(R.id.rl_scan, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.my_message, 4);
        sViewsWithIds.put(R.id.rl_user, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.reUser, 7);
        sViewsWithIds.put(R.id.ll_username, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.tagList, 11);
        sViewsWithIds.put(R.id.tv_sign_in, 12);
        sViewsWithIds.put(R.id.ll_count, 13);
        sViewsWithIds.put(R.id.ll_comment, 14);
        sViewsWithIds.put(R.id.tvWorks, 15);
        sViewsWithIds.put(R.id.tvPraise, 16);
        sViewsWithIds.put(R.id.llFans, 17);
        sViewsWithIds.put(R.id.tvFans, 18);
        sViewsWithIds.put(R.id.ll_follow, 19);
        sViewsWithIds.put(R.id.tvAttention, 20);
        sViewsWithIds.put(R.id.ll_collect, 21);
        sViewsWithIds.put(R.id.ll_activity, 22);
        sViewsWithIds.put(R.id.ll_integral, 23);
        sViewsWithIds.put(R.id.ll_history, 24);
        sViewsWithIds.put(R.id.cl_service, 25);
        sViewsWithIds.put(R.id.rl_service, 26);
        sViewsWithIds.put(R.id.ll_service_more, 27);
        sViewsWithIds.put(R.id.arrow_more, 28);
        sViewsWithIds.put(R.id.rlv_service, 29);
        sViewsWithIds.put(R.id.rl_add_media, 30);
        sViewsWithIds.put(R.id.banner, 31);
        sViewsWithIds.put(R.id.rl_font_size, 32);
        sViewsWithIds.put(R.id.tv_font_size, 33);
        sViewsWithIds.put(R.id.iv_font_size, 34);
        sViewsWithIds.put(R.id.rl_night, 35);
        sViewsWithIds.put(R.id.switch_night, 36);
        sViewsWithIds.put(R.id.rl_clear_cache, 37);
        sViewsWithIds.put(R.id.tv_clear_cache, 38);
        sViewsWithIds.put(R.id.iv_clear_cache, 39);
        sViewsWithIds.put(R.id.rl_push, 40);
        sViewsWithIds.put(R.id.switch_push, 41);
        sViewsWithIds.put(R.id.rl_security, 42);
        sViewsWithIds.put(R.id.rl_invitation_code, 43);
        sViewsWithIds.put(R.id.rl_about, 44);
        sViewsWithIds.put(R.id.rl_personal_data, 45);
        sViewsWithIds.put(R.id.rl_suggestions, 46);
        sViewsWithIds.put(R.id.rl_version_detection, 47);
        sViewsWithIds.put(R.id.tv_version_detection, 48);
        sViewsWithIds.put(R.id.iv_version_detection, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings searches the tree under root for every id in sViewsWithIds and returns an array
     * in which slot n holds the view whose id maps to n; slot 0 holds the root itself.
     */
    public FragmentTabMySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentTabMySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange declining every change. Each following cast follows the base constructor's
        // parameter order, not slot order: slot 28 (arrow_more) comes first for arrowMore, and
        // slot 15 (tvWorks) comes last. A slot holding a view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[28]
            , (com.youth.banner.Banner) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.Switch) bindings[36]
            , (android.widget.Switch) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[15]
            );
        // The root ConstraintLayout from slot 0 is kept in a private field rather than exposed
        // like the other views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag once mapping is done; setRootTag then records this binding on
        // the root so library lookups from the view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The 64-bit flag is written under the same lock that hasPendingBindings and
        // executeBindings use. Plain long writes are not guaranteed atomic in Java, so the lock
        // keeps readers from seeing a torn value.
        synchronized(this) {
                // 0x4 is a single nonzero bit, and any nonzero mask makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x4L;
        }
        // Asks the base class to run executeBindings later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means invalidateAll has run since the last executeBindings cleared
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.downloadModel and BR.viewModel are accepted. Any other id returns false, so a
        // caller can tell the value was ignored. A value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.downloadModel == variableId) {
            setDownloadModel((com.lorronex.common.viewModel.DownloadViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.lorronex.news.viewmodel.SettingLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadModel(@Nullable com.lorronex.common.viewModel.DownloadViewModel DownloadModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so this call
        // does not refresh any view.
        this.mDownloadModel = DownloadModel;
    }
    @Override
    public void setViewModel(@Nullable com.lorronex.news.viewmodel.SettingLoginViewModel ViewModel) {
        // Like setDownloadModel, it keeps the model for getViewModel and triggers nothing else.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every change report is
        // declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass: no view property is written, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
