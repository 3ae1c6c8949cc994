/*
 * Robolectric tests that open the app's main activity, tap the video section in its footer, and
 * check the three sub-column tabs, the short-video list and its detail page, and inline playback
 * in the lists. Before each test, three media URLs are registered with ShadowMediaPlayer, so every
 * player built from them reports a 60-second length. The helpers find views by walking the view
 * tree and find resumed fragments through a FragmentManager. Between checks they advance the main
 * looper in 20 ms steps, so posted work and delayed playback progress run. The activity controller
 * is kept in a field, so a test can tap the footer again later.
 */
package com.lorronex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.ActivityTab;
import com.lorronex.AppTestBase;
import com.lorronex.R;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.fragment.NewsListFragment;
import com.lorronex.news.fragment.NewsShortListFragment;
import com.lorronex.news.fragment.VideoTabFragment;
import com.lorronex.video.widget.SampleCoverVideoFull;
import com.lorronex.video.widget.StartButtonVideo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The video section's sub-columns as tabs, each a list whose videos play inline, one at a time. */
public class VideoTabTest extends AppTestBase {

    /**
     * Set by openVideoTab; foot reads it, so openVideoTab must run before any footer tap.
     */
    private ActivityController<ActivityTab> controller;

    @Before
    public void videos() {
        for (String id : new String[]{"s-1006", "s-1080", "s-1101"}) {
            // MediaInfo(60000, 0) gives each URL a duration of 60000 ms and no preparation delay;
            // every assertEquals(60000, ...getDuration()) below rests on this.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8089/files/" + id + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /**
     * The condition is checked only after the main looper's clock has moved 20 ms, so tasks posted
     * by the code under test get to run between checks.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /**
     * Depth-first search: a matching view is added and its children are not searched. The list
     * passed in is returned, so a caller can chain removeIf on it.
     */
    static <V extends View> List<V> all(View root, Class<V> cls, List<V> out) {
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), cls, out);
            }
        }
        return out;
    }

    /**
     * Only resumed fragments count, so a page that is created but not resumed is skipped. Returns
     * the first match in getFragments order, or null when none is resumed.
     */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f) && f.isResumed()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Taps the section named label in the main tabs' footer. */
    private void foot(int label) {
        ActivityTab activity = controller.get();
        for (TextView t : all(activity.findViewById(R.id.magic_indicator_main), TextView.class, new ArrayList<>())) {
            // Matches on the text of the label, and every TextView with that text is clicked.
            if (activity.getString(label).contentEquals(t.getText())) {
                t.performClick();
            }
        }
    }

    private VideoTabFragment openVideoTab() {
        controller = Robolectric.buildActivity(ActivityTab.class).setup();
        ActivityTab activity = controller.get();
        foot(R.string.foot_nav_video);
        // The lambda's result is not kept, so the fragment is looked up once more after the wait.
        waitFor("the video tab", () -> fragment(activity.getSupportFragmentManager(), VideoTabFragment.class) != null);
        return fragment(activity.getSupportFragmentManager(), VideoTabFragment.class);
    }

    private static List<String> tabs(VideoTabFragment page) {
        TabLayout tabs = page.getView().findViewById(R.id.news_column_list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** The players of the shown sub-column's list, once it shows n. */
    private static List<StartButtonVideo> players(VideoTabFragment page, int n) {
        List<StartButtonVideo> out = new ArrayList<>();
        // The list is filled inside the check and cleared on each poll, so views from earlier
        // polls do not pile up. Hidden players are dropped. The result holds at least n players
        // and may hold more.
        waitFor(n + " videos", () -> {
            NewsListFragment list = fragment(page.getChildFragmentManager(), NewsListFragment.class);
            out.clear();
            if (list != null && list.getView() != null) {
                all(list.getView(), StartButtonVideo.class, out).removeIf(p -> p.getVisibility() != View.VISIBLE);
            }
            return out.size() >= n;
        });
        return out;
    }

    /** The title views of the 短视频 tab's list, once it shows its two short videos. */
    private static List<TextView> shortVideos(VideoTabFragment page) {
        // The tabs are filled in after the page opens; until all three exist, getTabAt(2), the
        // third tab (短视频), would be null.
        waitFor("the sub-columns", () -> tabs(page).size() == 3);
        ((TabLayout) page.getView().findViewById(R.id.news_column_list_view)).getTabAt(2).select();
        List<TextView> out = new ArrayList<>();
        waitFor("the short videos", () -> {
            NewsShortListFragment list = fragment(page.getChildFragmentManager(), NewsShortListFragment.class);
            out.clear();
            if (list != null && list.getView() != null) {
                // Only the views with id tv_title are kept, one per list item.
                all(list.getView(), TextView.class, out).removeIf(t -> t.getId() != R.id.tv_title);
            }
            return out.size() >= 2;
        });
        return out;
    }

    /** Launches the page the app started last; its shown short video, once it plays. */
    static SampleCoverVideoFull shortVideoPage() {
        // Robolectric records started activities instead of launching them, so the intent sent by
        // the click is taken here and built into a real activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityNewsDetails activity = Robolectric.buildActivity(ActivityNewsDetails.class, started).setup().get();
        List<SampleCoverVideoFull> out = new ArrayList<>();
        waitFor("the short video plays", () -> {
            out.clear();
            all(activity.findViewById(android.R.id.content), SampleCoverVideoFull.class, out);
            // A position above 0 shows that playback has moved past its start, not just that the
            // player is on screen.
            return !out.isEmpty() && out.get(0).getCurrentPositionWhenPlaying() > 0;
        });
        return out.get(0);
    }

    @Test
    public void theShortVideoTabListsItsShortVideos() {
        List<TextView> titles = shortVideos(openVideoTab());
        assertEquals("短视频｜葡萄套袋三步走", titles.get(0).getText().toString());
        assertEquals("短视频｜一秒学会嫁接", titles.get(1).getText().toString());
    }

    @Test
    public void aShortVideoFromTheListOpensItsPageAndPlays() {
        ((View) shortVideos(openVideoTab()).get(0).getParent()).performClick();
        SampleCoverVideoFull player = shortVideoPage();
        assertEquals("短视频｜葡萄套袋三步走", player.getTitleTextView().getText().toString());
        // 60000 is the length registered for the file in videos(), so this shows the page loaded a
        // registered URL.
        assertEquals(60000, player.getDuration());
    }

    @Test
    public void theVideoTabShowsItsSubColumnsAndAListVideoPlaysInline() {
        VideoTabFragment page = openVideoTab();
        waitFor("the sub-columns", () -> tabs(page).size() == 3);
        assertEquals(List.of("视频新闻", "田间课堂", "短视频"), tabs(page));

        // players waits for both players to be visible. After the start click, idling 3 s should
        // put the position near 3000 ms; the test asks for at least 2900 to allow for the ticks
        // spent preparing.
        StartButtonVideo first = players(page, 2).get(0);
        first.getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(60000, first.getDuration());
        assertTrue(first.getCurrentPositionWhenPlaying() >= 2900);
    }

    @Test
    public void onlyOnePlayerPlaysAtATimeAndLeavingItsListStopsIt() {
        VideoTabFragment page = openVideoTab();
        List<StartButtonVideo> players = players(page, 2);
        players.get(0).getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        players.get(1).getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A duration of 0 on the first player shows it was released when the second one started.
        assertEquals(0, players.get(0).getDuration());
        assertEquals(60000, players.get(1).getDuration());

        // another sub-column: the list left behind pauses its video
        ((ViewPager2) page.getView().findViewById(R.id.news_pager)).setCurrentItem(1, false);
        // Waits until the other sub-column's list shows a player, so the page switch has taken
        // effect before the position is read.
        players(page, 1);
        int at = players.get(1).getCurrentPositionWhenPlaying();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The position stays the same across 2 s of idling only if the left-behind player is
        // paused.
        assertEquals(at, players.get(1).getCurrentPositionWhenPlaying());

        // another section of the app: the video is released
        foot(R.string.foot_nav_news);
        // A duration of 0 after switching to the news section shows the player was released, not
        // just paused.
        assertEquals(0, players.get(1).getDuration());
    }
}
