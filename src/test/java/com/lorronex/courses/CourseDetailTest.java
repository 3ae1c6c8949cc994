/*
 * Opens CourseDetailActivity for a course served by the test server and checks its header, its
 * detail and catalog pages, its support panel, and its handling of an unknown id. The expected
 * strings list a region's visible texts in screen order, joined by |, as shown returns them, so
 * one assertion covers a whole region. catalogRow picks a lesson row, and each tap on that row's
 * course, courseware or quiz row is read back from nextStarted() by class name and by the lesson
 * extra.
 */
package com.lorronex.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorronex.news.R;
import com.lorronex.news.activity.CourseDetailActivity;
import com.lorronex.news.activity.CourseLearningActivity;
import com.lorronex.news.activity.CourseQuizActivity;
import com.lorronex.news.activity.CourseWareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class CourseDetailTest extends CourseTestBase {

    @Test
    public void detailShowsCourseLecturersOutlineLearnersAndMyProgress() throws Exception {
        signIn();
        // serverCall sets the trainee-schedule response before the course opens, so the progress
        // reflects this one finished entry.
        serverCall("cos/api/v1/private/trainee-schedule",  // learned elsewhere: lesson 1.1, 300 s
                "[{\"courseId\":\"course-1\",\"classModuleId\":\"cm-l-1\",\"watchTime\":300,\"finish\":true}]");
        CourseDetailActivity a = openCourse("course-1");
        View root = a.getWindow().getDecorView();
        // Waiting for the learned time to read 300 means both the course and the progress have
        // loaded.
        idleUntil("course and progress", () -> text(root, R.id.tv_learned_time).equals("300"));
        // Only the text before the catalog heading 目录 is compared: title, 0.4 hours, 2 chapters, 3
        // lessons and the learner count, then the progress values 1 and 300 from the single
        // schedule entry.
        assertEquals("果树修剪入门|0.4|学时|2|章节|3|课时|43人已加入学习|1|300|",
                shown(root).substring(0, shown(root).indexOf("目录")));

        // fl_detail moves the pager to page 1, whose list loads separately, so the lecturer's name
        // is awaited before the full text is compared.
        root.findViewById(R.id.fl_detail).performClick();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.fragment_view_pager)).getCurrentItem());
        idleUntil("detail page", () -> shown(root.findViewById(R.id.rv_detail)).contains("王教授"));
        assertEquals("必修课|面向新农人的果树修剪课程|主讲介绍|果树栽培专家|王教授|课程大纲|", shown(root.findViewById(R.id.rv_detail)));
    }

    @Test
    public void catalogShowsLessonStatusAndOpensLessonCoursewareAndQuiz() {
        CourseDetailActivity a = openCourse("course-1");
        // Row 2 is lesson 1.2, whose learn intent carries section index 1 and whose courseware and
        // quiz intents carry lessonId cm-l-2.
        View lesson2 = catalogRow(a, 2);
        // Each lesson shows three rows: the course with its minutes and 去学习, then its courseware
        // and its quiz, each with a number.
        assertTrue(shown(a.findViewById(R.id.rv_catalog)).startsWith(
                "第一章 基础|【课程】1.1 为什么要修剪|5分|去学习|【课件】1.1 为什么要修剪课件|1|【练习】1.1 为什么要修剪课后习题|2|"
                        + "【课程】1.2 常用工具|7分|去学习|【课件】1.2 常用工具课件|1|【练习】1.2 常用工具课后习题|0|"));

        // Each of the three rows starts a different activity, checked by its class name and by the
        // extra that tells it which lesson to show.
        lesson2.findViewById(R.id.rowCourse).performClick();
        Intent learn = nextStarted();
        assertEquals(CourseLearningActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals(1, learn.getIntExtra("targetSectionIndex", -1));
        lesson2.findViewById(R.id.rowCourseWare).performClick();
        Intent ware = nextStarted();
        assertEquals(CourseWareActivity.class.getName(), ware.getComponent().getClassName());
        assertEquals("cm-l-2", ware.getStringExtra("lessonId"));
        lesson2.findViewById(R.id.rowQuiz).performClick();
        Intent quiz = nextStarted();
        assertEquals(CourseQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("cm-l-2", quiz.getStringExtra("lessonId"));
    }

    @Test
    public void supportPhoneIsCopiedAndTheCardSaved() {
        CourseDetailActivity a = openCourse("course-1");
        View root = a.getWindow().getDecorView();
        // The support button appears after the course loads, and tapping it opens a panel with a
        // name, a phone number, a copy button and working hours.
        idleUntil("support", () -> root.findViewById(R.id.contact_service).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.contact_service).performClick();
        idleUntil("panel", () -> root.findViewById(R.id.content_wrapper).isShown());
        assertEquals("课程客服小农|020-00000000|复制|工作日 9:00-18:00|", shown(root.findViewById(R.id.content_wrapper)));

        // bt_copy puts only the phone number, without the label, into the clipboard's first item.
        root.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("020-00000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The shadow resolver hands out this stream when that image URI is opened for writing; a
        // long press saves the panel as an image, so a non-empty stream shows the image bytes were
        // written.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        root.findViewById(R.id.content_wrapper).performLongClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.size() > 0);
    }

    @Test
    public void anUnknownCourseShowsNoCourseButStillTheSupport() {
        // For an id the server has no course for, the title stays 课程详情 and the pager has no pages,
        // but the support button still appears.
        CourseDetailActivity a = openCourse("no-such-course");
        View root = a.getWindow().getDecorView();
        idleUntil("support", () -> root.findViewById(R.id.contact_service).getVisibility() == View.VISIBLE);
        assertEquals("课程详情", text(root, R.id.tv_title));
        assertEquals(0, ((ViewPager) root.findViewById(R.id.fragment_view_pager)).getChildCount());
    }
}
