/*
 * Drives the main tab activity end to end against the test server and checks section switching,
 * the update dialog, the back-twice exit, the background reports and the mine tab. The section
 * titles are read out of the indicator's view tree in order, so index 4 is the fifth and last
 * section. The mine tab is found among the activity's fragments. Server-side counts are read
 * before and after an action, and idleUntil waits for the background work to land.
 */
package com.lorronex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.lorronex.ActivityTab;
import com.lorronex.R;
import com.lorronex.ad.ADConstant;
import com.lorronex.ad.utils.ADHelper;
import com.lorronex.common.base.StateLiveData;
import com.lorronex.common.utils.Constant.Behavior;
import com.lorronex.common.utils.EventFactory;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.common.viewModel.StaticViewModel;
import com.lorronex.news.Constant;
import com.lorronex.news.fragment.TabMySettingFragment;
import com.lorronex.news.viewmodel.SettingLoginViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The main tabs: sections, new version, back twice, background calls, the mine tab. */
public class TabTest extends StartTestBase {

    /**
     * Launches with no extras (null), as a plain app start would.
     */
    private ActivityTab launchTab() {
        return launch(ActivityTab.class, null);
    }

    /**
     * Walks the view tree depth first and appends every TextView in drawing order; a TextView is
     * never descended into. It returns the list it was given, so callers can pass a fresh
     * ArrayList inline.
     */
    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Returns the first TabMySettingFragment the fragment manager holds, or null when the mine tab
     * has not been created yet. Callers that dereference the result need the tab opened first.
     */
    private static TabMySettingFragment mine(ActivityTab tab) {
        for (Fragment fragment : tab.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabMySettingFragment) {
                return (TabMySettingFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void fiveTabsSwitchTheSections() {
        ActivityTab tab = launchTab();
        // The titles come back in indicator order, so index 0 is the first section and index 4 the
        // last.
        List<TextView> titles = texts(tab.findViewById(R.id.magic_indicator_main), new ArrayList<>());
        List<String> names = new ArrayList<>();
        titles.forEach(t -> names.add(t.getText().toString()));
        assertEquals("[News, Video, Media, Events, Me]", names.toString());
        ViewPager2 pager = tab.findViewById(R.id.container_pager);
        assertEquals(5, pager.getAdapter().getItemCount());

        // Tapping the fifth title must move the pager to page 4 and recolour both the new title
        // and the old one.
        titles.get(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(ContextCompat.getColor(tab, R.color.theme_color), titles.get(4).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(tab, R.color.tab_text_unselect), titles.get(0).getCurrentTextColor());
        // isResumed confirms that the pager brought the mine fragment to the front, not merely
        // that the fragment exists.
        assertTrue(mine(tab).isResumed());
    }

    @Test
    public void newVersionIsOfferedAndDownloaded() throws Exception {
        ActivityTab tab = launchTab();
        // The update dialog appears only after the version check returns, so the test waits for it
        // rather than reading it at once.
        idleUntil("update offered", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V2.4.0", ((TextView) dialog.findViewById(R.id.version_name)).getText().toString());
        dialog.findViewById(R.id.update_btn).performClick();
        // A one-slot array lets the lambda hand out the intent it polled. nextStarted is called
        // inside the condition, so the first non-null value is kept here.
        Intent[] install = new Intent[1];
        idleUntil("installer opened", () -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("com.lorronex.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/app_240.apk"));
        // The installer points at the downloaded apk in the app's external downloads folder, and
        // its bytes must match what the server served.
        File apk = new File(tab.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app_240.apk");
        assertEquals("placeholder news-2.4.0.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The dialog is dismissed once the download has finished.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void skippedVersionIsNotOfferedAgain() {
        launchTab();
        idleUntil("update offered", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.not_update_btn).performClick();
        // Declining stores the offered version code 240 under "app_version_code".
        assertEquals(240, store().getInteger("app_version_code", 0));

        // Clears the recorded dialog so that the final assertion sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        // Waiting for the version-check state to reach Success proves the check ran. Only then
        // does a null latest dialog mean the update was not offered.
        StateLiveData state = new ViewModelProvider(launchTab()).get(SettingLoginViewModel.class).stateLiveData;
        idleUntil("version checked", () -> state.stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.Success);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceLeaves() {
        ActivityTab tab = launchTab();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast and keeps the activity alive.
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(tab.isFinishing());
        assertEquals(tab.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        // A second press, with no time advanced in between, finishes the activity.
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(tab.isFinishing());
    }

    @Test
    public void backgroundCallsReachTheServer() throws Exception {
        // Seeds a push token of the form brand_token; "HW_token-1" is expected to be reported as
        // brand "HW" and imei "token-1".
        store().put(Constant.CONFIG_PUSH_TOKEN, "HW_token-1");
        ActivityTab tab = launchTab();
        idleUntil("push client registered", () -> !server.store().devices().isEmpty());
        JsonObject device = server.store().devices().get(0);
        // deviceCid must equal the client id that the push library reports for this application.
        assertEquals(PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()), device.get("deviceCid").getAsString());
        assertEquals("HW", device.get("brand").getAsString());
        assertEquals("token-1", device.get("imei").getAsString());
        assertTrue(server.store().appStarts().get(0).startsWith("device "));
        // Waiting until an ad model is kept for the GPA space shows that the ad call has
        // completed.
        idleUntil("ads kept", () -> ADHelper.getADModelBySpace(ADConstant.AdSpaceType.GPA.getTypeCode()) != null);

        // Takes the current share count first, so the check is relative and does not depend on the
        // fixture's starting number.
        int shared = shares();
        new ViewModelProvider(tab).get(StaticViewModel.class).behavior("s-1001", "", false, Behavior.SHARE);
        idleUntil("share counted", () -> shares() == shared + 1);

        signIn();
        int before = points();
        // Reading an article is expected to add 30 points to the balance read just before.
        EventFactory.getEventFactory().sendAccessPoints(Constant.IntegralType.INTEGRAL_READ_ARTICLE.getId());
        idleUntil("points awarded", () -> points() == before + 30);
    }

    /**
     * Returns -1 on an IOException, so a polling condition evaluates to false and keeps waiting
     * instead of throwing.
     */
    private int shares() {
        try {
            return get("v3/api/article_extnum/s-1001").get("share_num").getAsInt();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * As in shares, -1 on failure keeps the condition false.
     */
    private int points() {
        try {
            return get("ucs/api/v1/point/private_point").get("points").getAsInt();
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Each call launches a fresh ActivityTab, so after signIn the mine tab is rebuilt with the
     * current user.
     */
    private TabMySettingFragment openMine() {
        ActivityTab tab = launchTab();
        texts(tab.findViewById(R.id.magic_indicator_main), new ArrayList<>()).get(4).performClick();
        return mine(tab);
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() throws Exception {
        TabMySettingFragment mine = openMine();
        // While signed out, the name field shows the login prompt and the collection entry leads
        // to the login screen.
        assertEquals("点击登录", ((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString());
        mine.getView().findViewById(R.id.ll_collect).performClick();
        assertEquals(Constant.ActivityType.LOGIN, nextStarted().getSerializableExtra("key"));
        mine.getView().findViewById(R.id.rl_about).performClick();
        assertEquals(Constant.ActivityType.ABOUT_US, nextStarted().getSerializableExtra("key"));

        // After sign-in, the name shows the preloaded user's nickname and the same entry opens the
        // collection.
        signIn();
        mine = openMine();
        assertEquals(ResourcePreloadUtil.getPreload().getUserInfoModel().getNickName(),
                ((TextView) mine.getView().findViewById(R.id.tv_user_name)).getText().toString());
        mine.getView().findViewById(R.id.ll_collect).performClick();
        assertEquals(Constant.ActivityType.MY_COLLECTION, nextStarted().getSerializableExtra("key"));
    }
}
