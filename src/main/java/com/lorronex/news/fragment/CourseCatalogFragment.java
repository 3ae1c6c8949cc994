/*
 * Shows a course's chapter and section list and decides, when a section is tapped, whether the
 * learner may open it straight away or must first pass a face check. Chapters arrive through the
 * course view model's chapter event and fill the list; a tap either routes to the detail screen or
 * starts the face flow. The face flow runs in order: a permission prompt, an upload or verify
 * bottom dialog, image picking, then onActivityResult, and finally the login view model's upload
 * or verify result. The selected lesson and indexes are kept in fields between the tap and the
 * verify result.
 */
package com.lorronex.news.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.console.CommunityConsoleI;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.permission.PermissionFactory;
import com.lorronex.common.permission.PermissionInfoUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.CourseCatalogAdapter;
import com.lorronex.news.databinding.FragmentCourseCatalogBinding;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.PermissionDialog;
import com.lorronex.news.utils.StickyHeaderDecoration;
import com.lorronex.news.utils.VideoProgressManager;
import com.lorronex.news.viewmodel.CourseDetailViewModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 课程目录页
 */
@Route(path = "/course/catalog/fgt")
public class CourseCatalogFragment extends BaseFragment<FragmentCourseCatalogBinding, CourseDetailViewModel> {
    /**
     * Request codes passed to the image picker; onActivityResult uses them to choose between
     * registering a face and checking one.
     */
    private static final int UPLOAD_FACE = 0;
    private static final int VERIFY_FACE = 1;

    //课程id
    private String courseId;
    /**
     * Key for the stored face and verification flags, and passed on to the adapter and the detail
     * screen.
     */
    private String studentId;
    private CourseCatalogAdapter adapter;
    private SettingLoginViewModel mSettingLoginViewModel;
    /**
     * Set on every section tap and read later by the verifyFace observer, so a successful check
     * records and opens the section that was tapped last.
     */
    private String mLessonId;
    private int mChapterIndex;
    private int mSectionIndex;
    /**
     * Comes from the arguments; initRecycler attaches the loaded chapters to it before it is sent
     * on to the detail screen.
     */
    private CourseDetailsModel mCourseData;

    public static CourseCatalogFragment create() {
        return new CourseCatalogFragment();
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_course_catalog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //订阅viewModel中的获取章节的事件
        viewModel.courseChaptersEvent.observe(this, chapters -> {
            // A null or empty chapter list leaves the list unset, so the catalog stays blank.
            if (chapters != null && !chapters.isEmpty()) {
                initRecycler(chapters);
            }
        });
        // A code of 0 means the upload succeeded and the face is stored for this student, so later
        // taps go to the verify dialog instead; the message is shown on both success and failure.
        mSettingLoginViewModel.uploadFace.observe(this, model -> {
            if (model != null) {
                if (model.getCode() == 0) {
                    VideoProgressManager.getInstance(getContext()).saveFaceId(studentId, true);
                }
                ToastUtils.showShort(model.getMsg());
            }
        });
        //人脸验证接口
        mSettingLoginViewModel.verifyFace.observe(this, model -> {
            // On success the lesson is marked as verified, so later taps on it skip the check, and
            // the detail screen opens at the chapter and section held from the tap.
            if (model != null) {
                if (model.getCode() == 0) {
                    VideoProgressManager.getInstance(getContext()).saveFaceVerification(studentId, mLessonId, true);
                    //跳转课程详情页
                    ARouter.getInstance().build("/learn/detail/act")
                            .withString("studentId", studentId)
                            .withSerializable("courseData", mCourseData)
                            .withInt("targetChapterIndex", mChapterIndex)
                            .withInt("targetSectionIndex", mSectionIndex)
                            .navigation();
                }
                ToastUtils.showShort(model.getMsg());
            }
        });
    }

