/*
 * Turns a list of course chapters into one flat list of chapter-header rows and lesson rows, and
 * binds each lesson row to its lesson, courseware and quiz lines. The static convertData builds
 * the rows, and each row records its chapter and section index. convert binds a row, looks up
 * whether the lesson is finished in VideoProgressManager and writes that result back onto the
 * section model. Taps on the lesson, courseware or quiz line go to the one registered
 * OnItemClickListener with the row's indices.
 */
package com.lorronex.news.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.utils.VideoProgressManager;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalogAdapter extends BaseMultiItemQuickAdapter<CourseCatalogAdapter.CatalogItem, BaseViewHolder> {

    /**
     * View-type keys. The constructor maps them to layouts, and convertData stamps them on each
     * CatalogItem, so the two must stay in step.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    private CourseDetailsModel courseData;
    /**
     * Used with each lesson's id as the lookup key in VideoProgressManager, so finished state is
     * tracked per student.
     */
    private String studentId;

    /**
     * Each callback receives the chapter's position in the list given to convertData and the
     * section's position within that chapter, not the adapter position.
     */
    public interface OnItemClickListener {
        void onCourseClick(int chapterIndex, int sectionIndex);
        void onWareClick(int chapterIndex, int sectionIndex);
        void onQuizClick(int chapterIndex, int sectionIndex);
    }

    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Starts with an empty list, so rows must be supplied later through the base adapter's data
     * methods, typically from convertData.
     */
    public CourseCatalogAdapter(String studentId, CourseDetailsModel courseData) {
        super(new ArrayList<>());
        this.courseData = courseData;
        this.studentId  = studentId;
        addItemType(TYPE_HEADER, R.layout.item_chapter_header); // 类型1 对应 章节标题布局
        addItemType(TYPE_ITEM, R.layout.course_catalog_details); // 类型2 对应 课节布局
    }

    /**
     * 构建章节对应的课节列表
     */
    public static List<CatalogItem> convertData(List<CourseDetailsModel> courses) {
        // Each course adds one header, then one row per section. For example, a course with two
        // sections followed by one with null sections gives H(0,-1), I(0,0), I(0,1), H(1,-1). Null
        // section lists add only the header.
        List<CatalogItem> items = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            CourseDetailsModel course = courses.get(i);
            CourseDetailsModel.Chapters chapters = course.getChapters();
            // A sectionIndex of -1 marks a header, and its section is null.
            items.add(new CatalogItem(TYPE_HEADER, chapters, null, i, -1));

            List<CourseDetailsModel.ClassModules> sections = course.getSections();
            if (sections != null) {
                for (int j = 0; j < sections.size(); j++) {
                    CourseDetailsModel.ClassModules section = sections.get(j);
                    items.add(new CatalogItem(TYPE_ITEM, chapters, section, i, j));
                }
            }
        }
        return items;
    }

    /**
     * Headers only show the chapter title. Lesson rows rebind every view on each call because
     * holders are recycled between rows.
     */
    @Override
    protected void convert(BaseViewHolder holder, CatalogItem item) {
        if (item.getItemType() == TYPE_HEADER) {
            holder.setText(R.id.tv_chapter_title, item.chapter.getChapterTitle());
        } else {
            CourseDetailsModel.ClassModules section = item.section;

            //课节
            String lessonTitle = "【课程】" + section.getLessonTitle();
            // Example: 3725 seconds shows as "1时2分5秒".
            String courseHourText = formatDuration(section.getVideoTime());
            holder.setText(R.id.tvLessonTitle, lessonTitle)
                    .setText(R.id.tvCourseHour, courseHourText);

            //是否学习完成
            boolean courseFinish = VideoProgressManager.getInstance(getContext()).isFinished(studentId, section.getLessonId());
            // Stores the freshly read finished flag on the shared section model. The same
            // getCourseFinish flag drives the status in CourseLearningItemAdapter.
            section.setCourseFinish(courseFinish);
            if (section.getCourseFinish()) {
                holder.setText(R.id.courseFinish, "已完成")
                        .setBackgroundResource(R.id.courseFinish, R.drawable.bg_white_fe_80)
                        .setTextColor(R.id.courseFinish, getContext().getResources().getColor(R.color.gray_88));
            } else {
                holder.setText(R.id.courseFinish, "去学习")
                        .setBackgroundResource(R.id.courseFinish, R.drawable.bg_red_80)
                        .setTextColor(R.id.courseFinish, getContext().getResources().getColor(R.color.white));
            }

            //课件
            String courseWareName = "【课件】" + section.getLessonTitle() + "课件";
            // A negative or zero count shows as "0".
            String courseWareCount = section.getWareCount() > 0?String.valueOf(section.getWareCount()):"0";
            holder.setText(R.id.tvCourseWareName, courseWareName)
                    .setText(R.id.tvCourseWareCount, courseWareCount);

            //练习
            String quizTitle = "【练习】" + section.getLessonTitle() + "课后习题";
            String quizAnswer = "" + section.getAnswerCount();
            holder.setText(R.id.tvQuizName, quizTitle)
                    .setText(R.id.tvQuizCount, quizAnswer);


            // 每行点击事件
            int chapterIndex = item.chapterIndex;
            int sectionIndex = item.sectionIndex;
            holder.getView(R.id.rowCourse).setOnClickListener(v -> {
                if (clickListener != null) clickListener.onCourseClick(chapterIndex, sectionIndex);
            });
            holder.getView(R.id.rowCourseWare).setOnClickListener(v -> {
                if (clickListener != null) clickListener.onWareClick(chapterIndex, sectionIndex);
            });
            holder.getView(R.id.rowQuiz).setOnClickListener(v -> {
                if (clickListener != null) clickListener.onQuizClick(chapterIndex, sectionIndex);
            });
        }
    }

    /**
     * 格式化视频时长，将秒转换为 时分秒 格式
     * @param videoTime 视频时长（秒）
     * @return 格式化后的时长文本
     */
    private String formatDuration(int videoTime) {
        // Zero or negative input short-circuits so the builder is never left empty.
        if (videoTime <= 0) {
            return "0秒";
        }

        int hours = videoTime / 3600;
        int minutes = (videoTime % 3600) / 60;
        int seconds = videoTime % 60;

        StringBuilder duration = new StringBuilder();

        // Zero units are left out. For example, 3600 gives "1时", and 65 gives "1分5秒".
        if (hours > 0) {
            duration.append(hours).append("时");
        }
        if (minutes > 0) {
            duration.append(minutes).append("分");
        }
        if (seconds > 0 || (hours == 0 && minutes == 0)) {
            duration.append(seconds).append("秒");
        }

        return duration.toString();
    }

    // 数据类：章节或课节
    public static class CatalogItem implements MultiItemEntity {
        private int itemType;
        /**
         * convertData also fills this on lesson rows, so both kinds carry their chapter.
         */
        public CourseDetailsModel.Chapters chapter;     // 章节，当 itemType=TYPE_HEADER 时有效
        public CourseDetailsModel.ClassModules section; // 课节，当 itemType=TYPE_ITEM 时有效
        public int chapterIndex;
        public int sectionIndex;

        public CatalogItem(int itemType,
                           CourseDetailsModel.Chapters chapter,
                           CourseDetailsModel.ClassModules section,
                           int chapterIndex,
                           int sectionIndex) {
            this.itemType = itemType;
            this.chapter = chapter;
            this.section = section;
            this.chapterIndex = chapterIndex;
            this.sectionIndex = sectionIndex;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
