/*
 * Drives the news search screen inside ActivitySearchDetails under Robolectric. Each test opens it
 * with open(), then types and submits keywords through submit(), which waits until a new
 * SearchResultFragment in search_layout shows rows or its no-data text. history() goes back to the
 * keyword list and reads its titles. Together these check paged results, the order and uniqueness
 * of kept keywords, empty and unmatched keywords, and deleting one keyword or clearing them all. A
 * last test hosts SearchTabNumberLayoutFragment alone and checks that it splits results into type
 * tabs.
 */
package com.lorronex.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.AppTestBase;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.fragment.SearchFragment;
import com.lorronex.news.fragment.SearchResultFragment;
import com.lorronex.news.fragment.SearchTabNumberLayoutFragment;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Searching news with the search history; the results by type. */
public class SearchTest extends AppTestBase {

    /** The search screen as the home, activity and media tabs open it. */
    private SearchFragment open() {
        // The search type travels in the intent; setup() runs the activity through resume, so the
        // fragment is already in R.id.content when it is looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchDetails.class)
                .putExtra(ActivitySearchDetails.SEARCH_TYPE_KEY, ActivitySearchDetails.SearchType.HOME_SEARCH);
        ActivitySearchDetails activity = Robolectric.buildActivity(ActivitySearchDetails.class, intent).setup().get();
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void leavingBeforeTheHotWordsArriveIsNoCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchDetails.class)
                .putExtra(ActivitySearchDetails.SEARCH_TYPE_KEY, ActivitySearchDetails.SearchType.HOME_SEARCH);
        // Only create and start run before destroy, so the activity is gone while the hot-word
        // request may still be pending.
        Robolectric.buildActivity(ActivitySearchDetails.class, intent).create().start().destroy();
        long end = System.currentTimeMillis() + 2500;                 // the groups come, or the client gives up after 2 s
        // The test passes if nothing throws while the 2.5 s are waited out.
        idleUntil("the hot words' reply", () -> System.currentTimeMillis() > end);
    }

    /** Types the keyword, taps 搜索 and waits for the results page to show what it found. */
    private static SearchResultFragment submit(SearchFragment screen, String keyword) {
        FragmentManager fm = screen.getActivity().getSupportFragmentManager();
        // The fragment shown before the tap is kept so that the wait can tell a fresh results page
        // from one left by an earlier submit.
        Fragment before = fm.findFragmentById(R.id.search_layout);
        screen.binding.searchKeyWordEditText.setText(keyword);
        screen.binding.tvSearchSelect.performClick();
        // All three must hold: a results fragment, a different instance from before, and shown()
        // true, so searching a keyword again does not return the old page.
        idleUntil("results of " + keyword, () -> fm.findFragmentById(R.id.search_layout) instanceof SearchResultFragment
                && fm.findFragmentById(R.id.search_layout) != before && shown((SearchResultFragment) fm.findFragmentById(R.id.search_layout)));
        return (SearchResultFragment) fm.findFragmentById(R.id.search_layout);
    }

    private static boolean shown(SearchResultFragment results) {
        // The binding null check keeps the wait from failing before the results view exists; after
        // that, either rows or the visible no-data text count as shown.
        return results.binding != null && (results.binding.newsList.getAdapter().getItemCount() > 0
                || results.binding.nodataTv.getVisibility() == View.VISIBLE);
    }

    /** The keywords the history list shows, back on the search screen. */
    private static List<String> history(SearchFragment screen) {
        // While the results layer is visible, the back button is clicked to return to the history
        // list.
        if (screen.binding.searchLayout.getVisibility() == View.VISIBLE) {
            screen.binding.ivBack.performClick();
        }
        RecyclerView list = screen.binding.searchHistoryList;
        // The list counts as ready when it is empty or its last row has a view holder, so the loop
        // below can look up each row by position.
        idleUntil("history rows", () -> list.getAdapter().getItemCount() == 0
                || list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.service_list_item_title);
            keywords.add(title.getText().toString());
        }
        return keywords;
    }

    @Test
    public void newsIsSearchedByKeywordInPagesAndTheKeywordKept() {
        SearchFragment screen = open();
        TabLayout hotGroups = screen.getActivity().findViewById(R.id.hot_rank_layout).findViewById(R.id.tab_layout);
        // Two hot-word groups are expected, and the first tab's title sits in its custom view.
        idleUntil("hot-word groups", () -> hotGroups.getTabCount() == 2);
        assertEquals("热搜", ((TextView) hotGroups.getTabAt(0).getCustomView().findViewById(R.id.tv_hot_rank_tab)).getText().toString());

        SearchResultFragment results = submit(screen, "工作动态");
        assertEquals(View.VISIBLE, screen.binding.searchLayout.getVisibility());
        RecyclerView list = results.binding.newsList;
        // The first page for this keyword holds 8 items.
        assertEquals(8, list.getAdapter().getItemCount());
        idleUntil("first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏管工作动态（1）", ((TextView) first.findViewById(R.id.service_list_item_title)).getText().toString());
        // Tapping a row starts the article screen with that row's NewsModel in the "param" extra,
        // so the titles match.
        first.performClick();
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("夏管工作动态（1）", ((NewsModel) article.getSerializableExtra("param")).getTitle());

        // autoLoadMore requests the next page; the count going from 8 to 12 means the second page
        // adds 4 items.
        results.binding.swipeRefresh.autoLoadMore();
        idleUntil("the second page", () -> list.getAdapter().getItemCount() == 12);

        // Only the single keyword searched is kept in the history.
        assertEquals(List.of("工作动态"), history(screen));
    }

    @Test
    public void aKeywordSearchedAgainMovesToTheTopAndIsStoredOnce() {
        SearchFragment screen = open();
        submit(screen, "春播");
        submit(screen, "无人机");
        // The newest keyword is listed first.
        assertEquals(List.of("无人机", "春播"), history(screen));

        // Searching 春播 again moves it to the top instead of adding a second entry, so the list
        // still holds two keywords.
        submit(screen, "春播");
        assertEquals(List.of("春播", "无人机"), history(screen));
    }

    @Test
    public void anEmptyKeywordStartsNoSearchAndAnUnknownOneFindsNothing() {
        SearchFragment screen = open();
        // Tapping search with the field left empty neither opens the results layer nor records a
        // keyword.
        screen.binding.tvSearchSelect.performClick();
        assertEquals(View.GONE, screen.binding.searchLayout.getVisibility());
        assertEquals(List.of(), history(screen));

        // A keyword with no match still opens a results page, but with an empty list and the
        // no-data text shown.
        SearchResultFragment results = submit(screen, "火星移民");
        assertEquals(0, results.binding.newsList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, results.binding.nodataTv.getVisibility());
    }

    @Test
    public void oneKeywordIsDeletedAndThenTheWholeHistoryCleared() {
        SearchFragment screen = open();
        submit(screen, "春播");
        submit(screen, "无人机");
        submit(screen, "水稻");
        // Called for its side effect: it leaves the results layer and waits until the rows exist,
        // so position 1 can be found below.
        history(screen);

        // Newest first, the list is 水稻, 无人机, 春播; deleting position 1 removes 无人机.
        screen.binding.searchHistoryList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        assertEquals(List.of("水稻", "春播"), history(screen));

        // Clearing everything goes through a confirmation dialog, and only its positive button
        // empties the list.
        screen.binding.ivHistorySearchDel.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of(), history(screen));
    }

    @Test
    public void resultsAreSplitByType() {
        // The type-tab fragment is hosted on a plain AppCompatActivity, away from the search
        // screen, and gets its keyword through the "keyword" argument.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        SearchTabNumberLayoutFragment results = new SearchTabNumberLayoutFragment();
        Bundle args = new Bundle();
        args.putString("keyword", "合作社");
        results.setArguments(args);
        // commitNow adds the fragment synchronously, so its binding can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();

        TabLayout tabs = results.binding.tabLayout;
        // Two type tabs are expected, and the pager holds one page per tab.
        idleUntil("type tabs", () -> tabs.getTabCount() == 2);
        assertEquals("全部文章", tabs.getTabAt(0).getText().toString());
        assertEquals("公众号", tabs.getTabAt(1).getText().toString());
        assertEquals(2, results.binding.newsPager.getAdapter().getItemCount());
    }
}
