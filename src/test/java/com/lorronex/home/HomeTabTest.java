/*
 * Tests of the home tab opened through its route. They cover column order and selection from
 * stored preferences, double-tap back to the top, the hot-word banner, retry after a failed load,
 * the one-time push prompt, the e-paper button and the safety-month floating entry. Preferences go
 * into the shared data store before the tab opens, since the tab reads them when it builds its
 * columns. The tests wait with runUntil, which moves the looper clock 50 ms per poll so timers and
 * animations run.
 */
package com.lorronex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.adapter.NewsTopAdapter;
import com.lorronex.news.fragment.NewsColumnTabFragment;
import com.lorronex.news.fragment.NewsListFragment;
import com.lorronex.news.fragment.WebPaperFragment;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab: column tabs, hot-word banner, push prompt, e-paper, safety month. */
public class HomeTabTest extends HomeTestBase {

    private static final RxDataStoreUtil STORE = RxDataStoreUtil.Companion.getRxDataStoreUtil();

    /**
     * String.valueOf turns a tab without text into "null" instead of throwing.
     */
    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void columnsInSavedOrderJumpAndDoubleTapToTop() {
        // Two columns are marked hidden and col-home is given position 9 before the tab opens.
        STORE.put("keyColumnIsNotSelect_col-tupian", true);
        STORE.put("keyColumnIsNotSelect_col-zhengwu", true);
        STORE.put("keyColumnSelectNUM_col-home", 9);
        NewsColumnTabFragment home = openHome();
        TabLayout tabs = home.binding.newsColumnListView;
        runUntil("column tabs", () -> tabs.getTabCount() > 0);
        // hidden columns and the server's position-9 column are left out, the home column moves last and is shown
        assertEquals(Arrays.asList("要闻", "本地", "热榜", "产业", "推荐"), tabTitles(tabs));
        // Index 4 is the last tab, the home column, so it opens selected.
        assertEquals(4, home.binding.newsPager.getCurrentItem());

        // The home column's list is the pager's page at position 4, looked up by the tag f4.
        NewsListFragment list = (NewsListFragment) home.getChildFragmentManager().findFragmentByTag("f4");
        RecyclerView rows = list.binding.newsList;
        runUntil("home stories", () -> rows.getAdapter().getItemCount() > 8);
        // With more than 8 rows loaded, scrolling to row 8 moves the first visible row off 0.
        rows.scrollToPosition(8);
        runUntil("scrolled", () -> ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // Two taps in a row count as a double tap on the gradient bar, which scrolls the list back
        // to the top.
        home.binding.jianbian.performClick();
        home.binding.jianbian.performClick();
        runUntil("back at the top", () -> ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        NewsColumnModel wanted = new NewsColumnModel();
        wanted.setId("col-rebang");
        // Only the id is set, so changeTab finds the tab by id; col-rebang is third, index 2.
        home.changeTab(wanted);
        assertEquals(2, home.binding.newsPager.getCurrentItem());
    }

    @Test
    public void hotWordsRollInTheSearchBarInDisplayOrder() {
        NewsColumnTabFragment home = openHome();
        NewsTopAdapter words = (NewsTopAdapter) home.binding.bannerSearch.getAdapter();
        // The words come in through the adapter, but the banner must also show text before a word
        // can be tapped.
        runUntil("hot words", () -> words.getRealCount() > 0 && !texts(home.binding.bannerSearch).isEmpty());
        List<String> order = new ArrayList<>();
        for (int i = 0; i < words.getRealCount(); i++) {
            // The order is read from the adapter's data, not from the rolling banner, whose
            // visible page keeps changing.
            order.add(words.getData(i).getTitle());
        }
        assertEquals(Arrays.asList("春播", "丰收", "无人机", "水稻"), order);       // by the server's ranking
        clickText(home.binding.bannerSearch, texts(home.binding.bannerSearch).get(0));
        assertEquals(ActivitySearchDetails.SearchType.HOME_SEARCH, nextStarted().getSerializableExtra("searchType"));
    }

    @Test
    public void failedColumnLoadShowsRetryThatLoadsThem() throws Exception {
        // Stopping the server before the tab opens makes the column load fail.
        server.stop();
        NewsColumnTabFragment home = openHome();
        runUntil("failure page", () -> shows(home.binding.newsPager, "点击重试"));
        // A new server on the default port with the default seed, assigned back to the shared
        // field.
        restartServer();
        clickText(home.binding.newsPager, "点击重试");
        runUntil("column tabs", () -> home.binding.newsColumnListView.getTabCount() > 0);
    }

    @Test
    public void promptsOnceToEnablePushWhileNotificationsAreOff() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(false);
        openHome();
        // The prompt appears only while notifications are off.
        runUntil("push prompt", () -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shows(prompt.getWindow().getDecorView(), "第一时间收到重要新闻"));
        // This flag records that the prompt was shown once.
        assertTrue(STORE.getBoolean("config_prompt_push", false));

        ShadowDialog.reset();
        NewsColumnTabFragment again = openHome();
        runUntil("column tabs", () -> again.binding.newsColumnListView.getTabCount() > 0);
        // Waiting for the tabs gives the second home time to decide; no dialog means the stored
        // flag holds it back.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ePaperButtonOpensThePaper() {
        NewsColumnTabFragment home = openHome();
        home.binding.ePaper.performClick();
        // The e-paper opens in the container screen, whose page shows the paper's title.
        WebPaperFragment paper = openContainer(nextStarted());
        assertEquals("电子报", paper.binding.viewTopBar.tvTitle.getText().toString());
    }

    @Test
    public void safetyMonthEntryFloatsWhileTheCampaignRuns() {
        // The server-side setting turns the floating entry on for the next home tab opened.
        server.store().setAppSetting("safeMonthSuspension", true);
        NewsColumnTabFragment home = openHome();
        runUntil("floating entry", () -> home.binding.fab.getVisibility() == View.VISIBLE);
        home.binding.fabButton.performClick();
        Intent detail = nextStarted();
        NewsModel campaign = (NewsModel) detail.getSerializableExtra("param");
        assertEquals("2025safeProductionMonth", campaign.getId());
        // The close button hides the entry at once, without waiting on the looper.
        home.binding.fabClose.performClick();
        assertEquals(View.GONE, home.binding.fab.getVisibility());

        server.store().setAppSetting("safeMonthSuspension", false);
        NewsColumnTabFragment later = openHome();
        runUntil("column tabs", () -> later.binding.newsColumnListView.getTabCount() > 0);
        // With the setting off, a freshly opened home does not show the entry, even after its
        // columns have loaded.
        assertFalse(later.binding.fab.getVisibility() == View.VISIBLE);
    }
}
