/*
 * Asks SettingLoginViewModel for the trade list once its observer is registered, and shows the
 * trades as one block of text.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentTradeBinding;
import com.lorronex.news.network.entity.TradeEntity;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 积分: the user's trades, one line each with its points.
 */
@Route(path = "/mine/trade/fgt")
public class TradeFragment extends BaseFragment<FragmentTradeBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_trade;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tradeEvent.observe(this, trades -> {
            StringBuilder text = new StringBuilder();
            for (TradeEntity trade : trades) {
                // One trade per line, with name and points two spaces apart. trim drops the last
                // newline, and an empty list shows empty text.
                text.append(trade.getName()).append("  ").append(trade.getPoints()).append('\n');
            }
            binding.tvList.setText(text.toString().trim());
        });
        // Requested once the observer above is in place.
        viewModel.getTradeList();
    }
}