    @Override
    public void initData() {
        // Without arguments, courseId stays null, so no chapters are requested.
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
            studentId = getArguments().getString("studentId");
            mCourseData = (CourseDetailsModel) getArguments().getSerializable("courseData");
        }
        // initViewObservable subscribes to this view model, so it must be assigned before that
        // runs.
        mSettingLoginViewModel = new SettingLoginViewModel(getActivity().getApplication());
        if (courseId != null) {
            viewModel.getCourseChapters(courseId);
        }
    }

    /**
     * Builds the list each time chapters arrive; the chapters are set on mCourseData so the detail
     * screen receives the full outline.
     */
    private void initRecycler(List<CourseDetailsModel> chapters) {
        binding.rvCatalog.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseData.setCourseDetailsModelList(chapters);
        adapter = new CourseCatalogAdapter(studentId, mCourseData);

        adapter.setNewInstance(CourseCatalogAdapter.convertData(chapters));
        adapter.setOnItemClickListener(new CourseCatalogAdapter.OnItemClickListener() {
            @Override
            public void onCourseClick(int chapterIndex, int sectionIndex) {
                //从0开始计数

                CourseDetailsModel chapter = chapters.get(chapterIndex);
                // Both indexes start at 0 and index directly into the chapters list and that
                // chapter's sections.
                CourseDetailsModel.ClassModules section = chapter.getSections().get(sectionIndex);
                mLessonId = section.getLessonId();
                mChapterIndex = chapterIndex;
                mSectionIndex = sectionIndex;
                // A check is needed only when the course requires sign-in and this lesson has not
                // passed yet. For example, if lesson A passed earlier, tapping A navigates at
                // once, while tapping lesson B on the same course asks again.
                if (mCourseData.getCourse().isSign() && !VideoProgressManager.getInstance(getContext()).isFaceVerification(studentId, mLessonId)) {
                    // With no stored face, the user must upload one first; otherwise they verify
                    // against the stored one. Both paths show the permission explanation first.
                    if (!VideoProgressManager.getInstance(getContext()).hasFaceId(studentId)) {
                        PermissionDialog.showPermissionDialog(getActivity(), "permission_modify_head", new PermissionDialog.PermissionCallback() {
                            @Override
                            public void permission() {
                                //显示上传人脸弹框
                                showUploadFaceDialog();
                            }
                        }, Constant.HEARD_PERMISSION);
                    } else {
                        //有设置过人脸
                        PermissionDialog.showPermissionDialog(getActivity(), "permission_modify_head", new PermissionDialog.PermissionCallback() {
                            @Override
                            public void permission() {
                                showVerifyFaceDialog();
                            }
                        }, Constant.HEARD_PERMISSION);
                    }
                    // Navigation in the checked case happens only from the verifyFace observer
                    // after a code of 0.
                    return;
                }
                //跳转课程详情页
                ARouter.getInstance().build("/learn/detail/act")
                        .withString("studentId", studentId)
                        .withSerializable("courseData", mCourseData)
                        .withInt("targetChapterIndex", chapterIndex)
                        .withInt("targetSectionIndex", sectionIndex)
                        .navigation();
            }

            @Override
            public void onWareClick(int chapterIndex, int sectionIndex) {
                // Courseware and quiz taps skip the face check and pass only the section's
                // lessonId.
                CourseDetailsModel chapter = chapters.get(chapterIndex);
                CourseDetailsModel.ClassModules section = chapter.getSections().get(sectionIndex);
                ARouter.getInstance().build("/course/ware/act")
                        .withString("lessonId", section.getLessonId())
                        .navigation();
            }

            @Override
            public void onQuizClick(int chapterIndex, int sectionIndex) {
                CourseDetailsModel chapter = chapters.get(chapterIndex);
                CourseDetailsModel.ClassModules section = chapter.getSections().get(sectionIndex);
                ARouter.getInstance().build("/course/quiz/act")
                        .withString("lessonId", section.getLessonId())
                        .navigation();
            }
        });
        binding.rvCatalog.setAdapter(adapter);
        // 添加自定义装饰器，传入固定头部的数量
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(1);
        // The argument 1 is the count of fixed header items the decoration keeps pinned.
        binding.rvCatalog.addItemDecoration(decoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on return, so progress or verification flags changed on another screen
        // show up here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //上传人脸
    private void uploadFace() {
        // When permission is granted, the image picker comes from the community module found by
        // route; if that route gives null, nothing is picked and no upload follows.
        PermissionFactory.getPermissionFactory().requestPermissionFragment(CourseCatalogFragment.this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
                //该功能放到 模块 插件中
                CommunityConsoleI consoleI = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
                if (consoleI != null) {
                    consoleI.selectPics(UPLOAD_FACE, CourseCatalogFragment.this, SelectMimeType.ofImage());
                }
            }

            @Override
            public void denied() {
                // Both buttons of this explanation dialog only dismiss it, and no retry is
                // started.
                LoadingDialogUtils.getInstance().showPermissionDialog(getContext(),
                        PermissionInfoUtils.getITEM().getHeadExternalInfo(getContext()),
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) ->
                                dialog.dismiss());
            }

            @Override
            public void prohibit() {
                // Permission was refused for good, so the only way on is the app's system settings
                // page.
                showSystemPermissionDialog();
            }
        }, Constant.HEARD_PERMISSION);
    }

    //验证人脸
    private void verifyFace() {
        // Same as uploadFace except for the VERIFY_FACE request code, so the chosen image goes to
        // verification rather than upload.
        PermissionFactory.getPermissionFactory().requestPermissionFragment(CourseCatalogFragment.this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
                //该功能放到 模块 插件中
                CommunityConsoleI consoleI = (CommunityConsoleI) ARouter.getInstance().build("/communityModel/community").navigation();
                if (consoleI != null) {
                    consoleI.selectPics(VERIFY_FACE, CourseCatalogFragment.this, SelectMimeType.ofImage());
                }
            }

            @Override
            public void denied() {
                LoadingDialogUtils.getInstance().showPermissionDialog(getContext(),
                        PermissionInfoUtils.getITEM().getHeadExternalInfo(getContext()),
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) ->
                                dialog.dismiss());
            }

            @Override
            public void prohibit() {
                showSystemPermissionDialog();
            }
        }, Constant.HEARD_PERMISSION);
    }

    /**
     * 跳转系统设置
     */
    private void showSystemPermissionDialog() {
        // Offers to open this app's details page in system settings, where a refused permission
        // can be turned back on.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.app_name) + getResources().getString(R.string.heard_dialog_permission_tips));
        builder.setPositiveButton(getResources().getString(R.string.main_dialog_setting), (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package: URI points the settings screen at this app and not at the
                    // settings list.
                    intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
        );
        // Back and outside taps are ignored, so the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.main_dialog_not_setting), (dialog, id) -> dialog.dismiss());
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showUploadFaceDialog() {
        // Bottom sheet telling the user to register a face; upload starts only from its button.
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.upload_face_dialog, null);
        dialog.setContentView(contentView);
        // Stretches the content to the full screen width with height fitted to content, since the
        // inflated view was not attached to a parent.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ImageView closeIv = dialog.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button uploadFaceBtn = dialog.findViewById(R.id.upload_btn);
        // The dialog is dismissed right after the permission request starts; the result comes back
        // through onActivityResult.
        uploadFaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("请上传人脸照片");
                uploadFace();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Bottom sheet for face verification; the user must tick the consent box before it will go on.
     */
    private void showVerifyFaceDialog() {
        Dialog dialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.verify_face_dialog, null);
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        CheckBox cb = dialog.findViewById(R.id.cb);
        Button verifyFaceBtn = dialog.findViewById(R.id.verify_btn);
        TextView tv = dialog.findViewById(R.id.tv_authorization);
        verifyFaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unticked the dialog stays open and nothing is requested.
                if (!cb.isChecked()) {
                    ToastUtils.showShort("请先勾选同意《服务授权书》");
                    return;
                }
                ToastUtils.showShort("请上传人脸照片进行验证");
                verifyFace();
                dialog.dismiss();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the authorization document; this does not tick the box.
                DetailUtils.showAuthorization();
            }
        });
        ImageView closeIv = dialog.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker, or any other request code, is ignored.
        if ((requestCode == UPLOAD_FACE || requestCode == VERIFY_FACE) && resultCode == -1) {
            try {
                ArrayList<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                if (list != null && list.size() > 0) {
                    String imageUrl = null;
                    // Only the first image is used, preferring the compressed file, then the
                    // cropped one, then the original path.
                    if (list.get(0).isCompressed()) {
                        imageUrl = list.get(0).getCompressPath();
                    } else if (list.get(0).isCut()) {
                        imageUrl = list.get(0).getCutPath();
                    } else {
                        imageUrl = list.get(0).getRealPath();
                    }
                    if (imageUrl != null) {
                        // The request code decides the call; its result arrives at the matching
                        // observer in initViewObservable.
                        if (requestCode == UPLOAD_FACE) {
                            mSettingLoginViewModel.uploadFace(imageUrl);
                        } else {
                            mSettingLoginViewModel.verifyFace(imageUrl);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures while reading the picker result are reported to the crash service and
                // not thrown, so the screen stays open with no upload made.
                CrashReport.postCatchedException(e);
            }
        }
    }
}
