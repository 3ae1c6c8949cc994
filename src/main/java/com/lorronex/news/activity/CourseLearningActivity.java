/*
 * Plays a course's lessons chapter by chapter in an embedded video player and lists every chapter
 * and section in a RecyclerView. When the view model reports a lesson complete, it moves on to the
 * next unfinished section. initData reads the course from the intent, marks finished sections and
 * picks the first lesson. playLesson is the single entry for starting a section: when the course's
 * isSign flag is set it first gates the section behind a face photo upload or verification, then
 * fetches server progress and starts the player. Seeking stays locked until a section is finished,
 * and progress passes to and from a fullscreen activity through intent extras.
 */
package com.lorronex.news.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.dialog.LoadingDialogUtils;
import com.lorronex.common.permission.PermissionFactory;
import com.lorronex.common.permission.PermissionInfoUtils;
import com.lorronex.common.utils.ToastUtils;
import com.lorronex.news.BR;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.adapter.CourseLearningAdapter;
import com.lorronex.news.databinding.ActivityCourseLearningBinding;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.utils.PermissionDialog;
import com.lorronex.news.utils.VideoProgressManager;
import com.lorronex.news.viewmodel.CourseLearningViewModel;
import com.lorronex.news.viewmodel.SettingLoginViewModel;
import com.lorronex.video.VideoPlayerFactory;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/learn/detail/act")
public class CourseLearningActivity extends BaseActivity<ActivityCourseLearningBinding, CourseLearningViewModel> {

    /**
     * 所有章节列表（核心数据源）
     */
    private final List<CourseDetailsModel> allChapters = new ArrayList<>();
    /**
     * 适配器
     */
    private CourseLearningAdapter adapter;

    /**
     * Read from the "studentId" extra and may stay null; it is the key for every local progress,
     * face and played-lesson record kept by VideoProgressManager.
     */
    private String studentId;

    /**
     * Set by playLesson before its face check can return, so the verifyFace observer and
     * playNextLesson work from the section the user last tried to open, even if it never started.
     */
    private int currentChapterIndex = 0;  // 当前播放的章节下标（0开始）
    private int currentSectionIndex = 0;  // 当前播放的小节下标（0开始）
    /**
     * Whole course from the "courseData" extra; its getCourse().isSign() value decides whether
     * playLesson demands face checks.
     */
    private CourseDetailsModel courseData;
    private static final int REQUEST_FULLSCREEN = 1001;
    /**
     * These two values serve as request codes and as the mode passed to handleFaceMediaResult,
     * which treats anything other than UPLOAD_FACE as verification.
     */
    private static final int UPLOAD_FACE = 0;
    private static final int VERIFY_FACE = 1;
    /**
     * Built with new in initData rather than through ViewModelProvider; its uploadFace and
     * verifyFace LiveData carry the server answers to the face photos.
     */
    private SettingLoginViewModel mSettingLoginViewModel;
    /**
     * Last player position read before pausing for fullscreen or in onPause; it is what gets saved
     * and sent to the fullscreen page.
     */
    private int currentPlayPosition = 0;

    /**
     * 记录允许播放到的位置（防止快进）
     */
    private int lastAllowedPosition = 0;

    /**
     * 最新的seek开关状态
     */
    private boolean isSeekEnabled = true;

    /**
     * 全屏页面返回的待应用进度
     */
    private int pendingSeekPosition = -1;
    private boolean pendingIsComplete = false;
    private boolean hasReported = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_learning;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A code of 0 counts as success and marks the student as having a face on file locally, so
        // the next playLesson call asks for verification instead of upload. The server message is
        // shown in either case.
        mSettingLoginViewModel.uploadFace.observe(this, response -> {
            if (response != null) {
                if (response.getCode() == 0) {
                    VideoProgressManager.getInstance(this).saveFaceId(studentId, true);
                }
                ToastUtils.showShort(response.getMsg());
            }
        });

