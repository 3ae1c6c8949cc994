/*
 * Builds a bottom dialog in code: addSheet calls collect titles and listeners, and create() lays
 * them out as one rounded white block of rows with dividers, adds a separate rounded cancel row
 * below, and shows the dialog at once. Item clicks pass the sheet and the tapped row to the
 * listener, which must dismiss the sheet itself; only the cancel row without its own listener
 * dismisses the sheet.
 */
package com.lorronex.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorronex.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, with a separate cancel row. A choice does not
 * close the sheet by itself: its listener gets the sheet and dismisses it.
 */
public class IOSActionSheet extends Dialog {

    public interface OnSheetItemClickListener {
        void onClick(IOSActionSheet dialog, View sheetView);
    }

    /**
     * Private, so sheets are made only through DialogBuilder.
     */
    private IOSActionSheet(@NonNull Context context) {
        super(context);
    }

    public static class DialogBuilder {
        private final Context context;
        /**
         * titles and listeners are parallel lists: entry i of each belongs to row i, and addSheet
         * is the only place that adds to them.
         */
        private final List<String> titles = new ArrayList<>();
        private final List<OnSheetItemClickListener> listeners = new ArrayList<>();
        private OnSheetItemClickListener cancelListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder addSheet(String title, OnSheetItemClickListener listener) {
            titles.add(title);
            listeners.add(listener);
            return this;
        }

        /**
         * 取消按钮；未设置时点击取消直接关闭
         */
        public DialogBuilder addCancelListener(OnSheetItemClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * 创建并显示
         */
        public IOSActionSheet create() {
            final IOSActionSheet sheet = new IOSActionSheet(context);
            // 10dp in pixels, for example 20 at density 2; used for the side and bottom padding
            // and the gap above the cancel row.
            int margin = Utils.dp2px(context, 10);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(margin, 0, margin, margin);

            LinearLayout items = new LinearLayout(context);
            items.setOrientation(LinearLayout.VERTICAL);
            items.setBackground(roundBackground());
            for (int i = 0; i < titles.size(); i++) {
                // A 1px divider goes before every row but the first, so n rows get n - 1 lines.
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    items.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                final OnSheetItemClickListener listener = listeners.get(i);
                TextView item = row(titles.get(i), Color.parseColor("#007AFF"));
                item.setOnClickListener(v -> {
                    // A null listener makes the row do nothing, and the sheet stays open.
                    if (listener != null) {
                        listener.onClick(sheet, v);
                    }
                });
                items.addView(item);
            }
            root.addView(items);

            TextView cancel = row("取消", Color.parseColor("#007AFF"));
            cancel.setBackground(roundBackground());
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(sheet, v);
                } else {
                    sheet.dismiss();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = margin;
            root.addView(cancel, cancelParams);

            // Must come before setContentView, because a window feature cannot be requested once
            // content has been added.
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded white blocks show their
                // corners; the window sits at the bottom at full width.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            sheet.show();
            return sheet;
        }

        private TextView row(String text, int color) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            // Rows are at least 50dp tall whatever the text size.
            textView.setMinHeight(Utils.dp2px(context, 50));
            return textView;
        }

        /**
         * A new drawable per call, since the item block and the cancel row each need their own.
         */
        private GradientDrawable roundBackground() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setCornerRadius(Utils.dp2px(context, 10));
            return drawable;
        }
    }
}
