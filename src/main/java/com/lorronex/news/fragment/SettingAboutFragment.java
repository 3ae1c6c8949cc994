/*
 * Shows the about screen and drives in-app update checks. initData fills in the app name and
 * installed version name and wires up the privacy, service and version rows. Tapping version asks
 * the view model to check, and its mAppVersionEvent result opens updateVersion only when the
 * server's version code is newer. updateVersion builds a non-cancelable dialog whose buttons
 * depend on whether the update is forced. A DownLoaderApkUp callback feeds progress, closing and
 * error recovery back into that dialog.
 */
package com.lorronex.news.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.utils.SystemUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.common.widget.DownLoaderApkUp;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.FragmentSettingAboutBinding;
import com.lorronex.news.model.AppVersionModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.view.NightStatusView;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/about/we/fgt")
public class SettingAboutFragment extends BaseFragment<FragmentSettingAboutBinding, SettingLoginViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_setting_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        NightStatusView.with(this).init();
    }

    @Override
    public void initData() {
        super.initData();
        initActionBar();
        binding.name.setText(R.string.app_name);
        binding.versionName.setText(SystemUtils.getVerName(mContext));
        binding.privacy.setOnClickListener(v -> DetailUtils.showPrivacy());
        binding.seviceHint.setOnClickListener(v -> DetailUtils.showServer());
        binding.version.setOnClickListener(v -> viewModel.checkVersionInfo());
    }

    private void initActionBar() {
        binding.actionBarLayout.tvTitle.setText(R.string.system_about_title);
        binding.actionBarLayout.backBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                // Back closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mAppVersionEvent.observe(this, appVersionModel -> {
            if (appVersionModel != null) {
                // The server's code must be strictly greater. With installed code 12, a returned
                // code of 13 opens the dialog, while 12 or 11 does nothing. A null result is
                // ignored.
                if (SystemUtils.getVersionCode(getContext()) < appVersionModel.getCode()) {
                    updateVersion(appVersionModel);
                }
            }
        });
    }

    private final int CLICK_TIME = 3000;
    private final int CLICK_NUM = 5;
    private long clickTime = 0;
    private int clickNum = 0;

    /**
     * Each call builds a new dialog; nothing tracks an earlier one.
     */
    private void updateVersion(AppVersionModel appVersionModel) {
        Dialog dialog = new Dialog(getActivity(), R.style.CommentDialog);
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.download_dialog, null);
        dialog.setContentView(mView);
        // Back and outside touches cannot dismiss the dialog. It closes only through the skip
        // button or the download's finish callback.
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        TextView not_update_btn = dialog.findViewById(R.id.not_update_btn);
        TextView updateBtn = dialog.findViewById(R.id.update_btn);
        TextView forceUpdateBtn = dialog.findViewById(R.id.update_btn2);
        TextView versionName = dialog.findViewById(R.id.version_name);
        TextView updateContent = dialog.findViewById(R.id.update_content);
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        // Hidden until a download starts.
        progressBar.setVisibility(View.GONE);
        // Captured before any click changes the forced button's label, so error can restore the
        // original text after it was replaced with the downloading label.
        CharSequence forceUpdateText = forceUpdateBtn.getText();

        // Progress values go straight to the bar and a finished download closes the dialog. An
        // error shows a toast and brings the buttons back so the user can retry or skip.
        DownLoaderApkUp downLoaderApkUpData = new DownLoaderApkUp(new DownLoaderApkUp.MessageProgress() {
            @Override
            public void progress(int status) {
                progressBar.setProgress(status);
            }

            @Override
            public void finish() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showShort(msg);
                progressBar.setVisibility(View.GONE);
                if (appVersionModel.isForce()) {
                    forceUpdateBtn.setText(forceUpdateText);
                    forceUpdateBtn.setVisibility(View.VISIBLE);
                } else {
                    not_update_btn.setVisibility(View.VISIBLE);
                    updateBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        versionName.setText("V" + appVersionModel.getVersion());
        updateContent.setText(appVersionModel.getDescription());

        // A forced update shows only the single update button, so there is no skip. An optional
        // update shows both skip and update.
        if (appVersionModel.isForce()) {
            not_update_btn.setVisibility(View.GONE);
            updateBtn.setVisibility(View.GONE);
            forceUpdateBtn.setVisibility(View.VISIBLE);
        } else {
            not_update_btn.setVisibility(View.VISIBLE);
            updateBtn.setVisibility(View.VISIBLE);
            forceUpdateBtn.setVisibility(View.GONE);
        }

        not_update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the offered version code under app_version_code in the data store, then
                // closes the dialog.
                RxDataStoreUtil.Companion.getRxDataStoreUtil().put("app_version_code", appVersionModel.getCode());
                dialog.dismiss();
            }
        });

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download for the model's URL and code, then hides both buttons so the
                // download cannot be started twice from this dialog. error brings the buttons
                // back.
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpData.getApk(getActivity(), appVersionModel.getApkUrl(), appVersionModel.getCode());
                v.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });

        forceUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                downLoaderApkUpData.getApk(getActivity(), appVersionModel.getApkUrl(), appVersionModel.getCode());
                // The label is changed even though the button is hidden right after. error
                // restores forceUpdateText before showing the button again.
                forceUpdateBtn.setText("下载中...");
                v.setVisibility(View.GONE);
                not_update_btn.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }
}
