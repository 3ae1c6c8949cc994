/*
 * Binds the sections of one chapter, styling each row as playing, finished or not started. The
 * playing section is held by reference and set by the parent adapter, and the finished state is
 * read from the section model. A row tap reports the section and its current index in this list to
 * the registered listener.
 */
package com.lorronex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.CourseDetailsModel;

import java.util.List;

public class CourseLearningItemAdapter extends BaseQuickAdapter<CourseDetailsModel.ClassModules, BaseViewHolder> {

    // 定义状态常量
    private static final int STATUS_NOT_START = 0;  // 未学习
    /**
     * Status codes are local to getStatus and the switch in convert.
     */
    private static final int STATUS_LEARNING = 1;   // 学习中
    private static final int STATUS_COMPLETED = 2;  // 学习完成

    public interface OnLessonClickListener {
        void onLessonClick(CourseDetailsModel.ClassModules lesson, int position);
    }

    private OnLessonClickListener clickListener;
    public void setOnLessonClickListener(OnLessonClickListener listener) {
        this.clickListener = listener;
    }

    private int chapterIndex = -1; // 章节索引
    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    /**
     * Compared by reference in getStatus, so it must be the same object that is in this adapter's
     * list.
     */
    private CourseDetailsModel.ClassModules currentPlaying; // 当前播放的课程

    /**
     * Rebinds every row, because the previously marked row also has to lose its style.
     */
    public void setCurrentPlaying(CourseDetailsModel.ClassModules currentPlaying) {
        this.currentPlaying = currentPlaying;
        notifyDataSetChanged(); // 通知数据变化，刷新状态
    }

    public CourseLearningItemAdapter( List<CourseDetailsModel.ClassModules> data) {
        super(R.layout.course_learning_catalog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsModel.ClassModules item) {
        // 根据状态设置样式
        int status = getStatus(item);

        TextView tvTitle = helper.getView(R.id.tv_lesson_title);
        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivLearning = helper.getView(R.id.iv_learning);
        LinearLayout llStaus = helper.getView(R.id.ll_status);

        // Each branch sets the title colour, status text, status colour, background and icon, so a
        // recycled holder never keeps another row's style.
        switch (status) {
            case STATUS_LEARNING://学习中
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.red_d90020)); // 设置标题红色
                tvStatus.setText("学习中"); // 设置状态文本
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_d90020)); // 设置状态文本红色
                llStaus.setBackgroundResource(R.drawable.bg_white_fe_80); // 设置状态背景白色
                ivLearning.setVisibility(View.VISIBLE); // 学习中显示图标
                break;
            case STATUS_COMPLETED://学习完成
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33)); // 设置标题黑色
                tvStatus.setText("已学习"); // 设置状态文本
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_88)); // 设置状态文本灰色
                llStaus.setBackgroundResource(R.drawable.bg_white_fe_80);  // 设置白色背景
                ivLearning.setVisibility(View.GONE); // 学习完成不显示图标
                break;

            case STATUS_NOT_START://未学习
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_33)); // 设置标题黑色
                tvStatus.setText("去学习"); // 设置状态文本
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white_fe)); // 设置状态文本白色
                llStaus.setBackgroundResource(R.drawable.bg_red_80); // 设置状态背景红色
                ivLearning.setVisibility(View.GONE); // 未学习不显示图标
                break;
        }

        helper.setText(R.id.tv_lesson_title, item.getLessonTitle());

        helper.getView(R.id.ll_course_learning_catalog_item).setOnClickListener(v -> {
            if (clickListener != null) {
                // The index is looked up at tap time, so it reflects the list as it is then.
                int position = getData().indexOf(item);
                clickListener.onLessonClick(item, position);
            }
        });
    }

    /**
     * 获取课程学习状态
     *
     * @param item 课程信息
     * @return 状态值
     */
    private int getStatus(CourseDetailsModel.ClassModules item) {
        // 首先检查是否是当前播放的课程
        if (item == currentPlaying) {
            // Checked first, so a finished lesson that is playing shows as playing.
            return STATUS_LEARNING;
        }
        // 然后检查是否已完成
        if (item.getCourseFinish()) {
            return STATUS_COMPLETED;
        }

        // 都不满足为未学习状态
        return STATUS_NOT_START;
    }

}
