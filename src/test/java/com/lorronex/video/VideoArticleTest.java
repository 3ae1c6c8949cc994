/*
 * Tests the video article page as a list tap opens it. DetailUtils starts the details activity for
 * a VIDEO NewsModel that has a media URL, and the test builds ActivityNewsDetails from that
 * started intent and takes its VideoDetailFragment. The shadow media player is given the video's
 * duration, and the page's quick adapter is read for its header title and row titles. The second
 * test reuses VideoTabTest's helper to reach the short-video page that the full-screen button
 * opens.
 */
package com.lorronex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronex.AppTestBase;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.fragment.VideoDetailFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.video.widget.SampleCoverVideoFull;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A video article, opened as a list tap opens it (with its video's URL), plays its video and shows its recommendations. */
public class VideoArticleTest extends AppTestBase {

    /**
     * Builds the model a list row would pass: VIDEO type with the media URL files/<id>.mp4, so the
     * URL each test registers must match this pattern.
     */
    private static VideoDetailFragment open(String id, String title) {
        NewsModel item = new NewsModel(3);
        item.setId(id);
        item.setTitle(title);
        item.setType(Constant.ArticleType.VIDEO);
        item.setMediaUrl("http://localhost:8089/files/" + id + ".mp4");
        // Starts the activity through the real entry point; the intent is then taken back from the
        // shadow application and built with setup.
        DetailUtils.getDetailActivity(item);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityNewsDetails activity = Robolectric.buildActivity(ActivityNewsDetails.class, started).setup().get();
        // findFirst().get() throws if the page holds no VideoDetailFragment.
        return (VideoDetailFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoDetailFragment).findFirst().get();
    }

    /** The titles of the page's list rows: section titles and stories. */
    private static List<String> rows(VideoDetailFragment page) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) page.binding.recycleView.getAdapter()).getData()) {
            NewsModel m = (NewsModel) o;
            // Rows without a title are skipped.
            if (m.getTitle() != null) {
                out.add(m.getTitle());
            }
        }
        return out;
    }

    private static String headTitle(VideoDetailFragment page) {
        View header = ((BaseQuickAdapter<?, ?>) page.binding.recycleView.getAdapter()).getHeaderLayout();
        return ((TextView) header.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aVideoArticlePlaysItsVideoAndShowsItsRecommendations() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8089/files/s-1080.mp4"),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        VideoDetailFragment page = open("s-1080", "视频｜丰收节筹备进行时");
        String related = page.getString(R.string.about_news);
        // The test waits for the related-news section title to appear among the rows, then lets 2
        // s of playback pass.
        idleUntil("related news", () -> rows(page).contains(related));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, page.binding.player.getVisibility());
        assertEquals(95000, page.binding.player.getDuration());
        // After 2 s of idling the position should be at least 1900 ms, which leaves a margin under
        // the full 2000.
        assertTrue(page.binding.player.getCurrentPositionWhenPlaying() >= 1900);
        assertEquals("视频｜丰收节筹备进行时", headTitle(page));
        // The expected rows are the recommendations section title, one story, the related section
        // title and the same story again.
        assertEquals(List.of(page.getString(R.string.recommend_news), "视频｜一分钟看懂水稻直播技术",
                related, "视频｜一分钟看懂水稻直播技术"), rows(page));
    }

    @Test
    public void theFullScreenButtonOpensTheVideoAsAShortVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8089/files/s-1080.mp4"),
                new ShadowMediaPlayer.MediaInfo(95000, 0));
        VideoDetailFragment page = open("s-1080", "视频｜丰收节筹备进行时");
        idleUntil("the video", () -> page.binding.player.getVisibility() == View.VISIBLE);
        // The full-screen button should open the short-video page with the same title and the same
        // 95000 ms duration.
        page.binding.player.getFullscreenButton().performClick();

        SampleCoverVideoFull player = VideoTabTest.shortVideoPage();
        assertEquals("视频｜丰收节筹备进行时", player.getTitleTextView().getText().toString());
        assertEquals(95000, player.getDuration());
    }
}
