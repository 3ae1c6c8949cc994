/*
 * Opens the affairs screens through ActivityContainerDetails and the "key" extra the app routes
 * on, then checks the lists they fill from the test server and the activities their taps start.
 * RecyclerView rows exist as children only after a layout pass, so each list is measured and laid
 * out at a fixed size before its children are read. Started activities are taken with nextStarted.
 * Where a test goes deeper, the next screen is built from the recorded intent.
 */
package com.lorronex.affairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorronex.AppTestBase;
import com.lorronex.adapter.AffairsServiceAdapter;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.adapter.AffairsAdapter;
import com.lorronex.news.model.AffairsServiceModel;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The affairs tab, an affairs column in groups and the affairs web page, each opened as the
 * app opens it (ActivityContainerDetails and its "key"), against the backend replacement.
 */
public class AffairsTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private static ActivityContainerDetails open(Intent intent) {
        return Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
    }

    private Intent container(Constant.ActivityType key) {
        return new Intent(app, ActivityContainerDetails.class).putExtra("key", key);
    }

    private static void layOut(View view) {
        // Without a layout pass the RecyclerView has no child views to read; the exact 1080 by
        // 6000 specs give a viewport tall enough to bind every row these tests use.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    private Intent nextStarted() {
        // peek leaves the intent queued and the get below removes it, so each started activity is
        // returned exactly once.
        idleUntil("an activity started", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The affairs tab as the home list's affairs entry opens it ("nyzw"). */
    private RecyclerView affairsTab() {
        // The serviceType extra nyzw selects the list form of the affairs tab.
        ActivityContainerDetails activity = open(container(Constant.ActivityType.MAIN_AFFAIRS).putExtra("serviceType", "nyzw"));
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Four rows, the service groups with the affairs column second, awaited because they load
        // from the server.
        idleUntil("service groups and the column", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layOut(list);
        return list;
    }

    @Test
    public void affairsTabShowsServiceGroupsAndTheAffairsColumn() {
        RecyclerView list = affairsTab();

        List<String> titles = new ArrayList<>();
        for (AffairsServiceModel group : ((AffairsServiceAdapter) list.getAdapter()).getData()) {
            titles.add(group.getTitle());
        }
        // a group of unknown title (便民服务) ends the groups; the affairs column comes second
        assertEquals(Arrays.asList("政策通知", "政务", "在线办事", "留言板"), titles);

        // Child 2 is the third row, a service group whose inner rlv list holds the services; the
        // first one opens a web page.
        RecyclerView services = list.getChildAt(2).findViewById(R.id.rlv);
        assertEquals("补贴申领", ((TextView) services.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        services.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(Constant.ActivityType.WEB_VIEW, web.getSerializableExtra("key"));
        NewsModel page = (NewsModel) web.getSerializableExtra("model");
        assertEquals(Constant.ArticleType.AFFAIRS_LINK, page.getType());
        // The link is built on the test server's base address.
        assertEquals(server.baseUrl() + "h5/subsidy-apply.html", page.getUrl());
    }

    @Test
    public void affairsColumnInExpandableGroups() {
        RecyclerView tab = affairsTab();
        // Child 1 is the affairs column; its more button opens the whole column as LIST_AFFAIRS.
        tab.getChildAt(1).findViewById(R.id.tv_more).performClick();
        Intent columnIntent = nextStarted();
        assertEquals(Constant.ActivityType.LIST_AFFAIRS, columnIntent.getSerializableExtra("key"));
        assertEquals("col-zhengwu", ((NewsColumnModel) columnIntent.getSerializableExtra("model")).getId());

        ActivityContainerDetails column = open(columnIntent);
        RecyclerView list = column.findViewById(R.id.news_list);
        AffairsAdapter adapter = (AffairsAdapter) list.getAdapter();
        // two sub-columns, each with its story, expanded
        idleUntil("groups", () -> adapter.getData().size() == 4);
        layOut(list);
        assertEquals("政策通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("关于做好夏季农业生产的通知", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the first group header collapses it and drops its story, so the data shrinks
        // from 4 rows to 3.
        list.getChildAt(0).performClick();
        assertEquals(3, adapter.getData().size());

        // Laid out again so the children match the new data: header, header, story, so child 2 is
        // the second group's story.
        layOut(list);
        list.getChildAt(2).performClick();
        // Stories travel under the "param" extra, while web pages and columns use "model".
        NewsModel story = (NewsModel) nextStarted().getSerializableExtra("param");
        assertEquals("s-1051", story.getId());
        assertEquals(Constant.ArticleType.MANUSCRIPT, story.getType());
    }

    @Test
    public void affairsWebPageLoadsAndShares() {
        // With serviceType zxbs the screen shows a web page instead of a list, and it loads a
        // fixed outside address that does not depend on the test server.
        ActivityContainerDetails activity = open(container(Constant.ActivityType.MAIN_AFFAIRS).putExtra("serviceType", "zxbs"));
        WebView web = activity.findViewById(R.id.web_view_layout);
        assertEquals("https://www.openbtn.com/Home/IndexWX", shadowOf(web).getLastLoadedUrl());
        assertEquals("12398热线", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.menu_btn).performClick();
        // The menu button opens a dialog, which is only checked for being shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
