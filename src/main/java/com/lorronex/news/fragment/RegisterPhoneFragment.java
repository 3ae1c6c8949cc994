/*
 * Collects phone, SMS code and password, hands them to SettingLoginViewModel, and closes the
 * screen when the view model reports registration.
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
import com.lorronex.news.databinding.UserRegisterPhoneBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import static com.lorronex.news.fragment.PhoneCodeLoginFragment.text;

/**
 * 注册：手机号、短信验证码与密码；注册成功后回到登录页。
 */
@Route(path = "/register/user/fgt")
public class RegisterPhoneFragment extends BaseFragment<UserRegisterPhoneBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_register_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the SMS code with the phone alone; unlike the login screen, no captcha is sent
        // here.
        binding.btnSendCode.setOnClickListener(v -> viewModel.sendVerificationCode(text(binding.etPhone)));
        binding.btnRegister.setOnClickListener(v -> viewModel.registerUser(text(binding.etPhone), text(binding.etCode), text(binding.etPassword)));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A code delivered by numberCode fills the code field.
        viewModel.numberCode.observe(this, code -> binding.etCode.setText(code));
        // Finishing the hosting activity returns to whatever opened it, whatever value
        // mRegisterEvent carries.
        viewModel.mRegisterEvent.observe(this, code -> requireActivity().finish());
    }
}
