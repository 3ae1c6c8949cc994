/*
 * Tests of a lesson's courseware list, the file preview screen and the after-lesson quiz page,
 * each reached from a line of course-1's catalog. openFromCatalog opens the course detail, taps a
 * line of a catalog row and builds whichever screen the app started from the captured intent.
 * Office files must load in an embedded online viewer, PDFs in the PDF view, and a lesson without
 * files must say so. The quiz loads the server's H5 page with a JavaScript bridge named "android".
 */
package com.lorronex.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.activity.CourseQuizActivity;
import com.lorronex.news.activity.CourseWareActivity;
import com.lorronex.news.activity.CourseWarePreviewActivity;
import com.lorronex.news.base.BaseJSInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

public class CourseWareQuizTest extends CourseTestBase {

    /** Taps a line of a row of course-1's catalog (1 = lesson 1.1, 2 = 1.2) and starts what it opens. */
    <T extends Activity> T openFromCatalog(int row, int line, Class<T> screen) {
        // line is a view id inside the row, such as the courseware or quiz entry.
        catalogRow(openCourse("course-1"), row).findViewById(line).performClick();
        return Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    @Test
    public void aLessonsCoursewareIsListedAndAnOfficeFileOpensInTheViewer() throws Exception {
        CourseWareActivity ware = openFromCatalog(2, R.id.rowCourseWare, CourseWareActivity.class);
        // The list fills from the server, so the test waits for the file name before tapping the
        // first row.
        idleUntil("files", () -> shown(ware.findViewById(R.id.rv_ware)).contains("工具清单.ppt"));
        ((RecyclerView) ware.findViewById(R.id.rv_ware)).getChildAt(0).findViewById(R.id.bt_courseware).performClick();

        CourseWarePreviewActivity preview = Robolectric.buildActivity(CourseWarePreviewActivity.class, nextStarted()).setup().get();
        assertEquals("工具清单.ppt", text(preview.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals(View.GONE, preview.findViewById(R.id.pdf_view).getVisibility());
        // The title comes from the listed name, while the viewer URL embeds the stored file
        // cw-2.ppt, URL-encoded as src, with flags that hide download and print.
        assertEquals("https://view.officeapps.live.com/op/embed.aspx?src="
                        + URLEncoder.encode(server.baseUrl() + "files/cw-2.ppt", "UTF-8") + "&wdDownloadButton=False&wdPrintButton=False",
                shadowOf(find(preview.findViewById(R.id.web_view_container), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void aPdfOpensInThePdfViewAndALessonWithoutCoursewareSaysSo() {
        CourseWareActivity ware = openFromCatalog(1, R.id.rowCourseWare, CourseWareActivity.class);
        idleUntil("files", () -> shown(ware.findViewById(R.id.rv_ware)).contains("修剪原理.pdf"));
        ((RecyclerView) ware.findViewById(R.id.rv_ware)).getChildAt(0).findViewById(R.id.bt_courseware).performClick();
        CourseWarePreviewActivity preview = Robolectric.buildActivity(CourseWarePreviewActivity.class, nextStarted()).setup().get();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.pdf_view).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.web_view_container).getVisibility());

        // Built straight from an intent with lesson cm-l-3, a lesson with no files, bypassing the
        // catalog.
        CourseWareActivity none = Robolectric.buildActivity(CourseWareActivity.class,
                new android.content.Intent(app, CourseWareActivity.class).putExtra("lessonId", "cm-l-3")).setup().get();
        idleUntil("answer", () -> "暂无课件".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, the list must also stay empty.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_ware)).getAdapter().getItemCount());
    }

    @Test
    public void aLessonsQuizOpensItsH5PageWithTheAppBridge() throws Exception {
        CourseQuizActivity quiz = openFromCatalog(2, R.id.rowQuiz, CourseQuizActivity.class);
        assertEquals("课后习题", text(quiz.findViewById(android.R.id.content), R.id.tv_title));
        WebView web = find(quiz.findViewById(R.id.web_view_container), WebView.class);
        // The lesson id cm-l-2 travels in the hash route's classModuleId parameter.
        String url = server.baseUrl() + "cos-h5/index.html#/CourseKnowledge/Index?classModuleId=cm-l-2";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof BaseJSInterface);
        // The served page must carry lesson 1.2's name and a question count of 0 under its id.
        assertTrue(serverCall("cos-h5/index.html", null).contains("\"cm-l-2\":{\"name\":\"1.2 常用工具\",\"questions\":0}"));
    }
}
