/*
 * Sends feedback text and contact details through the view model when submit is tapped, and closes
 * the hosting activity once the view model posts on mFeedbackEvent.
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
import com.lorronex.news.databinding.FragmentFeedbackBinding;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 意见反馈: sends the content and the contact; the page closes once the feedback is taken.
 */
@Route(path = "/feedback/setting/fgt")
public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Both fields are read at tap time; an empty field is sent as an empty string.
        binding.tvSubmit.setOnClickListener(v -> viewModel.feedback(binding.etContent.getText().toString(), binding.etContact.getText().toString()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any value on mFeedbackEvent finishes the activity, and the message itself is not shown.
        viewModel.mFeedbackEvent.observe(this, message -> requireActivity().finish());
    }
}
