package com.lorronex.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.AppTestBase;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.R;
import com.lorronex.news.activity.CourseDetailActivity;
import com.lorronex.news.utils.VideoProgressManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The course screens as their host starts them: CourseDetailActivity with a course and the student, on a
 * phone-sized screen (the course header leaves the pages no room on Robolectric's default 470dp).
 */
@Config(qualifiers = "w360dp-h780dp")
abstract class CourseTestBase extends AppTestBase {
    Application app;

    @Before
    public void freshProgress() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the progress keeper is a process-wide singleton: each test starts with this app's storage
        Field instance = VideoProgressManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A call to the server as the signed-in user: GET, or POST of a JSON body. */
    String serverCall(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + ResourcePreloadUtil.getPreload().getToken());
        if (json != null) {
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response r = call(request)) {
            return r.body().string();
        }
    }

    private static Response call(Request.Builder request) throws Exception {
        return new OkHttpClient().newCall(request.build()).execute();
    }

    /** Starts the course detail as its host does: an intent with the course id and the student id. */
    CourseDetailActivity openCourse(String courseId) {
        Intent intent = new Intent(app, CourseDetailActivity.class)
                .putExtra("courseId", courseId).putExtra("studentId", "u-1");
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    /** A row of the course's catalog once it has loaded (0 the first chapter, 1 its first lesson, ...). */
    static View catalogRow(CourseDetailActivity detail, int row) {
        idleUntil("catalog", () -> detail.findViewById(R.id.rv_catalog) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_catalog)).getChildCount() > row);
        return ((RecyclerView) detail.findViewById(R.id.rv_catalog)).getChildAt(row);
    }

    /** The next activity the app starts (ARouter starts them from the application, after its interceptors). */
    Intent nextStarted() {
        idleUntil("an activity started", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets the player "play" a lesson's video file for so long (ShadowMediaPlayer). */
    void video(String file, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "files/" + file),
                new ShadowMediaPlayer.MediaInfo(durationMs, 10));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown under a view, in order, each followed by "|". */
    static String shown(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
