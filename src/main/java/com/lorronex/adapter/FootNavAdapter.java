/*
 * Supplies the five labelled tabs of a bottom navigation bar to a MagicIndicator CommonNavigator.
 * getCount and getTitleView both read TITLES, so the array order fixes each tab's position. A tap
 * forwards that position to the IFootChangedListener. The navigator's selection callbacks then
 * recolour the text, and no indicator view is supplied.
 */
package com.lorronex.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorronex.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 底部导航：首页、视频、能源号、活动、我的。A tap on an item reports its position to the listener.
 */
public class FootNavAdapter extends CommonNavigatorAdapter {

    public interface IFootChangedListener {
        void footChanged(int position);
    }

    /**
     * String resources in tab order; index i here is the position that footChanged reports.
     */
    private static final int[] TITLES = {R.string.foot_nav_news, R.string.foot_nav_video,
            R.string.foot_nav_media, R.string.foot_nav_activity, R.string.foot_nav_mine};

    /**
     * May be null, in which case taps are ignored.
     */
    private final IFootChangedListener mListener;

    public FootNavAdapter(IFootChangedListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        FootTitleView titleView = new FootTitleView(context);
        titleView.setText(TITLES[index]);
        titleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.footChanged(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * 导航项：选中时为主题色
     */
    static class FootTitleView extends AppCompatTextView implements IPagerTitleView {

        FootTitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // The text is 12sp and centred in the cell; its colour is left to onSelected and
            // onDeselected.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text_unselect));
        }
    }
}
