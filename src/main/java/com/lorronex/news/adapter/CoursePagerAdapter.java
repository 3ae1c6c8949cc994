/*
 * Supplies a two-page pager: page 0 is the course catalog fragment and page 1 is the course detail
 * fragment. Both are created through ARouter with the same course id, student id and serialised
 * course data.
 */
package com.lorronex.news.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.news.model.CourseDetailsModel;

public class CoursePagerAdapter extends FragmentStatePagerAdapter {

    private Context aty;

    private String courseId;

    private String studentId;

    private CourseDetailsModel courseData;

    public CoursePagerAdapter( Context context, String courseId, String studentId, CourseDetailsModel courseData,FragmentManager fm) {
        super(fm);
        this.aty  = context;
        this.courseId = courseId;
        this.studentId = studentId;
        this.courseData = courseData;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two branches of getItem.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // Any position other than 0 falls to the detail page.
            return (Fragment) ARouter.getInstance().build("/course/catalog/fgt")
                    .withString("courseId", courseId)
                    .withString("studentId", studentId)
                    .withSerializable("courseData", courseData)
                    .navigation();
        } else {
            return (Fragment) ARouter.getInstance().build("/course/detail/fgt")
                    .withString("courseId", courseId)
                    .withString("studentId", studentId)
                    .withSerializable("courseData", courseData)
                    .navigation();
        }
    }

    /**
     * 防止 Fragment 复用，强制每次刷新重新加载
     */
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-create both
        // fragments from getItem.
        return POSITION_NONE;
    }
}