        // On success the verification is saved for the lesson at the current chapter and section.
        // playLesson then runs again for every non-null response, so a failed check reopens the
        // verification dialog and a passed one starts the video.
        mSettingLoginViewModel.verifyFace.observe(this, response -> {
            if (response != null) {
                if (response.getCode() == 0) {
                    CourseDetailsModel model = allChapters.get(currentChapterIndex);
                    CourseDetailsModel.ClassModules modules = model.getSections().get(currentSectionIndex);
                    VideoProgressManager.getInstance(this).saveFaceVerification(studentId, modules.getLessonId(), true);
                }
                ToastUtils.showShort(response.getMsg());
                playLesson(currentChapterIndex, currentSectionIndex);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws edge to edge under a transparent status bar; light-status-bar appearance turns the
        // icons dark so they stay visible.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true); // 让status bar图标变成黑色
        binding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    public CourseLearningViewModel initViewModel() {
        return new ViewModelProvider(this).get(CourseLearningViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        mSettingLoginViewModel = new SettingLoginViewModel(this.getApplication());

        // 1. 获取传递过来的课程数据
        courseData = (CourseDetailsModel) getIntent().getSerializableExtra("courseData");
        // A missing studentId leaves the view model's id unset but does not stop the page; the
        // null is still passed to the later progress lookups.
        studentId = getIntent().getStringExtra("studentId");
        if (studentId != null){
            viewModel.setStudentId(studentId);
        }
        // Without course data nothing can play, so the page closes; the return is needed because
        // finish() does not stop the rest of this method.
        if (courseData == null) {
            Toast.makeText(this, "课程数据异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 2. 校验章节数据
        List<CourseDetailsModel> chapterList = courseData.getCourseDetailsModelList();

        if (chapterList == null || chapterList.isEmpty()) {
            Toast.makeText(this, "章节数据为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Each chapter whose first section has a non-empty course id overwrites the view model's
        // course id, so the last such chapter wins. Chapters with no sections are skipped.
        for (CourseDetailsModel courseDetailsModel : chapterList) {
            if (courseDetailsModel.getSections() != null&&!courseDetailsModel.getSections().isEmpty()){
                CourseDetailsModel.ClassModules sections =  courseDetailsModel.getSections().get(0);
                if (sections != null && !TextUtils.isEmpty(sections.getCourseId())){
                    viewModel.setCourseId(sections.getCourseId());
                }
            }
        }
        viewModel.setAllChapters(courseData.getCourseDetailsModelList());


        // 3. 初始化数据
        int targetChapterIndex = getIntent().getIntExtra("targetChapterIndex", -1);
        // -1 means no target. Both indices must be given for a direct jump; otherwise the first
        // unfinished section is chosen.
        int targetSectionIndex = getIntent().getIntExtra("targetSectionIndex", -1);
        // addAll copies references, so the section objects flagged finished below are the same
        // ones held in courseData.
        allChapters.clear();
        allChapters.addAll(chapterList);
        for (CourseDetailsModel model : allChapters) {
            if (model.getSections() != null) {
                for (CourseDetailsModel.ClassModules section : model.getSections()) {
                    // Finished state comes from the view model per student and lesson id. Sections
                    // are only ever set to finished here, never cleared, so a true flag already on
                    // the model survives.
                    boolean finish = viewModel.isFinished(studentId, section.getLessonId());
                    if (finish){
                        section.setCourseFinish(true);
                    }
                }
            }
        }
        // The adapter is created before any lesson is played because playLesson calls
        // adapter.setPlayingLesson.
        adapter = new CourseLearningAdapter(allChapters);
        // 设置点击事件
        adapter.setOnSectionClickListener((chapterIndex, sectionIndex, section) -> {
            playLesson(chapterIndex, sectionIndex);
        });
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(adapter);

        // 5. 开始播放：如果传了指定索引则播指定的，没传就播下一个未完成
        if (targetChapterIndex != -1 && targetSectionIndex != -1) {
            // Indices come straight from the intent; playLesson rejects an out-of-range chapter
            // silently and an out-of-range section with a toast.
            playLesson(targetChapterIndex, targetSectionIndex);
        } else {
            // Example: if every section of chapter 0 is done and section 2 is the first unfinished
            // one in chapter 1, this returns {1, 2}.
            int[] firstLesson = findNextUnfinishedLesson(0, 0);
            // When every section is finished, the page stays open showing the list but nothing
            // starts playing.
            if (firstLesson[0] == -1) {
                Toast.makeText(this, "当前课程章节已全部学完", Toast.LENGTH_SHORT).show();
            } else {
                playLesson(firstLesson[0], firstLesson[1]);
            }
        }
        // Runs when the view model posts true for the current lesson. The matching section is
        // searched by lesson id in the current chapter only and flagged finished. Its chapter row
        // is then refreshed, seeking is unlocked, and the next unfinished section starts.
        viewModel.learnCompleteEvent.observe(this,complete ->{
            if (complete){
                CourseDetailsModel currentModel = allChapters.get(currentChapterIndex);
                if (currentModel.getSections() != null) {
                    for (CourseDetailsModel.ClassModules section : currentModel.getSections()) {
                        if (section.getLessonId().equals(viewModel.getCurrentLesson())) {
                            section.setCourseFinish(true); // 关键：标记完成
                            break;
                        }
                    }
                }
                // Rows are per chapter, so the chapter index is the adapter position to refresh.
                adapter.notifyItemChanged(currentChapterIndex);
                setSeekEnabled(true);
                playNextLesson(); // 自动播放下一节
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fullscreen page returns its own position and completion flag; a cancelled result or
        // a missing data intent changes nothing here.
        if (requestCode == REQUEST_FULLSCREEN&& resultCode == RESULT_OK&& data != null) {
            // 从横屏页面回来的数据作为最新进度
            int newPosition = data.getIntExtra("result_position", 0);
            boolean isComplete = data.getBooleanExtra("result_complete", false);

            // 存入待应用缓存
            pendingSeekPosition = newPosition;
            // pendingSeekPosition is consumed by the next onPrepared, which seeks there and resets
            // it to -1; only positive values are applied, so a returned 0 is ignored.
            pendingIsComplete = isComplete;

            // 更新锁轴为最新进度（关键！）
            lastAllowedPosition = newPosition;

            // A finished video goes through forceLessonComplete, the same path as an in-page end.
            // Otherwise the same player is restarted with startPlayLogic and handed back to the
            // view model.
            if (isComplete) {
                // 视频确实播完了
                pendingSeekPosition = -1;
                viewModel.forceLessonComplete();
            } else {
                // 没播完 → 继续播放刚才的视频
                binding.player.startPlayLogic();
                viewModel.setPlayer(binding.player);
            }
        }else if ((requestCode == UPLOAD_FACE || requestCode == VERIFY_FACE)&& resultCode == RESULT_OK) {
            // The face request codes may also arrive here besides the PictureSelector callback. A
            // null data intent gives a null list and the retry toast, and any exception is
            // reported through CrashReport and shown as a retry prompt.
            try {
                ArrayList<LocalMedia> result = data == null ? null : PictureSelector.obtainSelectorList(data);
                handleFaceMediaResult(requestCode, result);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                ToastUtils.showShort("图片获取失败，请重新拍照");
            }
        }
    }

    private void handleFaceMediaResult(int requestCode, ArrayList<LocalMedia> result) {
        // Only the first image is used. A null list, an empty list or an unresolved path all end
        // in the same retry toast, and no request is sent.
        if (result != null && result.size() > 0) {
            String realPath = getLocalMediaPath(result.get(0));
            if (!TextUtils.isEmpty(realPath)) {
                if (requestCode == UPLOAD_FACE) {
                    mSettingLoginViewModel.uploadFace(realPath);
                } else {
                    mSettingLoginViewModel.verifyFace(realPath);
                }
            } else {
                ToastUtils.showShort("图片获取失败，请重新拍照");
            }
        } else {
            ToastUtils.showShort("图片获取失败，请重新拍照");
        }
    }

    /**
     * Returns the first non-empty path in a fixed priority: real path, available path, compressed
     * path when compressed, cut path when cut, sandbox path, and finally the raw path, which may
     * itself be empty.
     */
    private String getLocalMediaPath(LocalMedia media) {
        if (media == null) {
            return null;
        }
        String availablePath = media.getAvailablePath();
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }

        if (!TextUtils.isEmpty(availablePath)) {
            return availablePath;
        }

        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }

        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }

        if (!TextUtils.isEmpty(media.getSandboxPath())) {
            return media.getSandboxPath();
        }

        return media.getPath();
    }

    /**
     * 播放指定课程
     *
     * @param chapterIndex 章下标
     * @param sectionIndex 节下标
     */
    private void playLesson(int chapterIndex, int sectionIndex) {
        // The chapter range check comes before the indices are stored. The section check comes
        // after, so for a section past the end the stored indices still change while a toast stops
        // playback.
        if (chapterIndex < 0 || chapterIndex >= allChapters.size()) {
            return;
        }
        // Stored before the face gate so the verifyFace observer can retry this same section after
        // the camera flow.
        currentChapterIndex = chapterIndex;
        currentSectionIndex = sectionIndex;

        CourseDetailsModel chapterModel = allChapters.get(chapterIndex);
        if (chapterModel.getSections() == null || sectionIndex >= chapterModel.getSections().size()) {
            Toast.makeText(this, "课程数据异常", Toast.LENGTH_SHORT).show();
            return;
        }

        CourseDetailsModel.ClassModules section = chapterModel.getSections().get(sectionIndex);
        // When isSign is on and this lesson has no saved verification for the student, playback
        // stops here. A student without a stored face id is asked to upload one, otherwise to
        // verify, and both paths go through a permission prompt first. The verifyFace observer
        // later calls playLesson again.
        if (courseData.getCourse().isSign()) {
            if (!VideoProgressManager.getInstance(this).isFaceVerification(studentId, section.getLessonId())) {
                if (!VideoProgressManager.getInstance(this).hasFaceId(studentId)) {
                    PermissionDialog.showPermissionDialog(this, "permission_modify_head", new PermissionDialog.PermissionCallback() {
                        @Override
                        public void permission() {
                            showUploadFaceDialog();
                        }
                    }, Constant.HEARD_PERMISSION);
                } else {
                    PermissionDialog.showPermissionDialog(this, "permission_modify_head", new PermissionDialog.PermissionCallback() {
                        @Override
                        public void permission() {
                            showVerifyFaceDialog();
                        }
                    }, Constant.HEARD_PERMISSION);
                }
                return;
            }
        }
        // Everything from here runs only when no face gate applies or the lesson is already
        // verified.
        viewModel.setCurrentChapterId(chapterModel.getChapters().getChapterId());
        // 标题显示：第X章 · 小节名
        String title = String.format("【第%d章】%s", chapterIndex + 1, section.getLessonTitle());
        // The chapter number is one-based for display, so chapterIndex 2 shows as 第3章; the same
        // title is later passed to the fullscreen page.
        binding.tvChapterLesson.setText(title);

        // 适配器同步当前播放项
        adapter.setPlayingLesson(chapterIndex, section.getLessonId());

        // The first play of a lesson is recorded locally, and later plays only show a resume
        // toast. The actual start position still comes from the server sync below.
        if (VideoProgressManager.getInstance(getApplication()).isHasPlayed(studentId, section.getLessonId())) {
            ToastUtils.showShort("上次观看");
        } else {
            VideoProgressManager.getInstance(getApplication()).saveHasPlayed(studentId, section.getLessonId());
        }

        // The last position comes back through a callback, and the work is moved onto the UI
        // thread before it touches views or the player.
        viewModel.syncProgressFromServer(studentId, section, (lastPos) -> {
            // 回到UI线程：处理锁逻辑
            runOnUiThread(() -> {
                // 用是否完成判断能否拖动
                boolean canSeek = viewModel.canSeek(section.getLessonId());

                // 设置本地开关
                setSeekEnabled(canSeek);

                // 更新允许进度
                if (!canSeek) {
                    // While seeking is locked, the server position becomes the furthest allowed
                    // point; onPrepared later overwrites it with the player's actual position.
                    lastAllowedPosition = lastPos;
                }

                // 更新ViewModel当前课程
                viewModel.setCurrentLesson(studentId, section);

                // 启动播放
                startVideoPlay(section, lastPos, title, canSeek);
            });
        });

    }

    /**
     * Both face flows request Constant.HEARD_PERMISSION and differ only in the request code given
     * to the camera. A plain denial shows an explanation dialog whose buttons only dismiss it,
     * while prohibit offers the system settings page.
     */
    private void uploadFace() {
        PermissionFactory.getPermissionFactory().requestPermissionActivity(this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
                openFaceCamera(UPLOAD_FACE);
            }

            @Override
            public void denied() {
                LoadingDialogUtils.getInstance().showPermissionDialog(CourseLearningActivity.this, PermissionInfoUtils.getITEM().getHeadExternalInfo(CourseLearningActivity.this), (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
            }

            @Override
            public void prohibit() {
                showSystemPermissionDialog();
            }
        }, Constant.HEARD_PERMISSION);
    }

    private void verifyFace() {
        PermissionFactory.getPermissionFactory().requestPermissionActivity(this, new PermissionFactory.PermissionI() {
            @Override
            public void granted() {
                openFaceCamera(VERIFY_FACE);
            }

            @Override
            public void denied() {
                LoadingDialogUtils.getInstance().showPermissionDialog(CourseLearningActivity.this, PermissionInfoUtils.getITEM().getHeadExternalInfo(CourseLearningActivity.this), (dialog, which) -> dialog.dismiss(), (dialog, which) -> dialog.dismiss());
            }

            @Override
            public void prohibit() {
                showSystemPermissionDialog();
            }
        }, Constant.HEARD_PERMISSION);
    }

    /**
     * Takes a single photo and passes it to handleFaceMediaResult with the same request code.
     * Cancelling does nothing, so the lesson stays gated until playLesson runs again.
     */
    private void openFaceCamera(int requestCode) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        handleFaceMediaResult(requestCode, result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 系统权限弹窗
     */
    private void showSystemPermissionDialog() {
        // The dialog cannot be cancelled, so the user must choose: the positive button opens this
        // app's details page in system settings, and the negative one only closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + getResources().getString(R.string.heard_dialog_permission_tips));
        // 前往系统设置页
        builder.setPositiveButton(getResources().getString(R.string.main_dialog_setting), (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // These flags keep the settings page out of this task's back stack and out of the
            // recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);

        });

        builder.setCancelable(false);

        builder.setNegativeButton(getResources().getString(R.string.main_dialog_not_setting), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Bottom sheet stretched to full screen width. The upload button shows a hint, starts the
     * permission and camera flow, and closes the sheet.
     */
    private void showUploadFaceDialog(){
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.upload_face_dialog, null);

        bottomDialog.setContentView(contentView);
        // Layout params exist only after setContentView attaches the inflated view, which is why
        // the width is set here and not before.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.findViewById(R.id.upload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("请上传人脸照片");
                uploadFace();
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * Same bottom sheet as the upload dialog, but verification starts only when the agreement
     * checkbox is ticked. Otherwise a toast asks for consent and the sheet stays open; the
     * authorization text opens the agreement through DetailUtils.
     */
    private void showVerifyFaceDialog(){
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.verify_face_dialog, null);

        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        CheckBox cb = bottomDialog.findViewById(R.id.cb);
        Button verifyBtn = bottomDialog.findViewById(R.id.verify_btn);
        TextView tvAuthorization = bottomDialog.findViewById(R.id.tv_authorization);
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb.isChecked()){
                    ToastUtils.showShort("请上传人脸照片进行验证");
                    verifyFace();
                    bottomDialog.dismiss();
                }else {
                    ToastUtils.showShort("请先勾选同意《服务授权书》");
                }
            }
        });
        tvAuthorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailUtils.showAuthorization();
            }
        });
        bottomDialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    /**
     * 启动播放器
     */
    private void startVideoPlay(CourseDetailsModel.ClassModules section, long startPosition, String title, boolean canSeek) {
        String videoUrl = section.getVideoUrl();
        // A section without a video URL returns before the player is set up, so the view model
        // gets no player and the seek interception is not installed.
        if (TextUtils.isEmpty(videoUrl)) return;

        // 初始化播放器
        VideoPlayerFactory.getInstance()
                .initCourseVideoPlayer(this, binding.player, "", videoUrl, v1 -> {
                    // 全屏
                    gotoFullscreen(section, title, canSeek);

                }, new GSYSampleCallBack() {
                    // On prepare, a pending position from fullscreen wins and is cleared after
                    // use; otherwise the server start position is used. Each must be positive and
                    // below the duration, so 0 or a value at or past the end starts from the
                    // beginning. Example: with duration 600000, a pending 120000 seeks there; with
                    // pending -1 and start 90000 it seeks to 90000.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        if (pendingSeekPosition > 0 && pendingSeekPosition < binding.player.getDuration()) {
                            binding.player.seekTo(pendingSeekPosition);
                            pendingSeekPosition = -1; // 用完清空
                        }
                        else if (startPosition > 0 && startPosition < binding.player.getDuration()) {
                            binding.player.seekTo(startPosition);
                        }
                        // Records where playback really is after the seek as the new allowed
                        // point.
                        lastAllowedPosition = binding.player.getCurrentPositionWhenPlaying();
                    }
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // 播放完成 → 标记完成
                        viewModel.forceLessonComplete();
                    }
                }).startPlayLogic();

        // 通知ViewModel：播放器已就绪
        viewModel.setPlayer(binding.player);

        // Posted so the player's child views, including its SeekBar, exist before the search. The
        // listener reads isSeekEnabled on each touch, so later setSeekEnabled calls take effect
        // without reinstalling it.
        binding.player.post(() -> {
            setupSeekBarIntercept();
        });
    }
    /**
     * Keeps the field read by the SeekBar listener and the player's touch flags for normal and
     * full mode in step.
     */
    private void setSeekEnabled(boolean enabled) {
        this.isSeekEnabled = enabled;
        if (binding.player != null) {
            binding.player.setIsTouchWiget(enabled);
            binding.player.setIsTouchWigetFull(enabled);
        }
    }

    private void setupSeekBarIntercept() {
        SeekBar seekBar = findSeekBar(binding.player);
        if (seekBar == null) return;

        // Returning true consumes every touch while locked, so drags never reach the SeekBar, and
        // the toast shows once per gesture, on ACTION_DOWN only. Returning false lets the SeekBar
        // handle the touch normally.
        seekBar.setOnTouchListener((v, event) -> {
            // ==========================================
            // 核心锁定：没完成，绝对禁止任何拖动
            // ==========================================
            if (!isSeekEnabled) {
                // 拖动直接无效，弹窗提示

                // 消费事件，让手指拖动失效
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Toast.makeText(this, "当前课程未完成，禁止拖动", Toast.LENGTH_SHORT).show();
                }
                return true; // 拦截事件
            }
            // 完成后才允许正常拖动
            return false;
        });
    }

