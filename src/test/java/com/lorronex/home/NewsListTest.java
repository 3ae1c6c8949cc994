/*
 * Robolectric tests of the news column screens and their rules. They cover a column's paged list
 * with its banner, topping block and ads, a two-column grid, sub-columns shown as tabs, the local
 * column with its city picker, a column only staff may open, retry after a failed load, and how a
 * story's fields choose a card type. Each screen comes from an ARouter path or a base-class helper
 * and runs against the test server. Most assertions read the adapter's data rather than the drawn
 * rows.
 */
package com.lorronex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lorronex.common.base.LocationModel;
import com.lorronex.common.base.UserInfoModel;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.fragment.CitySwitchListFragment;
import com.lorronex.news.fragment.IndustryFragment;
import com.lorronex.news.fragment.NewsColumnTabFragment;
import com.lorronex.news.fragment.NewsDoubleListFragment;
import com.lorronex.news.fragment.NewsListFragment;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.network.entity.NewsStoryEntity;
import com.lorronex.news.utils.NewsModelFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A column's list, the grid, sub-column tabs, local news, the staff column, and their rules. */
public class NewsListTest extends HomeTestBase {

    /**
     * Reads the adapter's data list rather than the bound views, so rows scrolled off screen count
     * too; the cast assumes the list's adapter is a BaseQuickAdapter of NewsModel.
     */
    @SuppressWarnings("unchecked")
    private static List<NewsModel> rows(RecyclerView list) {
        return ((BaseQuickAdapter<NewsModel, ?>) list.getAdapter()).getData();
    }

