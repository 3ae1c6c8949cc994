/*
 * Follows the app's start from ActivityMain: the first run through the welcome agreement, later
 * runs straight to the tabs or through a stored launch ad, and the remote config that fills the
 * store and sets the festival and grey flags. The first_pop_service flag in the store chooses
 * between the welcome path and the others. The test server's store sets the theme and records ad
 * events. The last two tests check that the seen-news list is trimmed and that a failed config
 * request leaves stored values as they were.
 */
package com.lorronex.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.lorronex.ActivityMain;
import com.lorronex.ActivityTab;
import com.lorronex.ActivityWelcome;
import com.lorronex.R;
import com.lorronex.ad.ActivityAd;
import com.lorronex.ad.viewmodel.AdViewModel;
import com.lorronex.common.base.StateLiveData;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.news.model.NewsModel;
import com.lorronex.viewmodel.AppChannelModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The start (first run, later runs, launch ad) and the remote app config. */
public class StartTest extends StartTestBase {

    @Test
    public void firstRunAsksForTheAgreementThenOpensTheTabs() {
        launch(ActivityMain.class, null);
        ActivityWelcome welcome = launchNext(ActivityWelcome.class);
        TextView content = welcome.findViewById(R.id.welcome_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // The first clickable span in the welcome text opens the service agreement as a NewsModel
        // in the "model" extra.
        links[0].onClick(content);
        NewsModel agreement = (NewsModel) nextStarted().getSerializableExtra("model");
        assertEquals("http://localhost:8089/h5/service.html", agreement.getUrl());

        welcome.findViewById(R.id.welcome_agree).performClick();
        // Agreeing stores the flag as true and starts the tabs, and the welcome screen finishes.
        assertTrue(store().getBoolean("first_pop_service", false));
        launchNext(ActivityTab.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningTheAgreementLeaves() {
        ActivityWelcome welcome = launch(ActivityWelcome.class, null);
        welcome.findViewById(R.id.welcome_disagree).performClick();
        assertTrue(welcome.isFinishing());
        // Declining finishes the welcome screen without storing the flag or starting any activity.
        assertFalse(store().getBoolean("first_pop_service", false));
        assertNull(nextStarted());
    }

    @Test
    public void laterRunAppliesTheRemoteConfigAndOpensTheTabs() {
        store().put("first_pop_service", true);
        launch(ActivityMain.class, null);
        launchNext(ActivityTab.class);
        // The config arrives asynchronously, so the test waits for the privacy URL, built on the
        // server's base URL, before checking the rest.
        idleUntil("app config", () -> (server.baseUrl() + "h5/privacy.html").equals(store().getString("config_privacy_agreement")));
        assertEquals(server.baseUrl() + "h5/about.html", store().getString("config_about_us"));
        // The served config turns the festival flag on and leaves grey off.
        assertTrue(ResourcePreloadUtil.getPreload().isFestival());
        assertFalse(ResourcePreloadUtil.getPreload().isGray());
    }

    @Test
    public void greyThemeConfigGreysTheNextScreen() {
        // The server's theme is set to 4, the value this test expects to turn grey on.
        server.store().setTheme(4);
        store().put("first_pop_service", true);
        launch(ActivityMain.class, null);
        idleUntil("grey theme", () -> ResourcePreloadUtil.getPreload().isGray());
        View window = launchNext(ActivityTab.class).getWindow().getDecorView();
        // Greying uses a hardware layer whose paint carries a color filter; its matrix must match
        // setSaturation(0) entry for entry.
        assertEquals(View.LAYER_TYPE_HARDWARE, window.getLayerType());
        ColorMatrix shown = new ColorMatrix();
        ((ColorMatrixColorFilter) ((Paint) ReflectionHelpers.getField(window, "mLayerPaint")).getColorFilter()).getColorMatrix(shown);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        assertArrayEquals(grey.getArray(), shown.getArray(), 0f);
    }

    @Test
    public void keptLaunchAdIsShownThenTheTabs() {
        store().put("first_pop_service", true);
        // Fetching the ads first stores them under app_ad_list, so the next start has an ad to
        // show.
        new AdViewModel(RuntimeEnvironment.getApplication()).getADList();
        idleUntil("ads kept", () -> store().getString("app_ad_list") != null);
        launch(ActivityMain.class, null);
        ActivityAd ad = launchNext(ActivityAd.class);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_image).getVisibility());
        // Showing the ad reports an event for a-1 to the server, and no other activity starts
        // while it is on screen.
        idleUntil("ad shown recorded", () -> server.store().adEvents().containsKey("a-1"));
        assertNull(nextStarted());

        // After SHOW_TIME on the main looper, the ad screen starts the tabs and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityAd.SHOW_TIME));
        launchNext(ActivityTab.class);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void seenListIsClearedFrom200Entries() {
        store().put("first_pop_service", true);
        // 199 and 200 sit on either side of the limit: a list of 200 is cleared on start, while
        // one of 199 keeps all its entries.
        for (int size : new int[]{199, 200}) {
            store().put("seen_news_list", new Gson().toJson(Collections.nCopies(size, "s-1001")));
            launch(ActivityMain.class, null);
            List<?> seen = new Gson().fromJson(store().getString("seen_news_list"), ArrayList.class);
            assertEquals(size == 200 ? 0 : 199, seen.size());
        }
    }

    @Test
    public void failedConfigRequestKeepsTheStoredConfig() {
        store().put("first_pop_service", true);
        store().put("config_privacy_agreement", "kept");
        // With the server stopped, the config request fails.
        server.stop();
        ActivityMain main = launch(ActivityMain.class, null);
        StateLiveData state = new ViewModelProvider(main).get(AppChannelModel.class).stateLiveData;
        // The wait ends when the activity's AppChannelModel state falls back to Idle after the
        // failure; the stored value is unchanged and the start still reaches the tabs.
        idleUntil("request failed", () -> state.stateEnumMutableLiveData.getValue() == StateLiveData.StateEnum.Idle);
        assertEquals("kept", store().getString("config_privacy_agreement"));
        launchNext(ActivityTab.class);
    }
}
