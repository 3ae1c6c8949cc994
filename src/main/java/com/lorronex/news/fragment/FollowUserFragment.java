/*
 * Lists users whose kind is chosen by the user_list_type argument, with a follow button on each
 * row. initParam reads the kind, and the same value is used for the first load and every reload. A
 * tap on a row's button sends the opposite of that user's current follow state. Each
 * followUserEvent then reloads the whole list, which is how the button labels update. Rows come
 * from mNewsList, where each page's data replaces the adapter's content.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSettingFollowUserBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 我的粉丝 (user_list_type 1) or the users I follow: each row's button follows or unfollows that user.
 */
@Route(path = "/follow/user/fgt")
public class FollowUserFragment extends BaseFragment<FragmentSettingFollowUserBinding, SettingLoginViewModel> {

    /**
     * Set from the user_list_type argument, or 0 when the fragment has no arguments.
     */
    private int type;
    private final BaseQuickAdapter<NewsModel, BaseViewHolder> adapter = new BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.news_list_media_item) {
        @Override
        protected void convert(@NonNull BaseViewHolder holder, NewsModel item) {
            holder.setText(R.id.tv_title, item.getAuthorModel().getName());
            // Shows subscribe_on when the author is followed and subscribe_off_up otherwise.
            holder.setText(R.id.tv_follow, item.getAuthorModel().isFollow() ? R.string.subscribe_on : R.string.subscribe_off_up);
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_follow_user;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing user_list_type key in a non-null Bundle also gives 0, which is getInt's
        // default.
        type = getArguments() == null ? 0 : getArguments().getInt("user_list_type");
    }

    @Override
    public void initData() {
        super.initData();
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(adapter);
        // Only taps on tv_follow reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.tv_follow);
        // Sends the author's id with the inverted state; for example, a followed author is sent
        // false. The row is not changed here and waits for the reload.
        adapter.setOnItemChildClickListener((a, v, position) -> viewModel.followUser(adapter.getItem(position).getAuthorModel().getId(),
                !adapter.getItem(position).getAuthorModel().isFollow()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mNewsList.observe(this, page -> adapter.setList(page.getData()));
        // Each follow result reloads the list with the same type, so the labels follow the
        // server's state.
        viewModel.followUserEvent.observe(this, id -> viewModel.getUserList(type));
        viewModel.getUserList(type);
    }
}
