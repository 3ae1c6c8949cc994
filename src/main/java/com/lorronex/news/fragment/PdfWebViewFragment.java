/*
 * Shows the first attached file of the NewsModel passed as the "param" argument in an office
 * document view.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentPdfWebViewBinding;
import com.lorronex.news.model.NewsModel;

/**
 * An article's attachment (the first of the "param" row's files) in the online document viewer.
 */
@Route(path = "/pdf/detail/fgt")
public class PdfWebViewFragment extends BaseFragment<FragmentPdfWebViewBinding, BaseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pdf_web_view;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Requires arguments that hold a NewsModel under "param".
        NewsModel model = (NewsModel) getArguments().getSerializable("param");
        // Loads only the first attached file; the model needs at least one attachment.
        binding.officeView.loadOffice(model.getAttachedFiles().get(0).getUrl());
    }
}
