/*
 * Robolectric tests of the hot-rank screen, created through the ARouter path /hot/rank/fgt and
 * hosted with the base class's helpers. The first test waits for the word-group tabs and takes the
 * first group's page fragment by its tag. It then checks how ranks are drawn and taps words twice:
 * with the server running, which starts a story screen, and with the server stopped, which instead
 * sends the word out as a local broadcast. The second test removes the screen before the groups'
 * reply comes and checks that nothing is built afterwards.
 */
package com.lorronex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.news.R;
import com.lorronex.news.fragment.HotRankFragment;
import com.lorronex.news.fragment.HotRankResultFragment;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The hot-rank column: word groups as tabs, each group's ranking, opening a word's story. */
public class HotRankTest extends HomeTestBase {

    @Test
    public void rankingsByGroupOpenTheWordsStoryOrSearchTheWord() throws Exception {
        HotRankFragment rank = host((HotRankFragment) ARouter.getInstance().build("/hot/rank/fgt").navigation());
        runUntil("groups", () -> rank.binding.tabLayout.getTabCount() == 2);
        assertEquals(2, rank.binding.tabLayout.getTabCount());
        assertTrue(shows(rank.binding.tabLayout, "政策"));
        // The first group's page exists only once the pager has built it, so the lookup by tag f0
        // is waited for.
        runUntil("first group", () -> rank.getChildFragmentManager().findFragmentByTag("f0") != null);
        HotRankResultFragment words = (HotRankResultFragment) rank.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = words.binding.rankList;
        runUntil("ranking", () -> shows(list, "水稻"));
        // ranked by heat: 春播 900, 丰收 800, 无人机 700 get medals, 水稻 shows its rank
        RecyclerView.ViewHolder fourth = list.findViewHolderForAdapterPosition(3);
        // Row four comes after the three medal rows, so its rank is shown as text.
        assertEquals(View.VISIBLE, fourth.itemView.findViewById(R.id.tv_rank).getVisibility());
        assertTrue(shows(fourth.itemView, "4"));
        // The top row shows the medal image instead of a number.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_rank).getVisibility());

        clickText(list, "丰收");
        // peek leaves the start queued, so nextStarted below still gets it.
        runUntil("story opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("s-1005", ((NewsModel) nextStarted().getSerializableExtra("param")).getId());

        List<String> searched = new ArrayList<>();
        // The receiver is registered before the tap so the broadcast can't be missed; it records
        // each keyword it gets.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                searched.add(intent.getStringExtra("keyword"));
            }
        }, new IntentFilter("broadcast_hot_rank"));
        server.stop();                                               // the story can't be had: the word is searched
        Thread.sleep(600);                                           // taps closer than 500 ms are dropped
        clickText(list, "无人机");
        runUntil("word searched", () -> !searched.isEmpty());
        assertEquals("无人机", searched.get(0));
    }

    @Test
    public void leavingBeforeTheGroupsArriveBuildsNothing() {
        HotRankFragment rank = host((HotRankFragment) ARouter.getInstance().build("/hot/rank/fgt").navigation());
        // commitNow removes the screen at once, before any reply can arrive.
        rank.getParentFragmentManager().beginTransaction().remove(rank).commitNow();
        long end = System.currentTimeMillis() + 2500;                 // the groups come, or the client gives up after 2 s
        runUntil("the groups' reply", () -> System.currentTimeMillis() > end);
        // The binding can still be read after removal; no tabs means the late reply was not
        // applied.
        assertEquals(0, rank.binding.tabLayout.getTabCount());
    }
}
