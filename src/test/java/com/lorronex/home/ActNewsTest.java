/*
 * A test of the activities tab: the fragment is hosted in a plain activity and the three campaigns
 * from the server are read back from the list adapter in display order. Tapping the running
 * campaign's title must start the web page screen with that campaign's URL.
 */
package com.lorronex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronex.news.Constant;
import com.lorronex.news.fragment.ActNewsFragment;
import com.lorronex.news.model.ActNewsModel;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;

import java.util.List;

/** The activities tab: the campaigns, newest first, and opening one. */
public class ActNewsTest extends HomeTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void campaignsShowTheirStateAndOpenTheirPage() {
        ActNewsFragment acts = host(new ActNewsFragment());
        RecyclerView list = acts.binding.newsList;
        // The adapter fills asynchronously; runUntil also advances the looper clock so delayed
        // posts run.
        runUntil("campaigns", () -> list.getAdapter().getItemCount() == 3);
        List<NewsModel> rows = ((BaseQuickAdapter<NewsModel, ?>) list.getAdapter()).getData();
        ActNewsModel upcoming = (ActNewsModel) rows.get(0);
        ActNewsModel running = (ActNewsModel) rows.get(1);
        ActNewsModel finished = (ActNewsModel) rows.get(2);
        // Checking each position's status or type also checks the order: upcoming, then running,
        // then finished.
        assertEquals(Constant.ActivityStatus.BEFORE, upcoming.getActivityStatus());
        assertEquals(Constant.NewsActivityType.VOTE, running.getActType());
        assertEquals(Constant.ActivityStatus.AFTER, finished.getActivityStatus());
        assertEquals(1, finished.getSpanSize());                  // finished ones take half a row
        assertTrue(shows(list, "晒出我的丰收照"));
        assertTrue(shows(list, "320"));                   // participants of the running one

        // The title view itself may not be clickable; clickText climbs to the nearest clickable
        // parent.
        clickText(list, "晒出我的丰收照");
        Intent page = nextStarted();
        assertEquals(Constant.ActivityType.WEB_VIEW, page.getSerializableExtra("key"));
        NewsModel web = (NewsModel) page.getSerializableExtra("model");
        assertEquals(running.getPublishUrl(), web.getUrl());
        // The vote type's label is passed on with the page.
        assertEquals("投票", web.getTempParams());
    }
}
