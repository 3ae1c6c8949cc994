/*
 * Shows a one-time explanation dialog before a permission-dependent action, then runs the caller's
 * callback. showPermissionDialog reads a boolean flag stored under the action string. If the flag
 * is already set, the callback runs at once. Otherwise a dialog lists one row per requested
 * permission, built by getIntentModels, and its OK button stores the flag, dismisses the dialog
 * and runs the callback. The flag is written only on OK, so the dialog keeps appearing for an
 * action until the user confirms it once.
 */
package com.lorronex.news.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorronex.common.utils.Utils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.R;
import com.lorronex.news.adapter.PermissionAdapter;
import com.lorronex.news.model.PermissionIntentModel;
import com.lorronex.view.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialog {

    /**
     * Action keys: whatever string is passed as action becomes the stored flag key, so each key
     * remembers its acknowledgement separately.
     */
    public static final String PERMISSION_SCAN = "permission_scan";
    public static final String PERMISSION_MODIFY_HEAD = "permission_modify_head";
    public static final String PERMISSION_UPDATE_MEDIA = "permission_update_media";

    public static void showPermissionDialog(Context context, String action, PermissionCallback callback, String... permissions) {
        // The default is false, so an action that has never been confirmed shows the dialog.
        boolean show = RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean(action, false);
        if (show) {
            callback.permission();
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_intent, null);
        Dialog dialog = new Dialog(context, R.style.common_style_dialog);
        // Neither back nor an outside touch closes the dialog, which leaves OK as the only exit,
        // and OK always ends in the callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Leaves 50dp of total horizontal margin; on a 1080px-wide screen at density 3 the width
        // is 1080 - 150 = 930px.
        lp.width = (int) (Utils.getScreenWidth(context) - Utils.dp2px(context, 50));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        RecyclerView rlv = view.findViewById(R.id.rlv);
        rlv.setLayoutManager(new LinearLayoutManager(context));

        List<PermissionIntentModel> intentModels = getIntentModels(permissions);
        rlv.setAdapter(new PermissionAdapter(R.layout.item_permission_intent, intentModels));

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before the callback runs, so any later call for the same
                // action skips the dialog.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put(action, true);
                dialog.dismiss();
                callback.permission();
            }
        });
        dialog.show();
    }

    /**
     * Maps each permission string to a name-and-description row, keeping the given order; an
     * unrecognised permission still adds a row, without setting its name or content.
     */
    private static List<PermissionIntentModel> getIntentModels(String[] permissions) {
        List<PermissionIntentModel> models = new ArrayList<>();
        for (String permission : permissions) {
            PermissionIntentModel model = new PermissionIntentModel();
            switch (permission) {
                case Manifest.permission.CAMERA:
                    model.setName("摄像头");
                    model.setContent("用于示例资讯客户端拍照、扫码、视频录制等场景");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    model.setName("存储空间");
                    model.setContent("用于示例资讯客户端对图片、视频、音频的读取、发送以及保存的场景");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    model.setName("录音");
                    model.setContent("用于示例资讯客户端录音、录制视频等场景");
                    break;
                default:
                    break;
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Runs when the action may proceed: immediately if the action was already acknowledged, or
     * after OK is pressed.
     */
    public interface PermissionCallback {
        void permission();
    }

}
