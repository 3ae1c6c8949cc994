/*
 * Shows the list of course materials for one lesson. initData reads the lesson id from the
 * launching intent and asks the view model to fetch its materials, and initViewObservable watches
 * the view model's courseWareEvent to fill the list when the result arrives. A non-empty result
 * builds a list adapter over it. A null or empty result, or a missing lesson id, installs an
 * adapter over an empty list and shows a toast. onCreate lets content draw behind a transparent
 * status bar with dark icons.
 */
package com.lorronex.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorronex.common.base.BaseActivity;
import com.lorronex.news.BR;
import com.lorronex.news.R;
import com.lorronex.news.adapter.CourseWareAdapter;
import com.lorronex.news.databinding.ActivityCourseWareBinding;
import com.lorronex.news.model.CourseDetailsModel;
import com.lorronex.news.viewmodel.CourseDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/course/ware/act")
public class CourseWareActivity extends BaseActivity<ActivityCourseWareBinding, CourseDetailViewModel> {
    private CourseWareAdapter adapter;
    private String lessonId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_ware;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer runs on every emission, and each result replaces the adapter rather than
        // updating the existing one.
        viewModel.courseWareEvent.observe(this, courseWares -> {
            if (courseWares != null && !courseWares.isEmpty()) {
                initRecycler(courseWares);
            } else {
                initEmptyData();
                Toast.makeText(CourseWareActivity.this, "暂无课件", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        lessonId = getIntent().getStringExtra("lessonId");

        binding.tvTitle.setText("课件");
        binding.btnBack.setOnClickListener(v -> finish());

        // Without an id no request is sent, and the empty adapter leaves the list in a defined,
        // blank state.
        if (lessonId != null) {
            viewModel.getClassModuleCourseware(lessonId);
        } else {
            initEmptyData();
            Toast.makeText(this, "课程ID为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawing edge to edge under a transparent bar means the layout must leave room for the
        // status bar itself. The light appearance gives dark icons for a light background.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        controllerCompat.setAppearanceLightStatusBars(true);
    }

    private void initRecycler(List<CourseDetailsModel.CourseWare> list) {
        adapter = new CourseWareAdapter(list);
        binding.rvWare.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWare.setAdapter(adapter);
    }

    /**
     * Sets up the list the same way as initRecycler but over a fresh empty list. It is used both
     * when the id is missing and when the fetch returns nothing.
     */
    private void initEmptyData() {
        adapter = new CourseWareAdapter(new ArrayList<>());
        binding.rvWare.setLayoutManager(new LinearLayoutManager(this));
        binding.rvWare.setAdapter(adapter);
    }
}
