package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.BaseViewModel;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentPhotoDetailLayoutBinding;
import com.lorronex.news.model.NewsImageModel;

import java.io.Serializable;

/**
 * One page of a gallery (GalleryDetailFragment's pager): the photo given as "detail". A tap on it
 * goes to the listener the gallery sets (show or hide the captions, or open the linked mini program).
 */
@Route(path = "/photo/detail/fgt")
public class PhotoDetailFragment extends BaseFragment<FragmentPhotoDetailLayoutBinding, BaseViewModel> {

    public static final String DETAIL = "detail";

    private NewsImageModel imageModel;
    private View.OnClickListener onClickListener;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_photo_detail_layout;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            Serializable detail = getArguments().getSerializable(DETAIL);
            if (detail instanceof NewsImageModel) {
                imageModel = (NewsImageModel) detail;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (imageModel != null) {
            ImageLoadUtile.display(binding.ivImage, imageModel.getImageUrl());
        }
        binding.ivImage.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    /** The gallery sets it when it creates the page, before the page's view exists. */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
