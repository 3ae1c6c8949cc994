/*
 * Robolectric tests of the lesson player screen reached from course-1's catalog. They cover
 * playing into the next lesson, the seek lock on unfinished lessons, resuming from reported
 * progress, the full-screen round trip and the phone-kept progress sent at exit. Every test opens
 * lesson 1.1 through openLesson and drives time with playUntil or playFor, which step the main
 * looper's clock until a condition holds. Server state is checked with serverProgressShows, which
 * polls course-1's progress endpoint until its JSON contains a given fragment.
 */
package com.lorronex.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.R;
import com.lorronex.news.activity.CourseLearningActivity;
import com.lorronex.news.activity.FullScreenVideoActivity;
import com.lorronex.news.utils.VideoProgressManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class CourseLearningTest extends CourseTestBase {

    @Before
    public void lessons() throws Exception {
        signIn();
        // The two durations tell the lessons apart later: a player whose duration is 5000 is
        // lesson 1.1, one with 4000 is lesson 1.2.
        video("lesson-1.mp4", 5000);
        video("lesson-2.mp4", 4000);
    }

    /** Taps lesson 1.1 in course-1's catalog and starts the learning screen as the catalog asked. */
    ActivityController<CourseLearningActivity> openLesson() {
        // Row 0 is the chapter header, so row 1 is lesson 1.1; the catalog starts the screen
        // through the application, so the test builds it from the captured intent.
        catalogRow(openCourse("course-1"), 1).findViewById(R.id.rowCourse).performClick();
        return Robolectric.buildActivity(CourseLearningActivity.class, nextStarted()).setup();
    }

    /** Lets time run (the video plays, delayed work runs) until the condition holds; server answers arrive meanwhile. */
    static void playUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time because idleFor moves only the looper's simulated
        // clock; 15 s of real time allows about 150 steps of 100 ms each.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives other threads time to deliver, so network answers can
            // land between simulated steps.
            Thread.sleep(10);
        }
    }

    static void playFor(long ms) throws InterruptedException {
        // uptimeMillis is the looper's simulated clock, so playFor(1000) takes exactly ten 100 ms
        // steps when it starts on a step boundary.
        long end = SystemClock.uptimeMillis() + ms;
        playUntil("time", () -> SystemClock.uptimeMillis() >= end);
    }

    static StandardGSYVideoPlayer player(Activity a, int id) throws InterruptedException {
        StandardGSYVideoPlayer player = a.findViewById(id);
        // A positive duration means the player has reached the media info registered for its file;
        // before that, positions and durations read as zero.
        playUntil("video plays", () -> player.getDuration() > 0);
        return player;
    }

    static String lesson(Activity a) {
        return text(a.findViewById(android.R.id.content), R.id.tv_chapter_lesson);
    }

    /** A finger dragging the player's progress bar to its end. */
    static void dragToEnd(StandardGSYVideoPlayer player) {
        // Touch events, unlike setProgress, reach the seek bar's tracking callbacks as a user
        // drag: down at x=1, a move to the last pixel, then up, 50 ms apart at mid height.
        SeekBar bar = find(player, SeekBar.class);
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() - 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() - 1, y, 0));
    }

    /** Waits until the learner's course progress on the server shows this. */
    void serverProgressShows(String part) {
        idleUntil("progress " + part, () -> {
            try {
                // A null body makes this a GET; checked exceptions are rethrown as AssertionError
                // because the condition lambda cannot throw them.
                return serverCall("cos/api/v1/private/courses/course-1/progress", null).contains(part);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aLessonPlaysToItsEndIsReportedAndTheNextOneStarts() throws Exception {
        CourseLearningActivity a = openLesson().get();
        player(a, R.id.player);
        assertEquals("【第1章】1.1 为什么要修剪", lesson(a));

        // Lesson 1.1 has to play all its 5000 ms before the title switches on its own.
        playUntil("next lesson", () -> lesson(a).equals("【第1章】1.2 常用工具"));
        playUntil("lesson 1.2 plays", () -> ((StandardGSYVideoPlayer) a.findViewById(R.id.player)).getDuration() == 4000);
        // startsWith is used because rows for later lessons follow; 1.1 must read as learned and
        // 1.2 as in progress.
        assertTrue(shown(a.findViewById(R.id.recycle_view)).startsWith("第一章 基础|1.1 为什么要修剪|已学习|1.2 常用工具|学习中|"));
        serverProgressShows("\"finish\":\"1\"");
    }

    @Test
    public void noSkippingAheadUntilTheLessonIsFinished() throws Exception {
        CourseLearningActivity a = openLesson().get();
        StandardGSYVideoPlayer player = player(a, R.id.player);
        // After one second the drag to the end is refused, and the position stays under 2000, far
        // from the 5000 ms end.
        playFor(1000);
        dragToEnd(player);
        assertEquals("当前课程未完成，禁止拖动", ShadowToast.getTextOfLatestToast());
        assertTrue(player.getCurrentPositionWhenPlaying() < 2000);

        playUntil("next lesson", () -> lesson(a).contains("1.2"));
        // 1.2's start position comes from the server; tapping 1.1 before it plays would race that answer
        playUntil("lesson 1.2 plays", () -> ((StandardGSYVideoPlayer) a.findViewById(R.id.player)).getDuration() == 4000);
        // Child 0 of the outer list is chapter one; its inner rv_section list holds one row per
        // lesson.
        RecyclerView chapter1 = ((RecyclerView) a.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(R.id.rv_section);
        chapter1.getChildAt(0).performClick();  // lesson 1.1 again, now finished
        playUntil("lesson 1.1 again", () -> lesson(a).contains("1.1"));
        playUntil("lesson 1.1 is prepared", () -> ((StandardGSYVideoPlayer) a.findViewById(R.id.player)).getDuration() == 5000);
        StandardGSYVideoPlayer again = a.findViewById(R.id.player);
        // Clearing the earlier refusal lets the null check prove that the second drag raised no
        // toast at all.
        ShadowToast.reset();
        dragToEnd(again);
        assertNull(ShadowToast.getTextOfLatestToast());
        // Past 4000 of 5000 ms shows the seek went through, now that 1.1 is finished.
        assertTrue(again.getCurrentPositionWhenPlaying() > 4000);
    }

    @Test
    public void leavingReportsTheProgressAndTheLessonResumesThere() throws Exception {
        ActivityController<CourseLearningActivity> first = openLesson();
        player(first.get(), R.id.player);
        // Destroying the screen after 2500 ms of play must report progress; the server then holds
        // watchTime "2" and finish "0".
        playFor(2500);
        first.pause().stop().destroy();
        serverProgressShows("\"watchTime\":\"2\",\"finish\":\"0\"");

        CourseLearningActivity again = openLesson().get();
        // On reopening, the screen announces the last watched place and starts the player at 2000
        // ms or later.
        assertEquals("上次观看", ShadowToast.getTextOfLatestToast());
        assertTrue(player(again, R.id.player).getCurrentPositionWhenPlaying() >= 2000);
    }

    @Test
    public void fullScreenKeepsThePlaceAndItsEndFinishesTheLesson() throws Exception {
        CourseLearningActivity a = openLesson().get();
        StandardGSYVideoPlayer player = player(a, R.id.player);
        playFor(1000);
        // Full screen is started for a result; extra_can_seek defaults to true here, so a missing
        // extra would also fail the assertion.
        player.getFullscreenButton().performClick();
        Intent full = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenVideoActivity.class.getName(), full.getComponent().getClassName());
        assertFalse(full.getBooleanExtra("extra_can_seek", true));

        FullScreenVideoActivity fullScreen = Robolectric.buildActivity(FullScreenVideoActivity.class, full).setup().get();
        StandardGSYVideoPlayer big = player(fullScreen, R.id.video_player);
        // The full-screen player must pick up from the one second already watched rather than from
        // zero.
        playUntil("resumed at the place", () -> big.getCurrentPositionWhenPlaying() >= 1000);
        dragToEnd(big);
        assertEquals("当前课程未完成，禁止拖动", ShadowToast.getTextOfLatestToast());
        // The full-screen screen ends itself once its video has played out.
        playUntil("played to the end", fullScreen::isFinishing);
        Intent result = shadowOf(fullScreen).getResultIntent();
        assertTrue(result.getBooleanExtra("result_complete", false));

        // Handing the result back to the learning screen is what moves it on to lesson 1.2.
        shadowOf(a).receiveResult(full, Activity.RESULT_OK, result);
        playUntil("next lesson", () -> lesson(a).equals("【第1章】1.2 常用工具"));
    }

    @Test
    public void theProgressKeptOnThePhoneIsReportedAtExit() {
        VideoProgressManager progress = VideoProgressManager.getInstance(app);
        // A fresh instance after the reset in the base class: user u-1, course-1, chapter ch-1,
        // lesson cm-l-1, starting at 0.
        progress.initPlayState("u-1", "course-1", "ch-1", "cm-l-1", 0);
        progress.saveCurrentProgress(3000, 5000);
        progress.batchReportOnAppExit();
        idleUntil("synced", () -> progress.isSynced("u-1", "cm-l-1"));
        // 3000 of 5000 ms kept on the phone shows on the server as watchTime "3", still
        // unfinished.
        serverProgressShows("\"watchTime\":\"3\",\"finish\":\"0\"");
    }
}
