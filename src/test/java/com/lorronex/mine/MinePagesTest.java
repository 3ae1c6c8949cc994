/*
 * Robolectric tests of the Me tab's pages: feedback, reading history, collections, invite codes,
 * points, daily sign-in, my comments, fans and font size. Each page is reached by launching the
 * tab activity, switching its pager to the Me page, tapping that page's row and launching the
 * container screen the tap started. Activities launched this way are kept and destroyed after each
 * test. Data comes either from the test server after signIn or from rows written straight into the
 * local database.
 */
package com.lorronex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronex.ActivityTab;
import com.lorronex.AppTestBase;
import com.lorronex.common.utils.DateUtil;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.db.DBHelper;
import com.lorronex.coremodel.db.dao.News;
import com.lorronex.coremodel.utils.RxDataStoreUtil;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityNewsDetails;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.fragment.CompoDetailFragment;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;
import com.lorronex.news.viewmodel.ToolsNewsViewModel;
import com.lorronex.server.AccountRecords;
import com.lorronex.view.sign.SignAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The Me tab's pages, each opened by tapping its row on the Me tab. */
public class MinePagesTest extends AppTestBase {

    /**
     * The Robolectric application, used to read the activities the app starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every activity started through launch, destroyed after the test.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Launched activities go when the test ends, so that they no longer hear the app's events. */
    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup brings the activity to resumed before it is handed back.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    @After
    public void destroyActivities() {
        launched.forEach(ActivityController::destroy);
    }

