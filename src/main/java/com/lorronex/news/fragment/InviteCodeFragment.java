/*
 * Shows the user's own invitation code and the name of whoever invited them, and lets the user
 * bind an inviter's code. Both values are requested when the observers are set up. Each result of
 * a bind request triggers a new checkInviteCode, which refreshes the inviter name.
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
import com.lorronex.news.databinding.FragmentInviteCodeLayoutBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 邀请码: my code, the name of my inviter, and binding an inviter's code.
 */
@Route(path = "/invite/code/detail/fgt")
public class InviteCodeFragment extends BaseFragment<FragmentInviteCodeLayoutBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_invite_code_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Sends the code exactly as typed, including an empty string.
        binding.tvBind.setOnClickListener(v -> viewModel.bingInviteCode(binding.etCode.getText().toString()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mCode.observe(this, code -> binding.tvCode.setText(code.getInvitationCode()));
        viewModel.inviteName.observe(this, binding.tvInviter::setText);
        // After any bind result, the inviter is checked again so that tvInviter shows the new
        // name.
        viewModel.inviteCode.observe(this, response -> viewModel.checkInviteCode());
        viewModel.getInviteCode();
        // Initial load of the inviter name, shown through the inviteName observer.
        viewModel.checkInviteCode();
    }
}
