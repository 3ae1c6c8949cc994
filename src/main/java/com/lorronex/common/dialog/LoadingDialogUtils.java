/*
 * Shows the app's dialogs from one shared instance. The loading dialog is built in code, as a
 * spinner and a text on a dark panel, and kept in a single field, so show and dismiss act on the
 * same dialog whoever calls them. show either keeps or replaces the current loading dialog,
 * depending on which activity owns it, and dismiss always clears the field. The two prompt dialogs
 * are standard AlertDialogs that only their buttons can close, and they are not tracked.
 */
package com.lorronex.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lorronex.common.utils.Utils;

/**
 * The app's common dialogs: the loading dialog (one at a time, closed by dismiss()), a two-button
 * message dialog and the dialog that explains a refused permission.
 */
public class LoadingDialogUtils {

    private static final LoadingDialogUtils INSTANCE = new LoadingDialogUtils();

    /**
     * The loading dialog last shown. It can still be set after the user closes it with the back
     * key; isShowing is then false, and the next show builds a new one.
     */
    private Dialog mLoadingDialog;

    private LoadingDialogUtils() {
    }

    public static LoadingDialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 显示加载框；已显示时不重复显示
     */
    public void show(Context context) {
        // A null context or a finishing activity gets no dialog and no error.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // If the caller owns the dialog, or it has no owner because it was shown from a
            // non-activity context, the dialog already showing is kept; a dialog owned by another
            // activity is closed and replaced.
            Activity owner = mLoadingDialog.getOwnerActivity();
            if (owner == null || owner == context) {
                return;
            }
            dismiss();
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = Utils.dp2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);
        Dialog dialog = new Dialog(context);
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Stored before show(), so a dismiss() called right after still finds it.
        mLoadingDialog = dialog;
        dialog.show();
    }

    /**
     * 关闭加载框
     */
    public void dismiss() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
            // Cleared even when closing failed, so the next show starts fresh.
            mLoadingDialog = null;
        }
    }

    /**
     * 两个按钮的提示框
     */
    public void showMessage(FragmentActivity activity, String title, String message, String cancelText, String okText,
                            DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A button with a null listener still closes the dialog; no other way out exists.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, cancelListener)
                .setPositiveButton(okText, okListener)
                .setCancelable(false)
                .show();
    }

    /**
     * 权限被拒绝时说明用途的提示框：取消，或去授权
     */
    public void showPermissionDialog(Context context, String message, DialogInterface.OnClickListener cancelListener,
                                     DialogInterface.OnClickListener okListener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", cancelListener)
                .setPositiveButton("去授权", okListener)
                .setCancelable(false)
                .show();
    }
}
