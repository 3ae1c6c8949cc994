/*
 * Checks where a launch leads when it carries a push's storyId and type extras or a nyzgapp link.
 * ActivityMain hands over to the ad or welcome screen, then to ActivityTab, which opens the linked
 * story, media page or column. Each step uses launchNext, which takes the next started activity
 * and checks its class before launching it.
 */
package com.lorronex.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.ActivityMain;
import com.lorronex.ActivityTab;
import com.lorronex.ActivityWelcome;
import com.lorronex.R;
import com.lorronex.ad.ActivityAd;
import com.lorronex.news.Constant;
import com.lorronex.news.fragment.NewsColumnTabFragment;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Content opened from a push (extras storyId/type) or a shared link (nyzgapp://nyzgapp/...). */
public class LinkTest extends StartTestBase {

    @Test
    public void pushOpensItsStoryOverTheTabs() {
        // With first_pop_service set, the agreement counts as accepted, so the start goes through
        // the ad screen instead of the welcome screen.
        store().put("first_pop_service", true);
        launch(ActivityMain.class, new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class)
                .putExtra("storyId", "s-1001").putExtra("type", "news"));
        launchNext(ActivityAd.class);
        launchNext(ActivityTab.class);
        // The story opens only once ActivityTab is up, with a NewsModel whose id is the pushed
        // storyId.
        Intent detail = nextStarted();
        assertEquals("com.lorronex.news.activity.ActivityNewsDetails", detail.getComponent().getClassName());
        assertEquals("s-1001", ((NewsModel) detail.getSerializableExtra("param")).getId());
    }

    @Test
    public void sharedLinksOpenTheMediaPageOrTheColumn() {
        launch(ActivityMain.class, new Intent(Intent.ACTION_VIEW, Uri.parse("nyzgapp://nyzgapp/mps/m-1")));
        // Without first_pop_service the welcome screen comes first, and agreeing lets the link go
        // on to the tabs.
        launchNext(ActivityWelcome.class).findViewById(R.id.welcome_agree).performClick();
        launchNext(ActivityTab.class);
        Intent media = nextStarted();
        // An mps link opens the media page: the key is MEDIA_DETAIL_MORE and the model's code is
        // the last path segment, m-1.
        assertEquals(Constant.ActivityType.MEDIA_DETAIL_MORE, media.getSerializableExtra("key"));
        assertEquals("m-1", ((NewsColumnModel) media.getSerializableExtra("model")).getCode());

        // A second ActivityTab gets a column link through the key_uri extra.
        ActivityTab tab = launch(ActivityTab.class, new Intent().putExtra("key_uri", Uri.parse("nyzgapp://nyzgapp/column/col-yaowen")));
        idleUntil("ads kept", () -> store().getString("app_ad_list") != null);
        // The ad screen receives the linked column in its key extra, with the path's last segment
        // as the column id.
        NewsColumnModel column = (NewsColumnModel) launchNext(ActivityAd.class).getIntent().getSerializableExtra("key");
        assertEquals("col-yaowen", column.getId());
        // Idling the main looper for SHOW_TIME lets the ad run out, after which the next activity
        // is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityAd.SHOW_TIME));
        NewsColumnTabFragment home = (NewsColumnTabFragment) tab.getSupportFragmentManager().getFragments().get(0);
        idleUntil("home columns", () -> home.binding.newsPager.getAdapter() != null && home.binding.newsPager.getAdapter().getItemCount() > 1);
        // The started intent goes to the existing ActivityTab as a new intent, and the home pager
        // then moves to page 1.
        deliver(nextStarted());
        assertEquals(1, home.binding.newsPager.getCurrentItem());
    }

    @Test
    public void columnLinkOnAColdStartOpensThatColumn() {
        store().put("first_pop_service", true);
        launch(ActivityMain.class, new Intent(Intent.ACTION_VIEW, Uri.parse("nyzgapp://nyzgapp/column/col-yaowen")));
        launchNext(ActivityAd.class);
        NewsColumnTabFragment home = (NewsColumnTabFragment) launchNext(ActivityTab.class).getSupportFragmentManager().getFragments().get(0);
        // On a cold start the column is selected only after the home columns load, so the wait is
        // for the pager to leave page 0.
        idleUntil("the linked column", () -> home.binding.newsPager.getCurrentItem() > 0);
        TabLayout tabs = home.binding.newsColumnListView;
        assertEquals("要闻", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
