/*
 * Builds the profile tab: a header for the cached user plus like, fan, follow and comment counts,
 * all refreshed on each onResume, and rows that open container activities by ActivityType. Rows
 * needing a login send a signed-out user to the login screen instead. That check is made at click
 * time, so a login made elsewhere counts without rebuilding listeners. Counts come from
 * SettingLoginViewModel and a separate CommentVM, and the version row compares version codes.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.igexin.sdk.PushManager;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.utils.SystemUtils;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.base.BaseTabFragment;
import com.lorronex.news.databinding.FragmentTabMySettingBinding;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.DialogUtils;
import com.lorronex.news.viewmodel.CommentVM;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

/**
 * 我的：头部显示已登录的用户（未登录时为登录入口），各项打开对应的容器页面。
 */
@Route(path = "/my/setting/fgt")
public class TabMySettingFragment extends BaseTabFragment<FragmentTabMySettingBinding, SettingLoginViewModel> {

    /**
     * Assigned in initViewObservable; onResume uses it to refresh the comment count, so it must be
     * set by then.
     */
    private CommentVM commentVM;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_my_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Decided on each click: user info when logged in, login otherwise.
        binding.rlUser.setOnClickListener(v -> DetailUtils.showActivity(isLogin() ? Constant.ActivityType.USER_INFO : Constant.ActivityType.LOGIN));
        open(binding.myMessage, Constant.ActivityType.MY_MESSAGE, true);
        open(binding.tvSignIn, Constant.ActivityType.MY_SIGN, true);
        open(binding.llComment, Constant.ActivityType.MINE_COMMENT, true);
        open(binding.llFans, Constant.ActivityType.MINE_FANS, true);
        open(binding.llFollow, Constant.ActivityType.MY_FOLLOW, true);
        open(binding.llCollect, Constant.ActivityType.MY_COLLECTION, true);
        open(binding.llActivity, Constant.ActivityType.MINE_ACTIVITY, true);
        open(binding.llIntegral, Constant.ActivityType.MINE_TRADE, true);
        // History and the service list open without a login.
        open(binding.llHistory, Constant.ActivityType.MY_HISTORY, false);
        open(binding.llServiceMore, Constant.ActivityType.MY_SERVICE_MORE, false);
        // Media registration and the font-size dialog are shown directly, not through open.
        binding.rlAddMedia.setOnClickListener(v -> DetailUtils.showMediaRegister());
        binding.rlFontSize.setOnClickListener(v -> DialogUtils.showFontSizeDialog(mContext, null));
        open(binding.rlSecurity, Constant.ActivityType.USER_SECURITY, true);
        open(binding.rlInvitationCode, Constant.ActivityType.MY_CODE, true);
        open(binding.rlAbout, Constant.ActivityType.ABOUT_US, false);
        open(binding.rlSuggestions, Constant.ActivityType.FEED_BACK, false);
        binding.rlVersionDetection.setOnClickListener(v -> viewModel.checkVersionInfo());
        // The row and the switch both just open the notification settings; the switch's checked
        // state is set from the system in onResume, not by the click.
        binding.rlPush.setOnClickListener(v -> PushManager.getInstance().openNotification(getActivity()));
        binding.switchPush.setOnClickListener(v -> PushManager.getInstance().openNotification(getActivity()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A second view model, owned by this fragment, supplies the comment count shown in
        // tvWorks.
        commentVM = createViewModel(this, CommentVM.class);
        commentVM.mCntComments.observe(this, count -> binding.tvWorks.setText(String.valueOf(count)));
        viewModel.mCntZans.observe(this, count -> binding.tvPraise.setText(String.valueOf(count)));
        viewModel.mCntFans.observe(this, count -> binding.tvFans.setText(String.valueOf(count)));
        viewModel.mCntFollow.observe(this, count -> binding.tvAttention.setText(String.valueOf(count)));
        viewModel.mAppVersionEvent.observe(this, model -> {
            if (model != null) {
                // For example, an installed code of 12 against a server code of 13 shows the
                // new-version text with the server's version name; an equal or higher code shows
                // the up-to-date text.
                binding.tvVersionDetection.setText(SystemUtils.getVersionCode(mContext) < model.getCode() ? "发现新版本 V" + model.getVersion() : "已是最新版本");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a login or logout made on another screen shows here.
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        if (user != null) {
            binding.tvUserName.setText(TextUtils.isEmpty(user.getNickName()) ? user.getMobile() : user.getNickName());
            ImageLoadUtile.headImageDisplay(binding.ivAvatar, user.getIcon());
            // The counts are requested only for a logged-in user; results arrive through the
            // observers set up in initViewObservable.
            viewModel.getZanCnt();
            viewModel.getFansCnt();
            viewModel.getCircleFollowCnt();
            commentVM.refreshData("mine", "0");
        } else {
            // Signed out: prompt text, default avatar, and all four counts reset to 0.
            binding.tvUserName.setText(R.string.my_setting_login);
            ImageLoadUtile.headImageDisplay(binding.ivAvatar, null);
            binding.tvPraise.setText("0");
            binding.tvFans.setText("0");
            binding.tvAttention.setText("0");
            binding.tvWorks.setText("0");
        }
        // Reflects whether the system allows notifications, rechecked on each resume.
        binding.switchPush.setChecked(PushManager.getInstance().areNotificationsEnabled(mContext));
    }

    private boolean isLogin() {
        return ResourcePreloadUtil.getPreload().getUserInfoModel() != null;
    }

    /**
     * 点击打开容器页面；需要登录的项在未登录时打开登录页
     */
    private void open(View view, Constant.ActivityType type, boolean needLogin) {
        // needLogin matters only while signed out. For example, MY_HISTORY with false opens in
        // either state, while MY_MESSAGE with true opens login for a signed-out user.
        view.setOnClickListener(v -> DetailUtils.showActivity(needLogin && !isLogin() ? Constant.ActivityType.LOGIN : type));
    }
}