    /**
     * Depth-first search that returns the first SeekBar in child order, or null when the tree has
     * none.
     */
    private SeekBar findSeekBar(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SeekBar) return (SeekBar) child;
            if (child instanceof ViewGroup) {
                SeekBar s = findSeekBar((ViewGroup) child);
                if (s != null) return s;
            }
        }
        return null;
    }

    /**
     * Saves the position before pausing so the fullscreen page can continue from it. canSeek is
     * the value captured when the lesson started, not the current isSeekEnabled.
     */
    private void gotoFullscreen(CourseDetailsModel.ClassModules section, String title, boolean canSeek) {
        // 播放暂停
        currentPlayPosition = binding.player.getCurrentPositionWhenPlaying();
        viewModel.saveProgressOnly(currentPlayPosition);
        binding.player.onVideoPause();

        // 准备传递数据
        Intent intent = new Intent(this, FullScreenVideoActivity.class);
        intent.putExtra("video_url", section.getVideoUrl());
        intent.putExtra("video_title", title);
        intent.putExtra("current_position", currentPlayPosition);
        intent.putExtra("lesson_id", section.getLessonId());
        intent.putExtra("studentId", studentId);
        intent.putExtra("extra_can_seek", canSeek);
        // 跳转
        startActivityForResult(intent, REQUEST_FULLSCREEN);
    }

    /**
     * 查找下一个未完成小节
     *
     * @return [chapterIndex, sectionIndex]
     */
    private int[] findNextUnfinishedLesson(int startChapter, int startSection) {
        // Scans chapters from startChapter, using startSection only in that first chapter and
        // section 0 in later ones; chapters without sections are skipped. A startSection past the
        // end of its chapter just moves on to the next chapter, and {-1, -1} means nothing
        // unfinished remains.
        for (int i = startChapter; i < allChapters.size(); i++) {
            CourseDetailsModel chapter = allChapters.get(i);
            if (chapter.getSections() == null) continue;

            for (int j = (i == startChapter ? startSection : 0); j < chapter.getSections().size(); j++) {
                CourseDetailsModel.ClassModules section = chapter.getSections().get(j);
                if (!section.getCourseFinish()) {
                    return new int[]{i, j};
                }
            }
        }
        return new int[]{-1, -1};
    }

    /**
     * 播放下一节
     */
    private void playNextLesson() {
        // Searches just after the current section first, then wraps to the start, so an earlier
        // skipped section is still found. Example: at chapter 1 section 3, with every later
        // section done and chapter 0 section 1 unfinished, the second search returns {0, 1}.
        int[] nextLesson = findNextUnfinishedLesson(currentChapterIndex, currentSectionIndex + 1);
        // 第1步：先从当前小节之后查找
        if (nextLesson[0] == -1) {
            // 第2步：后面没有 → 从第0章重新找
            nextLesson = findNextUnfinishedLesson(0, 0);
        }
        // 第3步：全课程都完成了
        if (nextLesson[0] == -1) {
            Toast.makeText(this, "恭喜！当前课程已全部学完", Toast.LENGTH_LONG).show();
            return;
        }
        playLesson(nextLesson[0], nextLesson[1]);
    }

    // ========== 生命周期 ==========
    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, including when the fullscreen page opens; gotoFullscreen has
        // already saved and paused in that case, so the save happens twice there.
        currentPlayPosition = binding.player.getCurrentPositionWhenPlaying();
        viewModel.saveProgressOnly(currentPlayPosition);
        binding.player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the paused player. The view model gets the player back only when a lesson is
        // current, so a gated or never-started page does not hand it over.
        binding.player.onVideoResume();

        // 重新设置播放器到 ViewModel
        if (!TextUtils.isEmpty(viewModel.getCurrentLesson())) {
            viewModel.setPlayer(binding.player);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 最终保存进度
        if (viewModel != null) {
            // The final position is read and handed to the view model before the players are
            // released below.
            int currentPos = binding.player.getCurrentPositionWhenPlaying();
            viewModel.onPlayPageDestroy(currentPos);
        }
        // Releases the factory's player and all GSY players, then stops the view model's progress
        // checks.
        VideoPlayerFactory.getInstance().release();
        GSYVideoManager.releaseAllVideos();
        viewModel.stopProgressCheck();
    }
}
