/*
 * Binds a phone number in two steps through SettingLoginViewModel. The SMS code is sent for phone
 * plus picture captcha, then phone and SMS code are submitted with the activity. A single LiveData
 * carries both the captcha image address and the bind result, so the observer has to tell them
 * apart by value.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSettingBingPhoneBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import static com.lorronex.news.fragment.PhoneCodeLoginFragment.text;

/**
 * 绑定手机号：图形验证码、短信验证码；绑定成功后关闭页面。
 */
@Route(path = "/phone/bing/fgt")
public class SettingBingPhoneFragment extends BaseFragment<FragmentSettingBingPhoneBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_bing_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The captcha is fetched on start and again on each tap of the image.
        viewModel.getCodePic();
        binding.ivCaptcha.setOnClickListener(v -> viewModel.getCodePic());
        binding.btnSendCode.setOnClickListener(v -> viewModel.sendBandPhonnneVerificationCode(text(binding.etPhone), text(binding.etCaptcha)));
        // The captcha text goes only with the code request, not with the bind request.
        binding.btnBind.setOnClickListener(v -> viewModel.bandByPhoneCode(text(binding.etPhone), text(binding.etCode), getActivity()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // mCodeEvent 既是验证码图片地址，也是绑定成功的通知
        viewModel.mCodeEvent.observe(this, value -> {
            // The value is compared with the text form of Constant.Status.SUCCESS. A match closes
            // the screen; any other value is loaded as a captcha image, skipping both caches.
            if (("" + Constant.Status.SUCCESS).equals(value)) {
                requireActivity().finish();
            } else {
                Glide.with(this).load(value).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivCaptcha);
            }
        });
    }
}
