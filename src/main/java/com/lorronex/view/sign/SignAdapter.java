/*
 * Binds each SignItem into a weekly sign-in row. A signed day gets a red icon and hides its point
 * label; an unsigned day shows the label over a grey ring. Each row's week value is compared with
 * today's weekday to label it either 今天 or with its calendar date.
 */
package com.lorronex.view.sign;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignAdapter extends BaseQuickAdapter<SignItem, BaseViewHolder> {


    public SignAdapter(int layoutResId, List<SignItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignItem item) {
        if (item.isSign()) {
            holder.setGone(R.id.tv_point, true);
            holder.setImageResource(R.id.iv_icon, R.drawable.svg_sign_red);
        } else {
            holder.setVisible(R.id.tv_point, true);
            holder.setImageResource(R.id.iv_icon, R.drawable.gray_border_round);
        }

        // This text is always replaced below, either by 今天 or by a date.
        holder.setText(R.id.tv_day, item.getDay());
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so day is 0 for Sunday through 6 for
        // Saturday. Item weeks are compared on that scale.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        Log.d("signAdapter", "day:" + day);
        // Earlier days in the week hide the point label even when they are unsigned.
        if (item.getWeek() < day) {
            holder.setGone(R.id.tv_point, true);
        }
        if (day == item.getWeek()) {
            holder.setText(R.id.tv_day, "今天");
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(),R.color.black_33));
        } else {
            // On a Wednesday (day 3), an item with week 5 moves the calendar 2 days ahead and
            // shows that Friday as MM.dd. Week 1 moves it back 2 days.
            cal.add(Calendar.DATE, item.getWeek() - day);
            Date time = cal.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
            String sumTime = simpleDateFormat.format(time);
            holder.setText(R.id.tv_day, sumTime);
            holder.setTextColor(R.id.tv_day, ContextCompat.getColor(getContext(),R.color.color_c1));
        }

    }
}
