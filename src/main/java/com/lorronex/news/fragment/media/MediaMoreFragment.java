/*
 * Shows media by category in two lists: categories on the left and the media rows of the selected
 * category on the right. initData binds the right list and asks the view model for categories.
 * When they arrive they replace the left list, the first category's column id is chosen and the
 * right list is refreshed for it. Tapping a category sets columnId, which each later refresh and
 * load-more sends with the category scope. When promptPushEvent fires, the notification prompt can
 * be requested, guarded by the config_prompt_push_for_media flag also used by the media home
 * screen.
 */
package com.lorronex.news.fragment.media;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.igexin.sdk.PushManager;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.MediaColumnAdapter;
import com.lorronex.news.databinding.FragmentMoreCategoriesLayoutBinding;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.viewmodel.MediaListViewModel;
import com.lorronex.view.NightStatusView;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/media/more/fgt")
public class MediaMoreFragment extends BaseMediaFragment<FragmentMoreCategoriesLayoutBinding, MediaListViewModel> {

    /**
     * Backs the left category list; its contents are replaced as a whole, not appended, when
     * categories arrive.
     */
    private final List<NewsModel> asColumn = new ArrayList<>();
    private final MediaColumnAdapter mMediaColumnAdapter = new MediaColumnAdapter(asColumn);
    /**
     * Column id of the selected category; null until categories load, or when the first one has no
     * column entity, and paging sends it as is.
     */
    private String columnId = null;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_more_categories_layout;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // 响应系统暗黑状态栏
        NightStatusView.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        bindView(binding.refreshLayout);
        // The right list gets its own MediaColumnAdapter over mDataList, separate from the left
        // one over asColumn.
        initView(binding.listView, new LinearLayoutManager(getActivity()), new MediaColumnAdapter(mDataList));
        viewModel.getMediaCategory();

        binding.viewTopBar.topTitle.setText("更多分类");
        binding.viewTopBar.rlRightMore.setVisibility(View.GONE);
        // The search button gets its icon but is then hidden, so its click handler below only runs
        // if it is shown again.
        binding.viewTopBar.ivShare.setImageResource(R.drawable.ic_button_search);
        binding.viewTopBar.ivShare.setVisibility(View.GONE);
        binding.viewTopBar.imgBack.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });

        binding.viewTopBar.ivShare.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/container/activity/act")
                    .withSerializable("key", Constant.ActivityType.MEDIA_SEARCH_DETAIL)
                    .navigation();
        });

        initAdapter();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        binding.recycleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mMediaColumnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewsModel model = (NewsModel) adapter.getData().get(position);
                // Rows of item type 1000 or more, or without a column entity, are ignored;
                // otherwise the refresh is sent with the new id before the row is marked selected.
                if (model != null && model.getItemType() < 1000 && null != model.getColumEntity()) {
                    columnId = model.getColumEntity().getId();
                    refreshData();
                    mMediaColumnAdapter.selectItem(position);
                }
            }
        });

        binding.recycleViewLeft.setAdapter(mMediaColumnAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mCategoryEvent.observe(this, new Observer<List<NewsModel>>() {
            @Override
            public void onChanged(List<NewsModel> columnList) {
                // A null or empty answer changes nothing: the old categories, columnId and right
                // list stay.
                if (columnList != null && !columnList.isEmpty()) {
                    asColumn.clear();
                    asColumn.addAll(columnList);
                    mMediaColumnAdapter.notifyDataSetChanged();
                    // Example: categories X and Y arriving selects X's column id and refreshes; if
                    // X has no column entity, the refresh is sent with a null id.
                    if (columnList.get(0).getColumEntity() != null) {
                        columnId =  columnList.get(0).getColumEntity().getId();
                    } else {
                        columnId = null;
                    }
                    refreshData();
                }
            }
        });

        promptPushEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean push) {
                // The prompt copy is requested only when notifications are off and the shared flag
                // is false; the pushed Boolean value itself is not read.
                if (!PushManager.getInstance().areNotificationsEnabled(getActivity())
                        && !(boolean) RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("config_prompt_push_for_media", false)) {
                    // 关注媒体后如果没有打开通知权限，则弹出通知提示
                    // 获取通知提示权限引导文案接口
                    viewModel.getPromptPushData();
                }
            }
        });

        viewModel.mPromptPushEvent.observe(this, entity -> {
            if (null != entity) {
                DialogUtils.showPromptPushDialog(getContext(), entity, new DialogUtils.PromptPushCallback() {
                    @Override
                    public void onConfirm() {
                        LoadingDialogUtils.getInstance().showMessage(getActivity(),
                                "通知权限申请",
                                "请允许通知权限，以便接收及时资讯。",
                                "取消",
                                "授权",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PushManager.getInstance().openNotification(getActivity());
                                        dialog.dismiss();
                                    }
                                });
                    }
                });

                // Set on showing, whatever the user picks, and shared with the media home screen,
                // so a prompt seen on either screen stops requests on both.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("config_prompt_push_for_media", true);
            }
        });
    }

    @Override
    protected void loadMore() {
        // Paging uses the category scope with columnId, matching refreshData.
        viewModel.loadMoreData("category", columnId);
    }

    @Override
    protected void refreshData() {
        viewModel.refreshData("category", columnId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
