/*
 * Plays a course video full screen and reports back to the caller where playback stopped. onCreate
 * reads the URL, title, start position, lesson and student ids and a seek flag from the intent,
 * then initPlayer configures the GSY player and starts it. Its onPrepared callback seeks to the
 * start position, locks the seek bar when seeking is not allowed, and hands the player to the view
 * model. The back button, back press, play error and natural completion all go through
 * finishWithResult, which saves progress through VideoProgressManager and returns position and
 * completion as the activity result. onPause also saves progress.
 */
package com.lorronex.news.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorronex.common.base.BaseActivity;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.databinding.ActivityFullScreenVideoBinding;
import com.lorronex.news.utils.VideoProgressManager;
import com.lorronex.news.viewmodel.CourseLearningViewModel;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 视频全屏查看Activity
 */
public class FullScreenVideoActivity extends BaseActivity<ActivityFullScreenVideoBinding , CourseLearningViewModel> {

    /**
     * EXTRA_* keys are read from the launching intent and RESULT_* keys are written into the
     * result by finishWithResult. The student id instead uses the literal key "studentId".
     */
    public static final String EXTRA_VIDEO_URL = "video_url";
    public static final String EXTRA_VIDEO_TITLE = "video_title";
    public static final String EXTRA_CURRENT_POSITION = "current_position";
    public static final String RESULT_CURRENT_POSITION = "result_position";
    public static final String RESULT_IS_COMPLETE = "result_complete";
    public static final String EXTRA_LESSON_ID = "lesson_id";
    public static final String EXTRA_CAN_SEEK = "extra_can_seek";

    private String videoUrl;
    private String videoTitle;
    /**
     * This is the start position from the intent. Only a value above 0 causes a seek once the
     * video is prepared.
     */
    private int currentPosition;
    private VideoProgressManager progressManager;
    private String lessonId;
    private String studentId;
    /**
     * Only onAutoComplete sets this, so the result reports completion only when playback reached
     * the end on its own.
     */
    private boolean isComplete = false;
    /**
     * Holds the latest position read in onPause, finishWithResult or onAutoComplete.
     */
    private int lastPosition = 0;
    /**
     * Defaults to true when the caller does not pass EXTRA_CAN_SEEK.
     */
    private boolean canSeek = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_full_screen_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化进度管理器
        progressManager = VideoProgressManager.getInstance(this);

        // 获取传递的参数
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        videoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
        currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        lessonId = getIntent().getStringExtra(EXTRA_LESSON_ID);
        studentId = getIntent().getStringExtra("studentId");
        canSeek = getIntent().getBooleanExtra(EXTRA_CAN_SEEK, true);

        // Without a student id, neither the progress manager nor the view model gets one set here.
        if(studentId != null){
            progressManager.setStudentId(studentId);
            viewModel.setStudentId(studentId);
        }

