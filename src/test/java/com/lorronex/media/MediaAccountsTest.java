/*
 * Robolectric tests of the media accounts, run against the test server. They cover the media tab's
 * home with its recommended-account card and feed, the account lists by category and by search, an
 * account's own page, the signed-in user's follows, following while signed out, and fan counts
 * scaled by the backend's seed. Pages open in ActivityContainerDetails, with a key naming the page
 * and an optional model, and rows are found by the text they show. Follows are checked on the
 * screen's labels, in the app's local state database and in the backend store read through
 * followedByU1.
 */
package com.lorronex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorronex.AppTestBase;
import com.lorronex.common.base.StateLiveData;
import com.lorronex.coremodel.utils.StateDatabaseFactory;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.viewmodel.FollowVM;
import com.lorronex.server.NewsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The media accounts' home, categories, an account's page and my follows, against the backend replacement. */
public class MediaAccountsTest extends AppTestBase {

    /** Signs in as the seed user u-1 (who follows m-3), and waits until the app has read the follows. */
    @Override
    protected void signIn() throws IOException {
        // Signs in through the base class first.
        super.signIn();
        // Waiting until the app has read u-1's seed follow of m-3 means later checks of follow
        // labels don't race that read.
        idleUntil("signed in with the follows read", () -> StateDatabaseFactory.getITEM().isFollow(
                StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, "u-1", "m-3", StateDatabaseFactory.StateType.FOLLOW));
    }

    private static ActivityContainerDetails open(Constant.ActivityType key, Serializable model) {
        // The key picks which page the container shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContainerDetails.class).putExtra("key", key);
        // With no model the extra is left out entirely.
        if (model != null) {
            intent.putExtra("model", model);
        }
        // setup takes the activity through create, start and resume, so its fragment is already in
        // place.
        return Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup().get();
    }

