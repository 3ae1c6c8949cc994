package com.lorronex.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.AppTestBase;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.fragment.SearchFragment;
import com.lorronex.news.fragment.SearchTabNumberLayoutFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.model.NewsPageModel;
import com.lorronex.news.viewmodel.SearchViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** D1 searching news with the search history; D2 the results by type. */
public class SearchTest extends AppTestBase {

    private final List<NewsPageModel<List<NewsModel>>> pages = new ArrayList<>();

    /** The search screen as the home, activity and media tabs open it. */
    private SearchFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchDetails.class)
                .putExtra(ActivitySearchDetails.SEARCH_TYPE_KEY, ActivitySearchDetails.SearchType.HOME_SEARCH);
        ActivitySearchDetails activity = Robolectric.buildActivity(ActivitySearchDetails.class, intent).setup().get();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        search.binding.getViewModel().mSearchEvent.observeForever(pages::add);
        return search;
    }

    /** What the results page of a search would list: the titles of the page that arrives. */
    private List<String> search(SearchFragment screen, String keyword, String columnId, int page) {
        int before = pages.size();
        screen.binding.getViewModel().getQueryNews(keyword, columnId, page, null);
        idleUntil("results of " + keyword, () -> pages.size() > before);
        List<String> titles = new ArrayList<>();
        List<NewsModel> data = pages.get(pages.size() - 1).getData();
        if (data != null) {
            data.forEach(m -> titles.add(m.getTitle()));
        }
        return titles;
    }

    /** The keywords the history list shows, after the screen reloads it. */
    private static List<String> history(SearchFragment screen) {
        screen.binding.getViewModel().getSearchHistory();
        RecyclerView list = screen.binding.searchHistoryList;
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
        idleUntil("hot-word groups", () -> hotGroups.getTabCount() == 2);
        assertEquals("热搜", ((TextView) hotGroups.getTabAt(0).getCustomView().findViewById(R.id.tv_hot_rank_tab)).getText().toString());

        List<String> first = search(screen, "工作动态", "", 0);
        assertEquals(8, first.size());
        assertEquals("夏管工作动态（1）", first.get(0));
        assertEquals(4, search(screen, "工作动态", "", 1).size());
        List<String> inColumn = search(screen, "工作动态", "col-yaowen", 0);
        assertEquals(6, inColumn.size());
        assertTrue(inColumn.contains("冷链工作动态（6）") && !inColumn.contains("夏管工作动态（7）"));

        assertEquals(List.of("工作动态"), history(screen));
    }

    @Test
    public void aKeywordSearchedAgainMovesToTheTopAndIsStoredOnce() {
        SearchFragment screen = open();
        search(screen, "春播", "", 0);
        search(screen, "无人机", "", 0);
        assertEquals(List.of("无人机", "春播"), history(screen));

        search(screen, "春播", "", 0);
        assertEquals(List.of("春播", "无人机"), history(screen));
    }

    @Test
    public void anEmptyKeywordStartsNoSearchAndAnUnknownOneFindsNothing() {
        SearchFragment screen = open();
        screen.binding.tvSearchSelect.performClick();
        assertEquals(View.GONE, screen.binding.searchLayout.getVisibility());
        assertEquals(List.of(), history(screen));

        assertEquals(List.of(), search(screen, "火星移民", "", 0));
    }

    @Test
    public void oneKeywordIsDeletedAndThenTheWholeHistoryCleared() {
        SearchFragment screen = open();
        search(screen, "春播", "", 0);
        search(screen, "无人机", "", 0);
        search(screen, "水稻", "", 0);
        history(screen);

        screen.binding.searchHistoryList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        assertEquals(List.of("水稻", "春播"), history(screen));

        screen.binding.ivHistorySearchDel.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of(), history(screen));
    }

    @Test
    public void resultsAreSplitByType() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        SearchTabNumberLayoutFragment results = new SearchTabNumberLayoutFragment();
        Bundle args = new Bundle();
        args.putString("keyword", "合作社");
        results.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();

        TabLayout tabs = results.binding.tabLayout;
        idleUntil("type tabs", () -> tabs.getTabCount() == 2);
        assertEquals("全部文章", tabs.getTabAt(0).getText().toString());
        assertEquals("公众号", tabs.getTabAt(1).getText().toString());
        assertEquals(2, results.binding.newsPager.getAdapter().getItemCount());
    }
}
