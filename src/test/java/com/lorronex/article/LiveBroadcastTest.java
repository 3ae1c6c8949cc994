/*
 * Opens two LIVE stories in ActivityNewsDetails and checks both parts of LiveDetailFragment: the
 * player or the cover on top, and a two-tab pager whose room page (LiveH5Fragment) and chat
 * (LiveDetailChatFragment) are child fragments. The room's WebView URL carries the sort order in
 * its acs parameter, and the rlType button flips it. The chat list is paged from the test server:
 * load more appends messages, and refresh replaces the list with the first page again.
 */
package com.lorronex.article;

import static com.lorronex.news.Constant.ArticleType.LIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.fragment.live.LiveDetailChatFragment;
import com.lorronex.news.fragment.live.LiveDetailFragment;
import com.lorronex.news.fragment.live.LiveH5Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A live broadcast's stream, its room page, and its chat with refresh and load more. */
public class LiveBroadcastTest extends ArticleTestBase {

    @Test
    public void aLiveBroadcastPlaysWithItsRoomAndAPagedChat() {
        // Robolectric's media player must have media info registered for a data source before it
        // can prepare it; this entry gives the stream a duration of 600000 ms and a preparation
        // delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8089/files/s-1009.m3u8"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        ActivityNewsDetails activity = open(item("s-1009", "直播｜新品种水稻田间观摩会", LIVE), ActivityNewsDetails.class);
        LiveDetailFragment live = fragment(activity, LiveDetailFragment.class);
        // Both tabs and the chat fragment are added some time after the activity opens, so the
        // checks below wait for them.
        waitFor("the tabs", () -> live.binding.tabLayout.getTabCount() == 2
                && fragment(live.getChildFragmentManager(), LiveDetailChatFragment.class) != null);
        // s-1009 is a running broadcast, so the player is visible; the broadcast that has not
        // started, in the next test, shows the cover image instead.
        assertEquals(View.VISIBLE, live.binding.player.getVisibility());
        assertEquals("直播间", live.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("大家聊", live.binding.tabLayout.getTabAt(1).getText().toString());

        // the room page, reloaded in the other order by the sort button
        WebView room = find(fragment(live.getChildFragmentManager(), LiveH5Fragment.class).binding.webViewLayout, WebView.class);
        // The room page first loads with acs=false; the sort button then switches the label to 倒序
        // and reloads the page with acs=true.
        assertEquals("http://localhost:8089/h5/live-room.html?id=s-1009&acs=false", shadowOf(room).getLastLoadedUrl());
        live.binding.rlType.performClick();
        assertEquals("倒序", live.binding.tvType.getText().toString());
        assertTrue(shadowOf(room).getLastLoadedUrl().endsWith("acs=true"));

        // the chat: a page of ten messages, the last two on load more, the first page again on refresh
        LiveDetailChatFragment chat = fragment(live.getChildFragmentManager(), LiveDetailChatFragment.class);
        RecyclerView.Adapter<?> messages = chat.binding.rvList.getAdapter();
        waitFor("the first page", () -> messages.getItemCount() == 10);
        // Load more adds the last two messages. The wait for RefreshState.None makes sure loading
        // has finished before the count of 12 is asserted again.
        chat.binding.swipeRefresh.autoLoadMore();
        waitFor("the next page", () -> messages.getItemCount() == 12);
        waitFor("the end of loading", () -> chat.binding.swipeRefresh.getState() == RefreshState.None);
        assertEquals(12, messages.getItemCount());
        // Refresh drops the appended messages and reloads only the first page, so the count falls
        // from 12 back to 10 and the no-data view stays hidden.
        chat.binding.swipeRefresh.autoRefresh();
        waitFor("the first page again", () -> messages.getItemCount() == 10);
        assertEquals(View.GONE, chat.binding.clNodata.getVisibility());
    }

    @Test
    public void aBroadcastNotStartedShowsItsCoverAndAnEmptyChat() {
        // s-1100 has not started: the cover image is visible, the player is gone, and the chat
        // loads no messages.
        ActivityNewsDetails activity = open(item("s-1100", "预告｜蘑菇种植云课堂", LIVE), ActivityNewsDetails.class);
        LiveDetailFragment live = fragment(activity, LiveDetailFragment.class);
        waitFor("the chat", () -> fragment(live.getChildFragmentManager(), LiveDetailChatFragment.class) != null);
        assertEquals(View.VISIBLE, live.binding.image.getVisibility());
        assertEquals(View.GONE, live.binding.player.getVisibility());
        LiveDetailChatFragment chat = fragment(live.getChildFragmentManager(), LiveDetailChatFragment.class);
        // The no-data view appears only after the chat's load returns, so it is awaited before the
        // zero count is checked.
        waitFor("the empty chat", () -> chat.binding.clNodata.getVisibility() == View.VISIBLE);
        assertEquals(0, chat.binding.rvList.getAdapter().getItemCount());
    }
}