    private static Fragment hosted(ActivityContainerDetails activity) {
        // The page's fragment sits in the container's R.id.content.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The texts of the views with the id in the list's bound rows, in row order. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only attached children are visited, so rows scrolled out of view are not listed, and
        // rows without a TextView of that id are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The row of the list whose view with the id shows the text (bound rows only). */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // contentEquals compares the shown CharSequence without calling toString on it.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return list.getChildAt(i);
            }
        }
        // The failure lists what the rows did show, so a mismatch is easy to read.
        throw new AssertionError("no row showing " + text + " in " + texts(list, id));
    }

    private static String text(View parent, int id) {
        // Throws if the view is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next screen the app starts (ARouter starts it after its interceptors, on the main looper). */
    private static Intent nextStarted() {
        // A one-element array lets the lambda hand the intent back, since a captured local can't
        // be assigned.
        Intent[] started = new Intent[1];
        idleUntil("a screen started",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private List<String> followedByU1() {
        // Reads the backend's own store rather than the app, to prove a follow reached the server.
        return server.store().followedMedia("u-1");
    }

    /** The model a caller passes to an account's page (the more page: uuid and code; a story's header: code as id). */
    private static NewsColumnModel account(String id, String code, String title) {
        NewsColumnModel model = new NewsColumnModel();
        model.setId(id);
        model.setCode(code);
        model.setTitle(title);
        return model;
    }

    private View accountPage(NewsColumnModel model) {
        // MEDIA_DETAIL_MORE is the key of an account's page.
        return accountPage(hosted(open(Constant.ActivityType.MEDIA_DETAIL_MORE, model)).getView());
    }

    private View accountPage(View page) {
        // An account's page counts as loaded once its list shows at least one story title.
        idleUntil("the account and its stories", () ->
                !texts(page.findViewById(R.id.list_view), R.id.service_list_item_title).isEmpty());
        return page;
    }

    /** The media tab's home, once its feed shows the story of m-1's own column. */
    private static Fragment mediaHome() {
        Fragment home = (Fragment) ARouter.getInstance().build("/media/home/fgt").navigation();
        // A bare AppCompatActivity is enough to host the fragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = home.getView().findViewById(R.id.news_list);
        // The feed is waited for by the title of m-1's story.
        idleUntil("the media feed", () -> texts(list, R.id.service_list_item_title).contains("合作社冷库投用 果蔬错峰上市"));
        return home;
    }

    @Test
    public void mediaHomeShowsRecommendedAccountsAndStoriesAndFollowsEverywhere() throws Exception {
        signIn();
        Fragment home = mediaHome();
        RecyclerView list = home.getView().findViewById(R.id.news_list);

        // The feed's first row holds the horizontal card of recommended accounts.
        RecyclerView card = list.getChildAt(0).findViewById(R.id.news_horizontal);
        assertEquals(Arrays.asList("丰收合作社", "家庭农场日记", "县农技站"), texts(card, R.id.tv_title));
        // 县农技站 is m-3, which u-1 follows in the seed.
        assertEquals("已订阅", text(row(card, R.id.tv_title, "县农技站"), R.id.tv_follow));
        View story = row(list, R.id.service_list_item_title, "合作社冷库投用 果蔬错峰上市");
        assertEquals("丰收合作社", text(story, R.id.tv_media_name));
        assertEquals("+订阅", text(story, R.id.tv_subscribe));

        // follow from the story's header: stored by the backend, shown on the story and in the card
        story.findViewById(R.id.tv_subscribe).performClick();
        // Both the backend store and the story's label must change before the test goes on.
        idleUntil("m-1 followed", () -> followedByU1().contains("m-1")
                && "已订阅".equals(text(row(list, R.id.service_list_item_title, "合作社冷库投用 果蔬错峰上市"), R.id.tv_subscribe)));
        // The card is looked up again from the feed's first row instead of reusing the earlier
        // reference, so the check reads the views bound there now.
        RecyclerView card2 = list.getChildAt(0).findViewById(R.id.news_horizontal);
        assertEquals("已订阅", text(row(card2, R.id.tv_title, "丰收合作社"), R.id.tv_follow));

        // unfollow from the card
        row(card2, R.id.tv_title, "丰收合作社").findViewById(R.id.tv_follow).performClick();
        // Unfollowing from the card also resets the story's label.
        idleUntil("m-1 unfollowed", () -> !followedByU1().contains("m-1")
                && "+订阅".equals(text(row(list, R.id.service_list_item_title, "合作社冷库投用 果蔬错峰上市"), R.id.tv_subscribe)));

        // apply to become a media account: its web page
        home.getView().findViewById(R.id.e_paper).performClick();
        // The apply button starts a web page screen whose model carries the URL.
        Intent web = nextStarted();
        assertEquals(Constant.ActivityType.WEB_VIEW, web.getSerializableExtra("key"));
        String url = ((NewsModel) web.getSerializableExtra("model")).getUrl();
        // The URL is built on the test server's base URL.
        assertEquals(server.baseUrl() + "cos-h5/index.html#/Mps", url);
        // Fetching the URL checks that the server really serves the page; try-with-resources
        // closes the response.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
        }
    }

    @Test
    public void moreListsAccountsByCategory() throws Exception {
        signIn();
        // MEDIA_MORE takes no model.
        Fragment more = hosted(open(Constant.ActivityType.MEDIA_MORE, null));
        RecyclerView categories = more.getView().findViewById(R.id.recycle_view_left);
        RecyclerView accounts = more.getView().findViewById(R.id.list_view);
        // The first category's accounts are in once two titles are bound.
        idleUntil("the first category's accounts", () -> texts(accounts, R.id.service_list_item_title).size() == 2);
        // Category names are drawn in views with the city_name id.
        assertEquals(Arrays.asList("机构", "个人"), texts(categories, R.id.city_name));
        assertEquals(Arrays.asList("丰收合作社", "县农技站"), texts(accounts, R.id.service_list_item_title));
        assertEquals("已订阅", text(row(accounts, R.id.service_list_item_title, "县农技站"), R.id.service_follow));

        // Tapping a category replaces the account list in place.
        row(categories, R.id.city_name, "个人").performClick();
        idleUntil("the second category's accounts",
                () -> texts(accounts, R.id.service_list_item_title).equals(Arrays.asList("家庭农场日记")));
        row(accounts, R.id.service_list_item_title, "家庭农场日记").findViewById(R.id.service_follow).performClick();
        // The follow must reach the backend and flip the row's label.
        idleUntil("m-2 followed", () -> followedByU1().contains("m-2")
                && "已订阅".equals(text(row(accounts, R.id.service_list_item_title, "家庭农场日记"), R.id.service_follow)));
    }

    @Test
    public void moreSearchesAccountsByNameAndFollowsOne() throws Exception {
        signIn();
        Fragment more = hosted(open(Constant.ActivityType.MEDIA_MORE, null));
        // the bar's search icon (the page keeps it hidden; its tap opens the search)
        more.getView().findViewById(R.id.iv_share).performClick();
        // The icon's tap starts the search page, which is hosted in its own container built from
        // that intent.
        Intent started = nextStarted();
        View search = hosted(Robolectric.buildActivity(ActivityContainerDetails.class, started).setup().get()).getView();
        RecyclerView accounts = search.findViewById(R.id.list_view);
        ((TextView) search.findViewById(R.id.et_search)).setText("农场");
        search.findViewById(R.id.tv_search).performClick();
        // Searching 农场 must list exactly the one account whose name contains it.
        idleUntil("the account found", () -> texts(accounts, R.id.service_list_item_title).equals(Arrays.asList("家庭农场日记")));

        row(accounts, R.id.service_list_item_title, "家庭农场日记").findViewById(R.id.service_follow).performClick();
        idleUntil("m-2 followed", () -> followedByU1().contains("m-2")
                && "已订阅".equals(text(row(accounts, R.id.service_list_item_title, "家庭农场日记"), R.id.service_follow)));

        // a name that matches none lists nothing
        ((TextView) search.findViewById(R.id.et_search)).setText("火星");
        search.findViewById(R.id.tv_search).performClick();
        // With no rows bound, the adapter's item count is checked instead of the drawn rows.
        idleUntil("no account", () -> accounts.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAccountsPageShowsItsProfileFansStoriesAndShares() throws Exception {
        signIn();
        // m-3 is opened with its uuid and its code, as the more page does.
        View page = accountPage(account("m-3", "nongjizhan", "县农技站"));
        assertEquals("县农技站", text(page, R.id.tv_name));
        assertEquals("农技推广与服务", text(page, R.id.tv_content));
        // 301 is the fan count shown with the default seed.
        assertEquals("301", text(page, R.id.tv_fens));
        // The story count arrives separately, so it is waited for on its own.
        idleUntil("the story count", () -> "1".equals(text(page, R.id.tv_public)));
        assertEquals("已订阅", text(page, R.id.tv_btn));
        assertEquals(Arrays.asList("夏季玉米病虫害防治提示"), texts(page.findViewById(R.id.list_view), R.id.service_list_item_title));

        Toolbar toolbar = page.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // Running the main looper lets the share dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myFollowsListTheStoredUsersAccounts() throws Exception {
        signIn();
        View page = hosted(open(Constant.ActivityType.MY_FOLLOW, null)).getView();
        // The list belongs to a tab page that may not exist yet, so the lookup happens inside the
        // wait and may give null.
        idleUntil("the media tab's accounts", () -> {
            RecyclerView list = page.findViewById(R.id.list_view);
            return list != null && !texts(list, R.id.service_list_item_title).isEmpty();
        });
        RecyclerView list = page.findViewById(R.id.list_view);
        // Only u-1's seed follow is listed.
        assertEquals(Arrays.asList("县农技站"), texts(list, R.id.service_list_item_title));
        assertEquals("已订阅", text(row(list, R.id.service_list_item_title, "县农技站"), R.id.service_follow));
        // The page keeps rl_bar hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_bar).getVisibility());
    }

    @Test
    public void followThenUnfollowOnAPageOpenedFromAStoryKeepsTheStateByAccount() throws Exception {
        signIn();
        RecyclerView feed = mediaHome().getView().findViewById(R.id.news_list);
        // Tapping the media header of m-1's story opens m-1's page.
        row(feed, R.id.service_list_item_title, "合作社冷库投用 果蔬错峰上市").findViewById(R.id.ll_media_layout).performClick();
        View page = accountPage(hosted(Robolectric.buildActivity(ActivityContainerDetails.class, nextStarted()).setup().get()).getView());
        assertEquals("丰收合作社", text(page, R.id.tv_name));
        assertEquals("+订阅", text(page, R.id.tv_btn));
        page.findViewById(R.id.tv_btn).performClick();
        // The button's selected state marks a followed account.
        idleUntil("m-1 followed", () -> followedByU1().contains("m-1") && page.findViewById(R.id.tv_btn).isSelected());
        // The follow is also written to the app's local state under u-1 and m-1.
        assertTrue(StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, "u-1", "m-1",
                StateDatabaseFactory.StateType.FOLLOW));

        // This time the page is opened with the code as its id, as a story's header passes it; the
        // button still reads as followed, so the state is found by the account and not by the
        // model's id.
        View again = accountPage(account("hezuoshe", "hezuoshe", "丰收合作社"));
        assertEquals("已订阅", text(again, R.id.tv_btn));
        again.findViewById(R.id.tv_btn).performClick();
        idleUntil("m-1 unfollowed", () -> !followedByU1().contains("m-1") && !again.findViewById(R.id.tv_btn).isSelected());
        assertEquals("+订阅", text(again, R.id.tv_btn));
    }

    @Test
    public void followingWhenNotSignedInAsksToSignInAndStoresNothing() {
        View page = accountPage(account("m-1", "hezuoshe", "丰收合作社"));
        page.findViewById(R.id.tv_btn).performClick();
        Intent login = nextStarted();
        assertEquals(Constant.ActivityType.LOGIN, login.getSerializableExtra("key"));
        // The tap only asks for login; the label stays as it was.
        assertEquals("+订阅", text(page, R.id.tv_btn));

        // the backend refuses a follow without a token: nothing is stored, no follow is reported
        FollowVM follow = new FollowVM(RuntimeEnvironment.getApplication());
        List<String> followed = new ArrayList<>();
        List<StateLiveData.StateEnum> states = new ArrayList<>();
        // observeForever is used because there is no lifecycle owner here.
        follow.followEvent.observeForever(followed::add);
        follow.getSubscribeState().stateEnumMutableLiveData.observeForever(states::add);
        follow.followMedia("m-1");
        // The subscribe state turning Idle marks that the reply has been handled.
        idleUntil("the refusal", () -> states.contains(StateLiveData.StateEnum.Idle));
        assertTrue(followed.isEmpty());
        assertFalse(StateDatabaseFactory.getITEM().isFollow(StateDatabaseFactory.ModuleType.MEDIA_FOLLOW, "", "m-1",
                StateDatabaseFactory.StateType.FOLLOW));
        // The backend still holds only u-1's seed follow.
        assertEquals(Arrays.asList("m-3"), followedByU1());
    }

    @Test
    public void theFanCountIsScaledByTheStatisticsMap() throws Exception {
        // the backend's statistics map with fans k = 2, b = 10: 301 fans show as 612
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(NewsServer.DEFAULT_SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject fans = seed.getAsJsonObject("app").getAsJsonObject("statistics").getAsJsonObject("fans");
        fans.addProperty("k", 2);
        fans.addProperty("b", 10);
        // The changed seed goes to a temporary file, and the server restarts on its default port
        // with it.
        Path scaled = Files.createTempFile("seed", ".json");
        Files.write(scaled, seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // The field is reassigned so later uses of server reach the new instance.
        server = NewsServer.start(NewsServer.DEFAULT_PORT, scaled);

        // The page must show the fans after the map is applied, not the raw 301.
        assertEquals("612", text(accountPage(account("m-3", "nongjizhan", "县农技站")), R.id.tv_fens));
    }
}