        // 初始化播放器
        initPlayer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs or app switches, when the system bars may have come back, so
        // immersive mode is applied again each time.
        if(hasFocus){
            hideSystemUI();
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // 设置返回按钮可见并添加监听
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setOnClickListener(v -> finishWithResult());

        // 隐藏全屏按钮（全屏播放时已经是全屏了）
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        // 开启非WiFi网络播放提示
        binding.videoPlayer.setNeedShowWifiTip(true);

        // 配置视频源
        binding.videoPlayer.setUp(videoUrl, true, videoTitle);

        // 根据传入参数控制是否允许拖动进度条
        binding.videoPlayer.setIsTouchWiget(canSeek);

        // 设置视频旋转模式
        binding.videoPlayer.setRotateViewAuto(false);
        binding.videoPlayer.setLockLand(true);
        binding.videoPlayer.setNeedLockFull(false);

        // 设置视频背景颜色为黑色
        binding.videoPlayer.setBackgroundColor(Color.BLACK);

        // 创建黑色缩略图ImageView并设置
        ImageView blackImageView = new ImageView(this);
        blackImageView.setBackgroundColor(Color.BLACK);
        binding.videoPlayer.setThumbImageView(blackImageView);

        // 设置底部进度条样式
        setBottomProgressColor();

        // 设置播放回调
        binding.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // 视频准备完成后，跳转到上次播放的位置
                if(currentPosition > 0){
                    binding.videoPlayer.seekTo(currentPosition);
                }

                // 设置是否允许拖动
                setupSeekControl();

                // 设置视频ViewModel
                viewModel.setCurrentLesson(studentId , lessonId);
                viewModel.setPlayer(binding.videoPlayer);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // 标记为完成
                isComplete = true;
                // 更新进度到 100%
                lastPosition = binding.videoPlayer.getDuration();
                // 标记为已完成进度
                if(!TextUtils.isEmpty(lessonId)){
                    progressManager.markLessonCompleted(lessonId, lastPosition);
                }
                // 播放完成后自动退出全屏
                finishWithResult();
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                // 播放出错也允许退出
                finishWithResult();
            }
        });

        // 开始播放
        binding.videoPlayer.startPlayLogic();
    }

    /**
     * 设置进度条控制权限
     */
    private void setupSeekControl() {
        if(canSeek)return;
        // The lookup is posted so it runs after the player has built its control views. The first
        // SeekBar found gets a listener that returns true for every event, so drags never reach
        // the bar, and each press shows a toast.
        binding.videoPlayer.post(() -> {
            SeekBar seekBar = findSeekBar(binding.videoPlayer);
            if(seekBar != null){
                seekBar.setOnTouchListener((v, event) -> {
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        Toast.makeText(this , "当前课程未完成，禁止拖动" , Toast.LENGTH_SHORT).show();
                    }
                    return true;
                });
            }
        });
    }

    /**
     * 递归查找 SeekBar
     */
    private SeekBar findSeekBar(ViewGroup parent) {
        // Searches depth first in child order and returns the first SeekBar it finds, or null when
        // the tree has none.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if(child instanceof SeekBar){
                return (SeekBar) child;
            }else if(child instanceof ViewGroup){
                SeekBar seekBar = findSeekBar((ViewGroup) child);
                if(seekBar != null) return seekBar;
            }
        }
        return null;
    }

    /**
     * 设置底部进度条样式
     */
    private void setBottomProgressColor() {
        // The player's layout may lack this view, hence the null check. Clearing the padding lets
        // the custom drawable span the full width.
        ProgressBar bottomProgressBar = binding.videoPlayer.findViewById(R.id.bottom_progressbar);
        if(bottomProgressBar != null){
            bottomProgressBar.setProgressDrawable(ContextCompat.getDrawable(this , R.drawable.video_progress_course));
            bottomProgressBar.setPadding(0,0,0,0);
        }
    }

    /**
     * 隐藏系统UI（状态栏、导航栏）实现真正的沉浸式全屏
     */
    private void hideSystemUI() {
        // Android 11 (API 30) added WindowInsetsController. Older versions use the deprecated
        // visibility flags, where IMMERSIVE_STICKY plays the same role as the swipe behaviour:
        // bars show briefly, then hide again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // Android 11+ 使用新的API
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if(insetsController != null){
                insetsController.hide(
                        WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()
                );
                insetsController.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        }else{
            // Android 10 及以下使用旧的API
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 带结果返回并退出
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        // 获取当前播放位置，为0时再获取一次
        int position = binding.videoPlayer.getCurrentPositionWhenPlaying();
        lastPosition = position;
        if(position == 0){
            position = binding.videoPlayer.getCurrentPositionWhenPlaying();
        }
        // 保存当前进度到持久化存储
        if(!TextUtils.isEmpty(lessonId)){
            int duration = binding.videoPlayer.getDuration();
            progressManager.saveCurrentProgress(position , duration);
        }
        intent.putExtra(RESULT_CURRENT_POSITION , position);
        intent.putExtra(RESULT_IS_COMPLETE , isComplete);
        // Every exit path, including play errors, returns RESULT_OK, so the caller tells outcomes
        // apart by RESULT_IS_COMPLETE.
        setResult(RESULT_OK , intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 处理返回事件
        finishWithResult();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停播放时保存进度
        lastPosition = binding.videoPlayer.getCurrentPositionWhenPlaying();
        if(!TextUtils.isEmpty(lessonId)){
            int duration = binding.videoPlayer.getDuration();
            progressManager.saveCurrentProgress(lastPosition , duration);
        }
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The check is stopped before the activity is torn down, because the view model was given
        // this activity's player in onPrepared.
        viewModel.stopProgressCheck();
        super.onDestroy();
        binding.videoPlayer.onVideoPause();
        binding.videoPlayer.release();
    }
}
