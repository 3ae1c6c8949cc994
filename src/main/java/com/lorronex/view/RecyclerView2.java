package com.lorronex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The list of a pager page inside a combined scroll area (the hot-rank pages). Like
 * {@link RecyclerView} it keeps a drag while it can scroll that way and otherwise leaves it to the
 * pager and the layouts around it; its nested scrolls reach the enclosing scroll area.
 */
public class RecyclerView2 extends RecyclerView {

    public RecyclerView2(Context context) {
        super(context);
    }

    public RecyclerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
