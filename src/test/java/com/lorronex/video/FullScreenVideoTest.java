/*
 * Tests FullScreenVideoActivity with media registered in Robolectric's ShadowMediaPlayer. open
 * builds the activity with a URL, title, start position, lesson id and student "u-1", and the main
 * looper is advanced so that playback time passes. Each test then reads the activity's result
 * intent and the VideoProgressManager singleton for that student and lesson, covering leaving
 * mid-video, playing to the end and failing to load.
 */
package com.lorronex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lorronex.AppTestBase;
import com.lorronex.news.R;
import com.lorronex.news.activity.FullScreenVideoActivity;
import com.lorronex.news.utils.VideoProgressManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** A lesson video full screen, from where the lesson left it; its progress kept and handed back. */
public class FullScreenVideoTest extends AppTestBase {

    private static final String LESSON_URL = "http://localhost:8089/files/lesson-1.mp4";

    /**
     * Every extra uses the activity's own constant except "studentId", which is passed as a
     * literal.
     */
    private FullScreenVideoActivity open(String url, String lessonId, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class)
                .putExtra(FullScreenVideoActivity.EXTRA_VIDEO_URL, url)
                .putExtra(FullScreenVideoActivity.EXTRA_VIDEO_TITLE, "1.1 为什么要修剪")
                .putExtra(FullScreenVideoActivity.EXTRA_CURRENT_POSITION, position)
                .putExtra(FullScreenVideoActivity.EXTRA_LESSON_ID, lessonId)
                .putExtra("studentId", "u-1");
        return Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
    }

    private static VideoProgressManager progress() {
        return VideoProgressManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void playsFromTheGivenPositionAndHandsBackWhereItStopped() {
        // Registers a 300000 ms video, which is the duration the player reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LESSON_URL), new ShadowMediaPlayer.MediaInfo(300000, 0));
        FullScreenVideoActivity activity = open(LESSON_URL, "cm-l-1", 120000);
        // Starting at 120000 ms and idling for 5 s puts playback near 125000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        assertEquals(300000, player.getDuration());

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        int position = result.getIntExtra(FullScreenVideoActivity.RESULT_CURRENT_POSITION, -1);
        // This is why the assertion accepts a range from 125000 up to, but not including, 130000
        // rather than an exact value.
        assertTrue("position " + position, position >= 125000 && position < 130000);
        assertFalse(result.getBooleanExtra(FullScreenVideoActivity.RESULT_IS_COMPLETE, true));
        // The same position is kept locally and marked as not yet synced.
        assertEquals(position, progress().getLastPosition("u-1", "cm-l-1"));
        assertFalse(progress().isSynced("u-1", "cm-l-1"));
    }

    @Test
    public void aVideoPlayedToItsEndMarksTheLessonFinished() {
        // A 3000 ms video starting from 0; idling for 4 s runs past its end, and the activity
        // finishes without a back press.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LESSON_URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        FullScreenVideoActivity activity = open(LESSON_URL, "cm-l-2", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(FullScreenVideoActivity.RESULT_IS_COMPLETE, false));
        assertTrue(progress().isFinished("u-1", "cm-l-2"));
    }

    @Test
    public void aVideoThatFailsToPlayClosesTheScreenUnfinished() {
        // No media info is registered for this URL.
        FullScreenVideoActivity activity = open("http://localhost:8089/files/missing.mp4", "cm-l-3", 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // Even on failure the result code is RESULT_OK, with the complete flag false.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra(FullScreenVideoActivity.RESULT_IS_COMPLETE, true));
        assertFalse(progress().isFinished("u-1", "cm-l-3"));
    }
}
