/*
 * Shows one course's detail screen. It reads the course and student ids from the intent, asks
 * CourseDetailViewModel for course info, support contact, trainee count and chapters, and fills
 * the page as each LiveData result arrives. Course info builds a two-page ViewPager, catalog and
 * detail, through CoursePagerAdapter. Study statistics come first from the per-lesson progress
 * stored by VideoProgressManager, and a server progress request is made only when no watched time
 * is recorded locally. A floating support button opens an animated contact panel whose card can be
 * copied from or saved as an image.
 */
package com.lorronex.news.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorronex.common.base.BaseActivity;
import com.lorronex.common.utils.ImageLoadUtile;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.CoursePagerAdapter;
import com.lorronex.news.databinding.ActivityCourseDetailBinding;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.TextStyleUtils;
import com.lorronex.news.utils.VideoProgressManager;
import com.lorronex.news.viewmodel.CourseDetailViewModel;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding,CourseDetailViewModel> {

    /**
     * Course id from the intent; when it is null no course, trainee-count or chapter request is
     * sent, and only the support info is loaded.
     */
    private String courseId;
    /**
     * Student id from the intent, used with each lesson id as the key for local video progress and
     * passed on to the pager adapter.
     */
    private String studentId;
    private CoursePagerAdapter pagerAdapter;
    private CourseDetailsModel courseData;
    private VideoProgressManager progressManager;
    /**
     * Chapters from the last non-empty chapter response; null until then, which makes the local
     * stats calculation return false.
     */
    private List<CourseDetailsModel> chapterList;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //网络请求结果回调保存课程详情数据
        viewModel.courseDetailEvent.observe(this, courseData -> {
            Logger.d("接收课程详情");
            if (courseData != null) {
                this.courseData = courseData;
                updateCourseInfo(courseData);
                //设置Fragment
                pagerAdapter = new CoursePagerAdapter(this, courseId, studentId, this.courseData, getSupportFragmentManager());
                binding.fragmentViewPager.setOffscreenPageLimit(2);
                binding.fragmentViewPager.setAdapter(pagerAdapter);
            }
        });
        //获取学习人数
        viewModel.studentCount.observe(this, studentCount -> {
            Logger.d("接收学习人数: " + studentCount);
            if (studentCount != null) {
                binding.tvStat.setText(studentCount + "人已加入学习");
                if (!TextUtils.isEmpty(studentCount)) {
                    if (Integer.parseInt(studentCount) == 1) {
                        binding.ivPeople1.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(studentCount) == 2) {
                        binding.ivPeople1.setVisibility(View.VISIBLE);
                        binding.ivPeople2.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(studentCount) >= 3) {
                        binding.ivPeople1.setVisibility(View.VISIBLE);
                        binding.ivPeople2.setVisibility(View.VISIBLE);
                        binding.ivPeople3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //获取课程学习进度
        viewModel.courseProgressEvent.observe(this, progress -> {
            Logger.d("接收课程进度");
            if (progress != null) {
                updateStudyStatsUI(progress.getTotalLearningChapters(), progress.getTotalLearningTime());
            }
        });
        //获取客服信息
        viewModel.customerInfoEvent.observe(this, customerInfo -> {
            if (customerInfo != null) {
                initCustomerService(customerInfo);
            }
        });
        //获取课程章节与小节
        viewModel.courseChaptersEvent.observe(this, chapterModels -> {
            if (chapterModels != null && !chapterModels.isEmpty()) {
                this.chapterList=chapterModels;
                boolean showLocalTotalSectionsAndTime = showLocalTotalSectionsAndTime();
                if (!showLocalTotalSectionsAndTime) {
                    viewModel.getCourseProgress(courseId);
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ids are read before super.onCreate, so they are already set when the base class
        // setup runs.
        this.courseId = getIntent().getStringExtra("courseId");
        this.studentId = getIntent().getStringExtra("studentId");
        super.onCreate(savedInstanceState);
        progressManager = VideoProgressManager.getInstance(this);
        //设置状态栏透明
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(true);
        initBinding();
        if (courseId != null) {
            viewModel.getCourseInfo(courseId);
        }
        viewModel.getCustomerInfo();
        if (courseId != null) {
            viewModel.getCourseTraineeCount(courseId);
            viewModel.getCourseChapters(courseId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复时刷新学习统计数据
        showLocalTotalSectionsAndTime();
    }

    /**
     * 显示当前课程总学时和总课时(通过全局进度管理器)
     */
    private boolean showLocalTotalSectionsAndTime() {
        // Counts each section marked finished for this student and sums the watched milliseconds
        // of every section in every chapter. It returns false with no chapters or a zero total,
        // which the chapters observer takes as the cue to ask the server. Example: sections with
        // 90000 and 30000 ms, one of them finished, show "1节" and formatDuration(120) = "2分钟".
        if (chapterList == null || chapterList.isEmpty()) {
            return false;
        }
        int totalLearnTimeMillis = 0;
        int finishedSectionCount = 0;
        for (CourseDetailsModel chapter : chapterList) {
            if (chapter.getSections() != null && !chapter.getSections().isEmpty()) {
                for (CourseDetailsModel.ClassModules section : chapter.getSections()) {
                    boolean finished = VideoProgressManager.getInstance(getApplication()).isFinished(studentId, section.getLessonId());
                    if (finished) {
                        finishedSectionCount++;
                    }
                    totalLearnTimeMillis += VideoProgressManager.getInstance(getApplication()).getTotalWatchedTime(studentId, section.getLessonId());//已学习的毫秒数
                }
            }
        }
        if (totalLearnTimeMillis == 0) {
            return false;
        }
        updateStudyStatsUI(finishedSectionCount + "节", formatDuration(totalLearnTimeMillis / 1000));
        return true;
    }
    //秒数格式化为时长
    private String formatDuration(int totalSeconds) {
        // Splits the seconds into hours, minutes and seconds and drops zero parts, keeping seconds
        // when hours and minutes are both zero; for example 3725 gives 1小时2分钟5秒, 3600 gives 1小时,
        // 45 gives 45秒, and 0 or less gives 0秒.
        if (totalSeconds <= 0) return "0秒";
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        StringBuilder sb = new StringBuilder();
        if (hours > 0) sb.append(hours).append("小时");
        if (minutes > 0) sb.append(minutes).append("分钟");
        if (seconds > 0 || (hours == 0 && minutes == 0)) sb.append(seconds).append("秒");
        return sb.toString();
    }

    private void updateCourseInfo(CourseDetailsModel data) {
        // Hour, chapter and lesson values are shown as given, and data.getCourse() must be
        // non-null; a null cover URL shows the placeholder drawable.
        binding.tvTitle.setText(data.getCourse().getCourseTitle());
        binding.tvHourValue.setText(data.getTotalHour());
        binding.tvChapterValue.setText(data.getChapterCount());
        binding.tvLessonValue.setText(data.getLessonCount());
        if (data.getCourse().getCoverImg()!=null) {
            ImageLoadUtile.display(binding.ivCover, data.getCourse().getCoverImg());
        } else {
            ImageLoadUtile.display(binding.ivCover, R.drawable.ic_default_placeholder3);
        }
    }

    private void initBinding() {
        // Starts with the catalog tab (page 0) selected; the click listeners and the page listener
        // keep the underline and text colors in step with the ViewPager position.
        int black = ContextCompat.getColor(this, R.color.black_33);
        int gray = ContextCompat.getColor(this, R.color.gray_66);

        binding.lineCatalog.setVisibility(View.VISIBLE);
        binding.lineDetail.setVisibility(View.INVISIBLE);
        binding.tvNavCatalog.setTextColor(black);
        binding.tvNavCatalog.setTypeface(binding.tvNavCatalog.getTypeface(), Typeface.BOLD);
        binding.tvNavDetail.setTextColor(gray);

        binding.flCatalog.setOnClickListener(v -> binding.fragmentViewPager.setCurrentItem(0));
        binding.flDetail.setOnClickListener(v -> binding.fragmentViewPager.setCurrentItem(1));
        binding.btnBack.setOnClickListener(v -> {
            finish();
        });
        binding.fragmentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 is the catalog; every other position is styled as the detail tab.
                if (position == 0) {
                    binding.lineCatalog.setVisibility(View.VISIBLE);
                    binding.lineDetail.setVisibility(View.INVISIBLE);
                    binding.tvNavCatalog.setTextColor(black);
                    binding.tvNavCatalog.setTypeface(binding.tvNavCatalog.getTypeface(), Typeface.BOLD);
                    binding.tvNavDetail.setTextColor(gray);
                    binding.tvNavDetail.setTypeface(Typeface.create(binding.tvNavDetail.getTypeface(), Typeface.NORMAL));
                } else {
                    binding.lineCatalog.setVisibility(View.INVISIBLE);
                    binding.lineDetail.setVisibility(View.VISIBLE);
                    binding.tvNavCatalog.setTextColor(gray);
                    binding.tvNavCatalog.setTypeface(Typeface.create(binding.tvNavCatalog.getTypeface(), Typeface.NORMAL));
                    binding.tvNavDetail.setTextColor(black);
                    binding.tvNavDetail.setTypeface(binding.tvNavCatalog.getTypeface(), Typeface.BOLD);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Both strings are shown as given: the local path passes values like "3节" and "1小时2分钟5秒", the
     * server path passes the progress model's fields, and both views get the same sizes 20 and 13
     * and the red color.
     */
    private void updateStudyStatsUI(String totalLearnedLesson, String totalStudyDuration) {
        // tvNavLearned 设置已学课时
        TextStyleUtils.highlightNumberWithFixedSize(
                this,
                binding.tvNavLearned,
                totalLearnedLesson,
                20,
                13,
                R.color.red_d90020
        );
        // tvLearnedTime 设置已学课程总时长
        TextStyleUtils.highlightNumberWithFixedSize(
                this,
                binding.tvLearnedTime,
                totalStudyDuration,
                20,
                13,
                R.color.red_d90020
        );
    }
    /**
     * 初始化客服信息
     *
     * @param customerInfo 客服信息
     */
    private void initCustomerService(CourseDetailsModel.CustomerInfo customerInfo) {
        // 显示客服按钮
        binding.contactService.setVisibility(View.VISIBLE);
        // The floating button is made visible before this check; the observer already passes only
        // non-null info.
        if(customerInfo==null)
            return;
        // 加载客服头像
        ImageLoadUtile.headImageDisplay(binding.layoutCustomerService.ivAvatar, customerInfo.getCustomerAvatar());
        // 设置客服标题
        binding.layoutCustomerService.tvServiceTitle.setText(customerInfo.getCustomerName());
        // 设置客服电话
        binding.layoutCustomerService.tvPhone.setText(customerInfo.getCustomerPhone());
        // 加载客服二维码
        ImageLoadUtile.display(binding.layoutCustomerService.ivQr, customerInfo.getCustomerQrUrl());
        // 设置工作时间
        binding.layoutCustomerService.tvWorkTime.setText(customerInfo.getCustomerWorkTime());

        // 点击悬浮按钮，显示客服信息
        binding.contactService.setOnClickListener(v -> showServicePanel(true));
        // 点击关闭按钮，隐藏服务面板
        binding.layoutCustomerService.btnClose.setOnClickListener(v -> showServicePanel(false));
        // 复制手机号
        binding.layoutCustomerService.btCopy.setOnClickListener(v -> {
            // Copies the phone text currently shown in the panel rather than reading it from
            // customerInfo again.
            String phone = binding.layoutCustomerService.tvPhone.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("phone", phone);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
        });
        // 长按保存名片
        binding.layoutCustomerService.contentWrapper.setOnLongClickListener(v -> {
            // Returning true consumes the long press so no click follows.
            saveCustomerCard();
            return true;
        });
    }

    /**
     * 显示服务面板
     *
     * @param visible 是否可见
     */
    private void showServicePanel(boolean visible) {
        // Showing hides the floating button at once, fades the panel in over 250 ms and slides the
        // content up from one content height below; hiding runs both in reverse, and only when the
        // fade ends does the panel become GONE and the button return. Content that has not been
        // laid out has height 0 and does not slide.
        View panel = binding.layoutCustomerService.getRoot();
        View fab = binding.contactService;

        if (visible) {
            panel.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);

            panel.setAlpha(0f);
            panel.animate()
                    .alpha(1f)
                    .setDuration(250)
                    .start();

            View contentView = binding.layoutCustomerService.contentWrapper;
            contentView.setTranslationY(contentView.getHeight());
            contentView.animate()
                    .translationY(0)
                    .setDuration(250)
                    .start();

        } else {
            panel.animate()
                    .alpha(0f)
                    .setDuration(250)
                    .withEndAction(() -> {
                        panel.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    })
                    .start();

            View contentView = binding.layoutCustomerService.contentWrapper;
            contentView.animate()
                    .translationY(contentView.getHeight())
                    .setDuration(250)
                    .start();
        }
    }

    /**
     * 保存客服名片
     */
    private void saveCustomerCard() {
        // Renders the contact card into a bitmap and saves it through ImageLoadUtile.saveToDCIM;
        // the cleared backgrounds, padding and avatar stroke stay cleared on the live views
        // afterwards.
        View contentView = binding.layoutCustomerService.contentWrapper;
        View ivAvatar = binding.layoutCustomerService.ivAvatar; // 圆形头像控件

        // 1. 透明化合成区域背景
        contentView.setBackgroundColor(Color.TRANSPARENT);

        // 2. 透明化头像边框和背景
        ivAvatar.setBackgroundColor(Color.TRANSPARENT);
        ivAvatar.setPadding(0, 0, 0, 0);

        if (ivAvatar instanceof ShapeableImageView) {
            ShapeableImageView shapeable = (ShapeableImageView) ivAvatar;
            shapeable.setStrokeWidth(0);
            shapeable.setStrokeColorResource(android.R.color.transparent);
        }

        // The bitmap is half an avatar taller and the card is drawn shifted down by that amount;
        // the avatar is then drawn on its own at its window offset from the card plus the same
        // shift. Example: an avatar 80 px high gives extraHeight 40, and an avatar whose top sits
        // 40 px above the card gets dy = -40 + 40 = 0, the bitmap's top edge.
        int extraHeight = ivAvatar.getHeight() / 2;

        // 创建位图用于合成
        Bitmap bitmap = Bitmap.createBitmap(
                contentView.getWidth(),
                contentView.getHeight() + extraHeight,
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        // 整体下移 extraHeight
        canvas.translate(0, extraHeight);

        // 先绘制 contentWrapper
        contentView.draw(canvas);

        // 绘制完 contentWrapper 后，重置 translate
        canvas.translate(0, -extraHeight);

        // 计算 ivAvatar 在 contentView 内的偏移
        int[] contentLoc = new int[2];
        int[] avatarLoc = new int[2];
        contentView.getLocationInWindow(contentLoc);
        ivAvatar.getLocationInWindow(avatarLoc);

        float dx = avatarLoc[0] - contentLoc[0];  // 水平偏移
        float dy = avatarLoc[1] - contentLoc[1] + extraHeight; // 垂直偏移 + 多出的高度

        // Drawing the avatar separately puts it on top even where it extends past the card; a view
        // with zero width or height makes Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap avatarBitmap = Bitmap.createBitmap(
                ivAvatar.getWidth(),
                ivAvatar.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas avatarCanvas = new Canvas(avatarBitmap);
        ivAvatar.draw(avatarCanvas);

        canvas.drawBitmap(avatarBitmap, dx, dy, null);

        // 保存到相册
        ImageLoadUtile.saveToDCIM(bitmap);
    }
}
