/*
 * Shows the cached user's profile in editable fields and saves an edited copy through
 * SettingLoginViewModel. The avatar is picked through the community module's console; the pick
 * comes back in onActivityResult under SELECT_HEAD and is uploaded at once, separately from the
 * save. The grade label starts from the cached user and is replaced by the user that mEvent
 * delivers. A SUCCESS status closes the screen.
 */
package com.lorronex.news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSettingUserInfoBinding;
import com.lorronex.news.network.entity.GenderEntity;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import static com.lorronex.news.fragment.PhoneCodeLoginFragment.text;

/**
 * 个人信息：头像（相册选图上传）、称号、资料各项；保存成功后关闭页面。
 */
@Route(path = "/user/info/fgt")
public class SettingUserInfoFragment extends BaseFragment<FragmentSettingUserInfoBinding, SettingLoginViewModel> {

    /**
     * Request code that ties the picker launched from the avatar to its result in
     * onActivityResult.
     */
    private static final int SELECT_HEAD = 101;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        UserInfoModel user = ResourcePreloadUtil.getPreload().getUserInfoModel();
        ImageLoadUtile.headImageDisplay(binding.ivAvatar, user.getIcon());
        binding.tvGrade.setText(user.getGrade());
        binding.etNickName.setText(user.getNickName());
        // Builds exactly two radio buttons, one per label, and checks the one equal to the cached
        // sex; if the sex matches neither label, none is checked.
        for (String sex : new String[]{"男", "女"}) {
            GenderEntity gender = new GenderEntity(sex, sex.equals(user.getSax()));
            RadioButton button = new RadioButton(mContext);
            button.setText(gender.getGender());
            binding.rgGender.addView(button);
            button.setChecked(gender.getSelected());
        }
        binding.etBirthday.setText(user.getBirthday());
        binding.etUserName.setText(user.getUserName());
        binding.etIntroduction.setText(user.getIntroduction());
        binding.etEmail.setText(user.getEmail());
        binding.etAddress.setText(user.getAddress());
        binding.etSocialPosition.setText(user.getSocialPosition());
        binding.ivAvatar.setOnClickListener(v -> {
            // The console is looked up by route; if none is found, the tap does nothing.
            CommunityConsoleI console = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
            if (console != null) {
                console.selectPics(SELECT_HEAD, this, SelectMimeType.ofImage());
            }
        });
        binding.btnSave.setOnClickListener(v -> {
            // Serializing the cached user to JSON and back gives a separate object, so the setters
            // below do not change the cached model.
            UserInfoModel edited = new Gson().fromJson(new Gson().toJson(user), UserInfoModel.class);
            edited.setNickName(text(binding.etNickName));
            // With nothing checked the group reports -1, findViewById finds no view, and the sex
            // is saved as null.
            RadioButton sex = binding.rgGender.findViewById(binding.rgGender.getCheckedRadioButtonId());
            edited.setSax(sex == null ? null : sex.getText().toString());
            edited.setBirthday(text(binding.etBirthday));
            edited.setUserName(text(binding.etUserName));
            edited.setIntroduction(text(binding.etIntroduction));
            edited.setEmail(text(binding.etEmail));
            edited.setAddress(text(binding.etAddress));
            edited.setSocialPosition(text(binding.etSocialPosition));
            viewModel.saveUserInfo(edited);
        });
        viewModel.getUserClass();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only the grade label is refreshed from this user; the other fields keep what was loaded
        // from the cache.
        viewModel.mEvent.observe(this, user -> binding.tvGrade.setText(user.getGrade()));
        viewModel.mStatus.observe(this, status -> {
            if (status == Constant.Status.SUCCESS) {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == SELECT_HEAD && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            if (list != null && !list.isEmpty()) {
                // Only the first selected item is uploaded, by its real file path.
                viewModel.uploadUserHead(list.get(0).getRealPath());
            }
        }
    }
}
