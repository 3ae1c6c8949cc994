/*
 * Checks how DetailUtils sends a NewsModel to a screen. open(...) launches ActivityNewsDetails
 * with an item, and for each article type the test looks for the fragment that screen placed in
 * its fragment manager. Other entry points start ActivityContainerDetails with a
 * Constant.ActivityType under the extra key "key", and nextStarted reads each one back from the
 * application's queue of started activities. The last test uses an id the server has no story for:
 * the screen shows a message and closes itself a moment later.
 */
package com.lorronex.article;

import static com.lorronex.news.Constant.ArticleType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorronex.news.Constant;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.fragment.CompoDetailFragment;
import com.lorronex.news.fragment.GalleryDetailFragment;
import com.lorronex.news.fragment.SpecialDetailFragment;
import com.lorronex.news.fragment.VideoDetailFragment;
import com.lorronex.news.fragment.WebViewFragment;
import com.lorronex.news.fragment.live.LiveDetailFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** DetailUtils opens an article by its type, and a web page through the container screen's key. */
public class OpenArticleTest extends ArticleTestBase {

    @Test
    public void anArticleOpensInTheArticleScreenAndAnAffairsPageInTheContainer() {
        // A MANUSCRIPT item shows in ActivityNewsDetails as CompoDetailFragment.
        ActivityNewsDetails details = open(item("s-1001", "全省春播进度过半 粮食作物长势良好", MANUSCRIPT), ActivityNewsDetails.class);
        assertNotNull(fragment(details, CompoDetailFragment.class));

        // showAffairsWeb starts the container screen directly, and the title passed here is the
        // one its web page shows in the top bar.
        DetailUtils.showAffairsWeb("办事大厅", "http://localhost:8089/h5/affairs.html");
        ActivityContainerDetails container = launchStarted(ActivityContainerDetails.class);
        WebViewFragment web = fragment(container, WebViewFragment.class);
        assertEquals("办事大厅", web.binding.viewTopBar.tvTitle.getText().toString());
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so the types are opened, and any failure is
        // reported, in the order listed here.
        Map<Constant.ArticleType, Class<?>> table = new LinkedHashMap<>();
        table.put(PICTURE, GalleryDetailFragment.class);
        table.put(GALLERY, GalleryDetailFragment.class);
        // All five web-style types map to WebViewFragment, just as PICTURE and GALLERY both map to
        // GalleryDetailFragment.
        for (Constant.ArticleType web : new Constant.ArticleType[]{H5, ADVERTISEMENT, LINK, ACTIVITY, AFFAIRS_LINK}) {
            table.put(web, WebViewFragment.class);
        }
        table.put(MANUSCRIPT, CompoDetailFragment.class);
        table.put(LIVE, LiveDetailFragment.class);
        table.put(SPECIAL, SpecialDetailFragment.class);
        table.put(VIDEO, VideoDetailFragment.class);
        for (Map.Entry<Constant.ArticleType, Class<?>> e : table.entrySet()) {
            // The same story id is reused for every type, so the screen chosen depends on the type
            // alone.
            ActivityNewsDetails a = open(item("s-1001", "全省春播进度过半 粮食作物长势良好", e.getKey()), ActivityNewsDetails.class);
            // The check passes when any fragment on the screen is an instance of the expected
            // class, so extra fragments do not fail it; on failure the message names both the type
            // and the class.
            assertTrue(e.getKey() + " opens " + e.getValue().getSimpleName(),
                    a.getSupportFragmentManager().getFragments().stream().anyMatch(e.getValue()::isInstance));
        }
        // a type this screen has no page for closes it
        assertTrue(open(item("s-1001", "卡片", STYLE_CARD), ActivityNewsDetails.class).isFinishing());
        // the city button and a web address go to the container screen, each under its key
        DetailUtils.getDetailActivity(item(null, "切换城市", GPS));
        // GPS with a null id starts the container under CITY_SWITCH; nextStarted also fails if the
        // started class is not ActivityContainerDetails.
        assertEquals(Constant.ActivityType.CITY_SWITCH, nextStarted(ActivityContainerDetails.class).getSerializableExtra("key"));
        NewsModel link = item(null, "直播入口", WEB_URL);
        link.setUrl("http://localhost:8089/h5/live.html");
        // A WEB_URL item needs its url set, and it goes to the container under WEB_VIEW rather
        // than to ActivityNewsDetails.
        DetailUtils.getDetailActivity(link);
        assertEquals(Constant.ActivityType.WEB_VIEW, nextStarted(ActivityContainerDetails.class).getSerializableExtra("key"));
    }

    @Test
    public void aStoryTheServerDoesNotKnowClosesThePage() {
        NewsModel pushed = new NewsModel(1);   // a push hands over the id alone
        pushed.setId("s-none");
        // With only the id set, the screen has to fetch the story itself; s-none is unknown to the
        // server, so the 稿件丢失! toast is expected.
        ActivityNewsDetails details = open(pushed, ActivityNewsDetails.class);
        idleUntil("the lost story message", () -> "稿件丢失!".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the toast the screen is still open. It closes only once the main looper has
        // run for another second, so the close is delayed, not immediate.
        assertFalse(details.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(details.isFinishing());
    }

    private static Intent nextStarted(Class<?> cls) {
        // Each call takes one intent off the application's record of started activities, so calls
        // consume starts in order; the class-name check makes a start of the wrong screen fail
        // here.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }
}
