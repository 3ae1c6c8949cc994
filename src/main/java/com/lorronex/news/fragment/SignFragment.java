/*
 * Shows the week's sign-in days in a seven-column grid, a sign button enabled only when signEvent
 * reports 0, and the point items as plain text. The three requests go out at the end of
 * initViewObservable, after their observers exist.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSignBinding;
import com.lorronex.news.network.entity.SignData;
import com.lorronex.news.network.entity.SignItemEntity;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.view.sign.SignAdapter;
import com.lorronex.view.sign.SignItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到: this week's sign-in days, the button that signs in for today, and what the user did for points.
 */
@Route(path = "/sign/setting/fgt")
public class SignFragment extends BaseFragment<FragmentSignBinding, SettingLoginViewModel> {

    private final SignAdapter adapter = new SignAdapter(R.layout.item_sign_day, new ArrayList<>());

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sign;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Seven columns, so a week of seven day entries fills one row.
        binding.rvList.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.rvList.setAdapter(adapter);
        binding.tvSign.setOnClickListener(v -> viewModel.addSign());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.weekSignEvent.observe(this, days -> {
            List<SignItem> items = new ArrayList<>();
            for (SignItemEntity day : days) {
                // Each day entity is copied into the view's SignItem with its signed flag and its
                // day and week labels.
                items.add(new SignItem(day.isSign(), day.getDay(), day.getWeek()));
            }
            adapter.setList(items);
        });
        // Enabled only for a value of 0; any other value disables the button.
        viewModel.signEvent.observe(this, signed -> binding.tvSign.setEnabled(signed == 0));
        viewModel.signDataEvent.observe(this, data -> {
            // One line per item, with name and score two spaces apart. trim drops the final
            // newline, so items A/5 and B/3 give "A  5\nB  3".
            StringBuilder text = new StringBuilder();
            for (SignData.SignItem item : data.getItems()) {
                text.append(item.getName()).append("  ").append(item.getScore()).append('\n');
            }
            binding.tvList.setText(text.toString().trim());
        });
        // Requested after the observers above are registered.
        viewModel.getWeekSign();
        viewModel.checkSign();
        viewModel.getSignData();
    }
}
