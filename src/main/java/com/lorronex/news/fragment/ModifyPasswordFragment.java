/*
 * Changes the password with an SMS code sent to the account's phone. The phone field is prefilled
 * from the preloaded user info when there is any. The send button asks for a code for that number,
 * and submit sends the phone, code and new password. A value on bingingCode is shown as a toast,
 * and then the activity finishes.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentModifyPasswordBycodeBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import static com.lorronex.news.fragment.PhoneCodeLoginFragment.text;

/**
 * 修改密码：账号手机号的短信验证码加新密码。
 */
@Route(path = "/modify/password/fgt")
public class ModifyPasswordFragment extends BaseFragment<FragmentModifyPasswordBycodeBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_modify_password_bycode;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Without cached user info, the phone field stays empty for the user to fill in.
        if (ResourcePreloadUtil.getPreload().getUserInfoModel() != null) {
            binding.etPhone.setText(ResourcePreloadUtil.getPreload().getUserInfoModel().getMobile());
        }
        // Uses the field's current text, so a number the user edited is the one that gets the
        // code.
        binding.btnSendCode.setOnClickListener(v -> viewModel.sendVerificationCodeForModifyPwd(text(binding.etPhone)));
        // Passes the three field texts and the host activity, which may be null if the fragment is
        // detached.
        binding.btnSubmit.setOnClickListener(v -> viewModel.modifyPassword(text(binding.etPhone), text(binding.etCode), text(binding.etPassword), getActivity()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any bingingCode value is shown as a toast before the page closes.
        viewModel.bingingCode.observe(this, text -> {
            ToastUtils.showShort(text);
            requireActivity().finish();
        });
    }
}
