/*
 * Base fragment for WebView pages that answers the page's file inputs with the app's media picker.
 * mWebChromeClient stores the pending WebView callback: mValueCallback for the single-Uri
 * openFileChooser overloads, mFilePathCallback for onShowFileChooser. It maps the accept type to
 * an image, video or audio picker and calls openImageActivity, which shows an explanation dialog
 * and then requests media permission. On grant, a console obtained through ARouter opens the
 * picker with RESULT_CODE. onActivityResult hands the first selected item back to the pending
 * callback and clears it, while a denied or blocked permission answers both callbacks with null.
 */
package com.lorronex.news.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.permission.PermissionFactory;
import com.lorronex.common.permission.PermissionInfoUtils;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.utils.PermissionDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWebViewFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseDetailFragment<V, VM> {

    protected AgentWeb mAgentWeb;

    /**
     * At most one request is meant to be pending. Each callback is answered once and then nulled,
     * because WebView won't open another chooser until it has received a value.
     */
    protected ValueCallback<Uri> mValueCallback;
    protected ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Request code passed to the picker and filtered on in onActivityResult.
     */
    protected static final int RESULT_CODE = 10000;
    /**
     * Last picker result. onActivityResultAboveL reads this field rather than its own parameter.
     */
    protected ArrayList<LocalMedia> selectList;

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mValueCallback = valueCallback;
            openImageActivity(SelectMimeType.ofImage());
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mValueCallback = valueCallback;
            if (acceptType != null) {
                if (acceptType.contains("image")) {
                    openImageActivity(SelectMimeType.ofImage());
                } else if (acceptType.contains("video")) {
                    openImageActivity(SelectMimeType.ofVideo());
                } else if (acceptType.contains("audio")) {
                    openImageActivity(SelectMimeType.ofAudio());
                } else {
                    openImageActivity(SelectMimeType.ofImage());
                }
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mValueCallback = valueCallback;
            if (acceptType != null) {
                if (acceptType.contains("image")) {
                    openImageActivity(SelectMimeType.ofImage());
                } else if (acceptType.contains("video")) {
                    openImageActivity(SelectMimeType.ofVideo());
                } else if (acceptType.contains("audio")) {
                    openImageActivity(SelectMimeType.ofAudio());
                } else {
                    openImageActivity(SelectMimeType.ofImage());
                }
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
            mFilePathCallback = filePathCallback;
            // Returning true tells WebView the app will deliver the result. On this branch no
            // picker opens and mFilePathCallback stays stored.
            if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null) {
                return true;
            } else {
                for (String acceptType : fileChooserParams.getAcceptTypes()) {
                    if (acceptType == null) continue;
                    if (acceptType.contains("image")) {
                        openImageActivity(SelectMimeType.ofImage());
                        return true;
                    } else if (acceptType.contains("video")) {
                        openImageActivity(SelectMimeType.ofVideo());
                        return true;
                    } else if (acceptType.contains("audio")) {
                        openImageActivity(SelectMimeType.ofAudio());
                        return true;
                    }
                }
                openImageActivity(SelectMimeType.ofAll());
                return true;
            }
        }
    };


    private void openImageActivity(int type) {
        // First shows the explanation dialog keyed "permission_update_media". Only its callback
        // goes on to the system permission request.
        PermissionDialog.showPermissionDialog(getActivity(), "permission_update_media", new PermissionDialog.PermissionCallback() {
            @Override
            public void permission() {
                permissionUpdate(type);
            }
        }, Constant.MEDIA_PERMISSION);
    }

    private void permissionUpdate(int type) {
        PermissionFactory.getPermissionFactory().requestPermissionFragment(this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
                // If the ARouter route yields no console, the picker never opens and the stored
                // callback is left unanswered.
                CommunityConsoleI console = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
                if (console != null) {
                    console.selectPics(RESULT_CODE, getActivity(), type);
                }
            }

            @Override
            public void denied() {
                // Answering with null releases the page's file input, so it can ask again later.
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                LoadingDialogUtils.getInstance().showPermissionDialog(getContext(),
                        PermissionInfoUtils.getITEM().getHeadExternalInfo(getContext()),
                        (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
            }

            @Override
            public void prohibit() {
                // Reached when the permission can no longer be requested. Both callbacks are
                // released, then a non-cancelable dialog offers the app's settings screen.
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                AlertDialog.Builder permissionDialog = new AlertDialog.Builder(mContext);
                permissionDialog.setMessage(getString(R.string.app_name) + getResources().getString(R.string.heard_dialog_permission_tips));
                permissionDialog.setPositiveButton(getResources().getString(R.string.main_dialog_setting), (dialog, which) -> {
                    Intent intent = new Intent();
                    //下面这种方案是直接跳转到当前应用的设置界面。
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Opens the details screen of this app's own package, where the user can grant
                    // the permission by hand.
                    intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                });
                permissionDialog.setCancelable(false);
                permissionDialog.setNegativeButton(getResources().getString(R.string.main_dialog_not_setting), (dialog, which) -> {
                    dialog.dismiss();
                });
                permissionDialog.create().show();
            }
        }, Constant.MEDIA_PERMISSION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE) {
            // Results arriving with no request pending are ignored.
            if (mValueCallback == null && mFilePathCallback == null) {
                return;
            }
            selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selected item is used, turned into a Uri by parsing its path
                // string.
                Uri results = null;
                results = Uri.parse(selectList.get(0).getPath());
                if (selectList.size() == 0) {
                    results = null;
                }
                // mFilePathCallback takes precedence when both callbacks are set, and the other
                // one is then left untouched.
                if (mFilePathCallback != null) {
                    onActivityResultAboveL(requestCode, resultCode, selectList);
                } else if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(results);
                    mValueCallback = null;
                }
            } else {
                // Reached when the picker returns nothing, for example on cancel. Both callbacks
                // get null.
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                }
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, List<LocalMedia> data) {
        if (mFilePathCallback == null) {
            return;
        }
        // results stays null when nothing was picked. Otherwise it is a one-element array, so
        // three picks still return only the first path.
        Uri[] results = null;
        if (selectList.size() > 0) {
            results = new Uri[1];
            Uri uri = null;
            uri = Uri.parse(selectList.get(0).getPath());
            if (selectList.size() == 0) {
                uri = null;
            }
            results[0] = uri;
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }
}
