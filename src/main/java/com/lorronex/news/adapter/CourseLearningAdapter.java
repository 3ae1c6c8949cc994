/*
 * Shows each chapter as a row holding a nested list of its sections, bound by
 * CourseLearningItemAdapter. Section taps come back with the chapter index added and go to one
 * OnSectionClickListener. setPlayingLesson records the playing chapter and lesson id and rebinds
 * the affected rows, and convert then marks the matching section as playing.
 */
package com.lorronex.news.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorronex.news.R;
import com.lorronex.news.model.CourseDetailsModel;

import java.util.List;

public class CourseLearningAdapter extends BaseQuickAdapter<CourseDetailsModel, BaseViewHolder> {

    /**
     * -1 means nothing is playing. Together with currentLessonId, it is read during convert to
     * pick the section to highlight.
     */
    private int currentChapterIndex = -1; // 当前播放的章节索引
    private String currentLessonId; // 当前播放的课程ID

    public CourseLearningAdapter( List<CourseDetailsModel> data) {
        super(R.layout.course_learning_catalog, data);
    }

    public interface OnSectionClickListener {
        void onSectionClick(int chapterIndex, int sectionIndex, CourseDetailsModel.ClassModules section);
    }

    private OnSectionClickListener sectionClickListener;

    public void setOnSectionClickListener(OnSectionClickListener listener) {
        this.sectionClickListener = listener;
    }

    /**
     * The chapter index comes from indexOf, so it is the first equal entry's position and is fixed
     * into the click lambda below.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsModel item) {
        // 获取当前章节在列表中的位置
        int chapterIndex = getData().indexOf(item);

        // 填充章节标题
        CourseDetailsModel.Chapters chapterInfo = item.getChapters();
        helper.setText(R.id.tv_chapter_title, chapterInfo.getChapterTitle());

        // 设置课节列表
        RecyclerView rvSection = helper.getView(R.id.rv_section);
        rvSection.setLayoutManager(new LinearLayoutManager(getContext()));

        List<CourseDetailsModel.ClassModules> traiSections = item.getSections();
        // A new child adapter is built on every bind, so the playing mark must be reapplied each
        // time. It does not carry over.
        CourseLearningItemAdapter sectionAdapter = new CourseLearningItemAdapter(traiSections);
        //点击回调，将章节位置传入
        sectionAdapter.setChapterIndex(chapterIndex);
        sectionAdapter.setOnLessonClickListener((module, sectionIndex) -> {
            if (sectionClickListener != null) {
                sectionClickListener.onSectionClick(chapterIndex, sectionIndex, module);
            }
        });
        rvSection.setAdapter(sectionAdapter);

        //标记当前播放的课节
        if (chapterIndex == currentChapterIndex && currentLessonId != null) {
            // Matches by lesson id but passes the object taken from the same list the child
            // adapter holds. This is required because the child compares the playing section by
            // reference.
            if (traiSections != null) {
                for (CourseDetailsModel.ClassModules section : traiSections) {
                    if (section.getLessonId().equals(currentLessonId)) {
                        sectionAdapter.setCurrentPlaying(section);
                        break;
                    }
                }
            }
        }
    }


    //设置播放状态的方法
    public void setPlayingLesson(int chapterIndex, String lessonId) {
        // Rebinds both the previously and newly playing chapter rows, skipping indices outside the
        // data. For example, moving from chapter 0 to 2 rebinds row 0, which loses its mark, and
        // row 2, which gains it.
        int oldChapterIndex = currentChapterIndex;
        currentChapterIndex = chapterIndex;
        currentLessonId = lessonId;

        // 刷新旧章节
        if (oldChapterIndex >= 0 && oldChapterIndex < getData().size()) {
            notifyItemChanged(oldChapterIndex);
        }

        // 刷新新章节
        if (chapterIndex >= 0 && chapterIndex < getData().size()) {
            notifyItemChanged(chapterIndex);
        }
    }


}
