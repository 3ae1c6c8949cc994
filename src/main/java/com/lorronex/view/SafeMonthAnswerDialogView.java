/*
 * Shows a caller-supplied view as a dialog centred on screen, full width and as tall as its
 * content, using its own style. The constructor only stores the view and two flags, and onCreate
 * applies them when the dialog is first created.
 */
package com.lorronex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorronex.common.R;

public class SafeMonthAnswerDialogView extends Dialog {
    private boolean isBackCancelable;
    private View view;
    private Context context;
    private boolean iscancelable;
    private boolean isBackCanCelable;

    /**
     * The third argument goes to setCancelable; the fourth decides whether a tap outside the
     * dialog cancels it.
     */
    public SafeMonthAnswerDialogView(Context context, View view, boolean iscancelable, boolean isBackCanCelable) {
        super(context, R.style.MySafeMonthAnswerDialog);
        this.context = context;
        this.view = view;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCanCelable);
        Window window = getWindow();
        // Centre gravity and the style are the only differences from BottomDialogView.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