    /**
     * Linear scan by story id that gives the first match, or -1 when no row has it; a row with a
     * null id just doesn't match.
     */
    private static int indexOf(List<NewsModel> rows, String id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void columnListShowsCardsBannerAdsPagesAndPutsUnseenFirst() {
        NewsListFragment fragment = openColumnList(column("home"));
        RecyclerView list = fragment.binding.newsList;
        // The first page counts as loaded once more than eight rows are present.
        runUntil("first page", () -> rows(list).size() > 8);
        List<NewsModel> rows = rows(list);
        assertEquals(1004, rows.get(0).getItemType());              // banner block
        assertEquals(1007, rows.get(1).getItemType());              // topping block
        assertTrue(shows(list, "科技助农：无人机植保覆盖率提升"));
        // Kept so the second page, and later the refreshed first page, can be told apart by size.
        int firstPage = rows.size();

        pullToLoadMore(fragment.binding.swipeRefresh);
        // Loading more appends at least eight rows to the first page.
        runUntil("second page", () -> rows(list).size() >= firstPage + 8);
        long ads = rows(list).stream().filter(r -> r.getItemType() == 999).count();
        assertEquals(2, ads);                                       // the column's two list ads

        list.scrollBy(0, 10);                                       // the rows on screen count as seen
        pullToRefresh(fragment.binding.swipeRefresh);
        // Refreshing stores the ids seen so far under seen_news_list.
        runUntil("seen list stored", () -> RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("seen_news_list") != null);
        String seen = RxDataStoreUtil.Companion.getRxDataStoreUtil().getString("seen_news_list");
        assertTrue(seen.contains("s-1004"));                       // the first story was on screen
        // A refresh replaces the pages, so dropping below two pages' worth of rows means the new
        // first page is in.
        runUntil("unseen first", () -> rows(list).size() < firstPage + 8);
        // Row 2 follows the banner and topping blocks, so it is the first story, and it must not
        // be one already seen.
        assertFalse(seen.contains(rows(list).get(2).getId()));

        clickRow(list, 2);
        // Tapping a row starts a screen that gets that row's model as the param extra.
        assertEquals(rows(list).get(2).getId(), ((NewsModel) nextStarted().getSerializableExtra("param")).getId());
    }

    @Test
    public void gridColumnShowsStoriesTwoToARow() {
        NewsColumnModel grid = column("tupian");
        NewsDoubleListFragment fragment = host((NewsDoubleListFragment) ARouter.getInstance()
                .build("/newsDouble/list/fgt").withSerializable("param", grid).navigation());
        RecyclerView list = fragment.binding.newsList;
        runUntil("grid", () -> shows(list, "梯田里的夏天"));
        // Two spans per row, so a story with span size 1 takes half a row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(1, rows(list).get(indexOf(rows(list), "s-1060")).getSpanSize());
    }

    @Test
    public void subColumnsAreTabsAndAnEmptyOneEndsLoading() {
        IndustryFragment industry = host((IndustryFragment) ARouter.getInstance()
                .build("/industry/fgt").withSerializable("param", column("chanye")).navigation());
        TabLayout tabs = industry.binding.tabLayout;
        // The column's three children become tabs before any stories load.
        assertEquals(3, tabs.getTabCount());
        runUntil("first sub-column", () -> shows(industry.binding.newsPager, "玉米密植高产技术要点"));

        // Selecting the third tab makes the pager create that page, tagged f2.
        tabs.getTabAt(2).select();
        runUntil("empty sub-column", () -> industry.getChildFragmentManager().findFragmentByTag("f2") != null);
        NewsListFragment empty = (NewsListFragment) industry.getChildFragmentManager().findFragmentByTag("f2");
        // An empty sub-column must still end loading, which the refresh layout shows by reporting
        // no more data.
        runUntil("nothing more to load", () -> noMoreData(empty.binding.swipeRefresh));
        assertEquals(0, rows(empty.binding.newsList).size());
    }

    @Test
    public void localNewsFollowsTheChosenCity() {
        NewsColumnTabFragment home = openHome();
        runUntil("column tabs", () -> home.binding.newsColumnListView.getTabCount() > 0);
        home.binding.newsColumnListView.getTabAt(2).select();                 // 本地
        runUntil("local column", () -> home.getChildFragmentManager().findFragmentByTag("f2") != null);
        NewsListFragment local = (NewsListFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        RecyclerView list = local.binding.newsList;
        runUntil("first city", () -> shows(list, "广州：都市农业公园开园"));
        // The first row is the location row, and tapping it opens the city picker.
        assertEquals(Constant.ArticleType.GPS, rows(list).get(0).getType());

        clickRow(list, 0);
        // openContainer builds the started container screen and returns the fragment it hosts.
        CitySwitchListFragment picker = openContainer(nextStarted());
        runUntil("cities", () -> shows(picker.binding.hostCityListItem, "深圳"));
        assertTrue(shows(picker.binding.hostRegionListItem, "广西"));
        clickText(picker.binding.hostCityListItem, "深圳");
        // Picking a city closes the picker with RESULT_OK and stores the city under
        // key_location_select.
        assertEquals(Activity.RESULT_OK, shadowOf(picker.getActivity()).getResultCode());
        assertEquals("col-city-sz", RxDataStoreUtil.Companion.getRxDataStoreUtil()
                .getObject("key_location_select", LocationModel.class).getId());

        screens.get(0).pause().resume();                                      // back from the picker
        runUntil("chosen city", () -> shows(list, "深圳：菜篮子保供稳价"));
    }

    @Test
    public void staffColumnOpensAfterLoginForStaffOnly() {
        NewsListFragment fragment = openColumnList(column("home"));
        RecyclerView list = fragment.binding.newsList;
        // The staff story s-1014 may be on the first page or only on the second; either condition
        // ends the wait.
        runUntil("first page", () -> indexOf(rows(list), "s-1014") >= 0 || rows(list).size() > 8);
        pullToLoadMore(fragment.binding.swipeRefresh);
        runUntil("staff story", () -> indexOf(rows(list), "s-1014") >= 0);
        int staff = indexOf(rows(list), "s-1014");

        clickRow(list, staff);                                       // signed out: to login
        assertEquals(Constant.ActivityType.LOGIN, nextStarted().getSerializableExtra("key"));

        // Only a user with this id is set in the preloaded state; u-2 is refused with a toast.
        signIn("u-2");
        clickRow(list, staff);
        runUntil("refused", () -> "您无权浏览此稿件".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen has been started.
        assertNull(nextStarted());

        signIn("u-1");
        clickRow(list, staff);
        runUntil("staff column", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = nextStarted();
        // For u-1 the story opens as a linked column, whose container shows the staff column's
        // title and its two tabs.
        assertEquals(Constant.ActivityType.LINK_COLUMN, open.getSerializableExtra("key"));
        IndustryFragment internal = openContainer(open);
        assertEquals("内参｜系统内部通报（需权限）", internal.binding.iTitle.topTitle.getText().toString());
        assertEquals(2, internal.binding.tabLayout.getTabCount());
        runUntil("staff stories", () -> shows(internal.binding.newsPager, "内部通报：夏季安全生产检查"));
    }

    /**
     * Sets only the user id and makes no request, so the next tap sees the change at once.
     */
    private static void signIn(String userId) {
        UserInfoModel user = new UserInfoModel();
        user.setId(userId);
        ResourcePreloadUtil.getPreload().setUserInfoModel(user);
    }

    @Test
    public void failedRefreshShowsRetryThatReloads() throws Exception {
        NewsColumnModel market = column("chanye").getChildren().get(1);
        // The server is stopped before the screen opens, so the first load fails and the list
        // shows the retry row.
        server.stop();
        NewsListFragment fragment = openColumnList(market);
        runUntil("failure", () -> shows(fragment.binding.newsList, "点击重试"));
        // With the server back, tapping the retry row loads the same column again.
        restartServer();
        clickText(fragment.binding.newsList, "点击重试");
        runUntil("stories", () -> shows(fragment.binding.newsList, "本周蔬菜批发价格小幅回落"));
    }

    @Test
    public void cardStylesFollowStoryTypeAndCoverStyle() {
        // Each line sets a story type, content type, cover style and link style, and checks which
        // card type the factory gives.
        assertEquals(1, card("COMPO", "0", 0, 0).getItemType());        // left image
        assertEquals(3, card("COMPO", "0", 1, 0).getItemType());        // big image
        assertEquals(2, card("COMPO", "0", 3, 0).getItemType());        // three images
        assertEquals(5, card("COMPO", "0", 9, 0).getItemType());        // text
        assertEquals(20, card("HREF", "2", 1, 0).getItemType());        // special, big image
        assertEquals(301, card("HREF", "2", 0, 0).getItemType());       // special, left image
        assertEquals(28, card("HREF", "2", 1, 2).getItemType());        // special with link list
        assertEquals(Constant.ArticleType.INTERNAL_LINK, card("HREF", "101", 9, 0).getType());
        assertNull(card("NOSUCHTYPE", "0", 0, 0));                      // unknown stories are left out
    }

    /**
     * Builds a story with an id and the four fields under test, and lets the factory turn it into
     * a card; an unknown story type gives null.
     */
    private static NewsModel card(String storyType, String contentType, int coverStyle, int linkStyle) {
        NewsStoryEntity story = new NewsStoryEntity();
        story.setId("s");
        story.setStoryType(storyType);
        story.setContentType(contentType);
        story.setCoverStyle(coverStyle);
        story.setLinkStyle(linkStyle);
        return NewsModelFactory.getFactory().getNewsModelByNewsStoryEntity(story, 0, false);
    }
}
