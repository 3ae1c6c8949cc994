/*
 * Shows a caller-supplied view as a dialog pinned to the bottom of the screen, full width with a
 * height that follows the content. The constructor only stores the view and two flags, and
 * onCreate applies them, so they take effect when the dialog is first created.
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

public class BottomDialogView extends Dialog {

    private boolean isBackCancelable;
    private View view;
    private Context context;
    private boolean iscancelable;
    private boolean isBackCanCelable;

    /**
     * The third argument goes to setCancelable; the fourth decides whether a tap outside the
     * dialog cancels it.
     */
    public BottomDialogView(Context context, View view, boolean iscancelable, boolean isBackCanCelable) {
        super(context, R.style.MyDBottomialog);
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
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();

        // These LinearLayout constants are the values inherited from ViewGroup.LayoutParams, so
        // the window spans the screen width and wraps its content's height.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

}
