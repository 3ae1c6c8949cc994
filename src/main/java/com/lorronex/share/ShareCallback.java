package com.lorronex.share;

import android.app.Dialog;

import com.lorronex.share.adapter.ShareAdapter;
import com.lorronex.share.model.ShareItemModel;

/**
 * Receives the share-sheet items that ShareDialogFactory does not handle itself (report, news tip):
 * the item's type, the item, the open dialog and its adapter. The callback decides whether to
 * dismiss the dialog.
 */
public interface ShareCallback {
    void shareCallback(Constant.ShareType shareType, ShareItemModel item, Dialog dialog, ShareAdapter adapter);
}