    private ActivityTab mineTab() {
        ActivityTab tab = launch(ActivityTab.class, null);
        ((ViewPager2) tab.findViewById(R.id.container_pager)).setCurrentItem(4, false);
        // Idling the main looper lets the pager build the page before its rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Taps the Me tab's row and opens the page it starts. */
    private ActivityContainerDetails open(int row) {
        mineTab().findViewById(row).performClick();
        Intent page = null;
        // Drains every queued start and keeps the last, which leaves the queue empty for the next
        // call; if none is queued, page stays null.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            page = next;
        }
        return launch(ActivityContainerDetails.class, page);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView that shows exactly this text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check in the loop condition stops the walk at views with no children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static void read(String id, String title, Date when) {
        News news = new News();
        news.setStoryId(id);
        news.setTitle(title);
        // The read time is stored as text, formatted with DateUtil's date-time pattern.
        news.setReadTime(DateUtil.getStringFormatDateTime(when, DateUtil.DATE_TIME_PATTERN));
        // insertOrReplace overwrites a row with the same key instead of adding another.
        DBHelper.Companion.getInstance().getDaoSession().getNewsDao().insertOrReplace(news);
    }

    @Test
    public void feedbackIsSent() {
        ActivityContainerDetails page = open(R.id.rl_suggestions);
        ((TextView) page.findViewById(R.id.et_content)).setText("希望增加天气栏目");
        ((TextView) page.findViewById(R.id.et_contact)).setText("13800138000");
        page.findViewById(R.id.tv_submit).performClick();

        // Submitting closes the page once the feedback is sent.
        idleUntil("page closed", page::isFinishing);
        // The server records the feedback, which is read back from its store.
        assertEquals("希望增加天气栏目", AccountRecords.feedback(server.store()).get(0).get("content").getAsString());
    }

    @Test
    public void readingHistoryIsListedSearchedAndDeleted() {
        read("s-1050", "关于做好夏季农业生产的通知", new Date());
        read("s-1052", "秋粮收购启动", new Date());
        // 100 days back is 100 × 24 × 3600 × 1000 ms.
        read("s-1051", "农机购置补贴办理指南", new Date(System.currentTimeMillis() - 100L * 24 * 3600 * 1000));
        ActivityContainerDetails page = open(R.id.ll_history);
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Only the two recent reads are listed; the one from 100 days ago is left out.
        assertEquals(2, list.getAdapter().getItemCount());

        ((TextView) page.findViewById(R.id.et_search)).setText("夏季");
        page.findViewById(R.id.tv_search).performClick();
        // The search filter is applied on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list, "关于做好夏季农业生产的通知"));
        assertEquals(1, list.getAdapter().getItemCount());

        page.findViewById(R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // s-1050, the only row the search left, is removed from the database, so s-1052 comes
        // first there.
        assertEquals("s-1052", DBHelper.Companion.getInstance().getDaoSession().getNewsDao().loadAll().get(0).getStoryId());
    }

    @Test
    public void collectionsAreListed() throws Exception {
        signIn();
        // The story needs only its id to be collected.
        NewsModel story = new NewsModel(5);
        story.setId("s-1001");
        ToolsNewsViewModel tools = new ToolsNewsViewModel(app);
        tools.collectArticle(story);
        // mCollectEvent gets a value once the backend has answered.
        idleUntil("collected", () -> tools.mCollectEvent.getValue() != null);

        RecyclerView list = open(R.id.ll_collect).findViewById(R.id.rv_list);
        // The page lists the one story collected above.
        idleUntil("collection", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void inviteCodeIsShownAndBound() throws Exception {
        signIn();
        ActivityContainerDetails page = open(R.id.rl_invitation_code);
        TextView code = page.findViewById(R.id.tv_code);
        // U1 is u-1's own invite code.
        idleUntil("my code", () -> "U1".equals(code.getText().toString()));

        ((TextView) page.findViewById(R.id.et_code)).setText("U2");
        page.findViewById(R.id.tv_bind).performClick();
        TextView inviter = page.findViewById(R.id.tv_inviter);
        // Binding U2 shows the name of the user who owns that code.
        idleUntil("inviter", () -> "李四".equals(inviter.getText().toString()));
    }

    @Test
    public void pointsTradesAreListed() throws Exception {
        signIn();
        TextView trades = open(R.id.ll_integral).findViewById(R.id.tv_list);
        // The trades are drawn as a single text.
        idleUntil("trades", () -> "兑换农资券  -50".equals(trades.getText().toString()));
    }

    @Test
    public void signInForToday() throws Exception {
        signIn();
        ActivityContainerDetails page = open(R.id.tv_sign_in);
        View sign = page.findViewById(R.id.tv_sign);
        SignAdapter week = (SignAdapter) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter();
        // The week's seven days are bound and the sign button is enabled before the tap.
        idleUntil("week", () -> week.getItemCount() == 7 && sign.isEnabled());
        TextView done = page.findViewById(R.id.tv_list);
        // The points summary is checked by its comment and collection counts.
        idleUntil("points", () -> done.getText().toString().contains("评论  16\n收藏  0"));

        sign.performClick();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today's index runs 0 to 6 with
        // Sunday first; on a Wednesday it is 4 − 1 = 3.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Signing disables the button and marks today in the week.
        idleUntil("signed", () -> !sign.isEnabled() && week.getItem(today).isSign());
    }

    @Test
    public void myCommentsAreCountedAndListed() throws Exception {
        signIn();
        TextView count = mineTab().findViewById(R.id.tvWorks);
        // The Me tab's comment count comes from the server.
        idleUntil("count", () -> "16".equals(count.getText().toString()));

        RecyclerView list = open(R.id.ll_comment).findViewById(R.id.rv_list);
        // All 16 comments are listed.
        idleUntil("my comments", () -> list.getAdapter().getItemCount() == 16);
        assertTrue(shows(list, "期待落地见效。"));
    }

    @Test
    public void fansAreListedAndFollowedBack() throws Exception {
        signIn();
        RecyclerView list = open(R.id.llFans).findViewById(R.id.rv_list);
        // A fan who is not followed back shows the +订阅 label.
        idleUntil("fans", () -> shows(list, "李四") && shows(list, "+订阅"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow).performClick();
        // The label flips to 已订阅 once the follow is done.
        idleUntil("followed", () -> shows(list, "已订阅"));
    }

    @Test
    public void fontSizeIsStored() {
        mineTab().findViewById(R.id.rl_font_size).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.indicator);
        // Moves the seek bar to its top step.
        size.setProgress(size.getMax());
        // setProgress alone doesn't fire onStopTrackingTouch, which only follows a touch, so the
        // listener is called directly to store the choice.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);

        // The top step maps to 1.3, stored under settingFontSize.
        assertEquals(1.3F, RxDataStoreUtil.Companion.getRxDataStoreUtil().getFloat("settingFontSize", 1.0F), 0);
        assertTrue(dialog.findViewById(R.id.tv_very_big).isSelected());
        dialog.dismiss();
        mineTab().findViewById(R.id.rl_font_size).performClick();
        // Reopening the dialog puts the bar back at the stored step, 4.
        assertEquals(4, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.indicator)).getProgress());
        // An article body's text zoom is the size in percent: 1.3 gives 130.
        assertEquals(130, articleTextZoom());

        // a restart: a fresh process, then the application's start
        ResourcePreloadUtil.getPreload().setFontSize(1.0F);
        // The application's onCreate runs again, as it would at a restart.
        app.onCreate();
        assertEquals(130, articleTextZoom());
    }

    /** Opens an article as a list tap does and gives its body's text zoom. */
    private int articleTextZoom() {
        // A manuscript story, opened the way a tap in a list opens it.
        NewsModel item = new NewsModel(1);
        item.setId("s-1013");
        item.setType(Constant.ArticleType.MANUSCRIPT);
        DetailUtils.getDetailActivity(item);
        Intent started = null;
        // Same draining as in open: the last started intent is the article screen.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started = next;
        }
        ActivityNewsDetails article = launch(ActivityNewsDetails.class, started);
        // The article's body fragment is picked out of the activity's fragments.
        CompoDetailFragment page = (CompoDetailFragment) article.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompoDetailFragment).findFirst().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) page.binding.recycleView.getAdapter();
        // The body's WebView sits in the adapter's header once the body has loaded.
        idleUntil("the article's body", () -> list.getHeaderLayout() != null && find(list.getHeaderLayout(), WebView.class) != null);
        // The zoom is read from the WebView's settings.
        return find(list.getHeaderLayout(), WebView.class).getSettings().getTextZoom();
    }
}
