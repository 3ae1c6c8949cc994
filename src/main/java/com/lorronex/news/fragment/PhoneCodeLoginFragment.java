/*
 * Drives two login paths on one screen through SettingLoginViewModel. The password path sends
 * phone, password and picture captcha to login. The SMS path first sends a code for phone plus
 * captcha, then logs in with phone, SMS code and captcha. The fragment only reads the fields and
 * forwards clicks, and LiveData pushes back the captcha image address, a code to prefill and the
 * logged-in user.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.UserLoginPhoneCodeBinding;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 登录：手机号加密码与图形验证码，或短信验证码；登录成功后关闭页面。
 */
@Route(path = "/phoneCode/logo/fgt")
public class PhoneCodeLoginFragment extends BaseFragment<UserLoginPhoneCodeBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.user_login_phone_code;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Loaded once at start so a captcha is shown before any attempt; tapping the image asks
        // for a fresh one.
        viewModel.getCodePic();
        binding.ivCaptcha.setOnClickListener(v -> viewModel.getCodePic());
        binding.btnLogin.setOnClickListener(v -> viewModel.login(text(binding.etPhone), text(binding.etPassword), text(binding.etCaptcha)));
        binding.btnSendCode.setOnClickListener(v -> viewModel.sendLoginVerificationCode(text(binding.etPhone), text(binding.etCaptcha)));
        // Only the SMS login also hands the activity to the view model.
        binding.btnCodeLogin.setOnClickListener(v -> viewModel.loginByPhoneCode(text(binding.etPhone), text(binding.etSmsCode), text(binding.etCaptcha), getActivity()));
        binding.tvRegister.setOnClickListener(v -> DetailUtils.showActivity(Constant.ActivityType.REGISTER_PHONE));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 验证码每次请求都不同，不走缓存
        viewModel.mCodeEvent.observe(this, url -> Glide.with(this).load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivCaptcha));
        // A code delivered by numberCode is written into the SMS field, so the user need not type
        // it.
        viewModel.numberCode.observe(this, code -> binding.etSmsCode.setText(code));
        viewModel.mEvent.observe(this, user -> requireActivity().finish());
    }

    /**
     * Package-visible and static so the register, bind-phone and user-info fragments can import
     * it. It trims, so "  abc " becomes "abc".
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
