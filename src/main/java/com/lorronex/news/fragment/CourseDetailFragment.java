/*
 * Shows a course's description, its lecturers and its outline as one vertical list, all built from
 * the course data passed in the arguments. There is no network call; the rows are built once in
 * initData.
 */
package com.lorronex.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorronex.common.base.BaseFragment;
import com.lorronex.common.viewModel.EmptyViewModel;
import com.lorronex.news.R;
import com.lorronex.news.adapter.CourseDetailAdapter;
import com.lorronex.news.databinding.FragmentCourseDetailBinding;
import com.lorronex.news.model.CourseDetailsModel;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/detail/fgt")
public class CourseDetailFragment extends BaseFragment<FragmentCourseDetailBinding, EmptyViewModel> {
    //对应的课程数据
    private CourseDetailsModel courseData;
    private CourseDetailAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_course_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            courseData = (CourseDetailsModel) getArguments().getSerializable("courseData");
        }
        initRecycler();
    }

    private void initRecycler() {
        //对应3部分，课程信息，讲师介绍，课程大纲
        if (courseData == null || courseData.getCourse() == null || courseData.getCourse().getComment() == null || courseData.getCourse().getCourseOutline() == null) {
            return;
        }
        String courseTitle = courseData.getCourse().getComment();
        String courseOutline = courseData.getCourse().getCourseOutline();
        List<CourseDetailsModel.Lecturer> lecturers = courseData.getLecturers();

        List<CourseDetailsModel.DetailModule> list = new ArrayList<>();
        // The label is "选修课" unless the course is required, in which case it is "必修课".
        String type = "选修课";
        if (courseData.getCourse().isRequiredCourse()) {
            type = "必修课";
        }
        // Rows go in this order: description, one row per lecturer, then the outline. For example,
        // two lecturers give four rows.
        list.add(new CourseDetailsModel.DetailModule(courseTitle, type));
        if (lecturers != null && !lecturers.isEmpty()) {
            for (CourseDetailsModel.Lecturer lecturer : lecturers) {
                list.add(new CourseDetailsModel.DetailModule(lecturer.getName(), lecturer.getAvatar(), "主讲介绍", lecturer.getIntroduction()));
            }
        }
        list.add(new CourseDetailsModel.DetailModule(courseOutline, "课程大纲"));
        // The adapter gets the activity, not the fragment, as its second argument.
        adapter = new CourseDetailAdapter(list, requireActivity());
        binding.rvDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDetail.setAdapter(adapter);
    }

}
