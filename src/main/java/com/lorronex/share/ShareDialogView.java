/*
 * Builds a bottom share sheet from a title and an item list given at construction; nothing is laid
 * out until onCreate runs on the first show. The items and click listener go straight to a
 * ShareAdapter, which also receives this dialog so that a click handler can dismiss the sheet
 * itself.
 */
package com.lorronex.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.share.adapter.ShareAdapter;
import com.lorronex.share.model.ShareItemModel;

import java.util.List;

/**
 * The share sheet: a title, the share targets in a grid of four columns and a cancel line, pinned
 * to the bottom edge at full width.
 */
public class ShareDialogView extends Dialog {

    private final String title;
    private final List<ShareItemModel> listData;
    private final ShareAdapter.OnItemClickListener onItemClickListener;

    public ShareDialogView(Activity activity, String title, List<ShareItemModel> listData,
                           ShareAdapter.OnItemClickListener onItemClickListener) {
        // The BottomDialog style is applied by the Dialog constructor, before any window settings
        // made in onCreate.
        super(activity, R.style.BottomDialog);
        this.title = title;
        this.listData = listData;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_view);
        ((TextView) findViewById(R.id.share_title)).setText(title);
        RecyclerView list = findViewById(R.id.share_list);
        // Four columns, so e.g. nine items fill rows of 4, 4 and 1.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.setAdapter(new ShareAdapter(listData, this, onItemClickListener));
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        // Window settings come after setContentView. MATCH_PARENT width stretches the sheet across
        // the screen, and the transparent background drops the default dialog frame so that only
        // the layout's own background shows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
