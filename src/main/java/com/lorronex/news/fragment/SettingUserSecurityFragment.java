/*
 * Routes each account-security row to its screen through DetailUtils, and signs out through
 * SettingLoginViewModel. It keeps no state of its own: each click makes one call, and logout also
 * closes the screen.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSettingUserSecurityBinding;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 账号与安全：修改密码、绑定手机号、注销账号说明、退出登录。
 */
@Route(path = "/user/security/fgt")
public class SettingUserSecurityFragment extends BaseFragment<FragmentSettingUserSecurityBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_user_security;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Password change and phone binding open container activities by type; account
        // cancellation uses its own DetailUtils call.
        binding.tvModifyPassword.setOnClickListener(v -> DetailUtils.showActivity(Constant.ActivityType.MODIFY_PASSWORD));
        binding.tvBingPhone.setOnClickListener(v -> DetailUtils.showActivity(Constant.ActivityType.BING_PHONE_NUM));
        binding.tvCancellation.setOnClickListener(v -> DetailUtils.showCancellation());
        // logout() 同步清除登录信息
        binding.btnLogout.setOnClickListener(v -> {
            viewModel.logout();
            // The screen closes straight after logout, without waiting for any event.
            requireActivity().finish();
        });
    }
}
