package com.lorronex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.lorronex.ActivityMain;
import com.lorronex.ActivityTab;
import com.lorronex.ActivityWelcome;
import com.lorronex.AppTestBase;
import com.lorronex.R;
import com.lorronex.coremodel.utils.RxDataStoreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A1, A3, A6: the start from the launcher, the five sections, leaving by back twice. */
public class StartTest extends AppTestBase {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunAsksForTheAgreementThenOpensTheTabsAndLaterRunsGoStraightThere() {
        Robolectric.buildActivity(ActivityMain.class).setup();
        Intent welcome = nextStarted();
        assertEquals(ActivityWelcome.class.getName(), welcome.getComponent().getClassName());

        ActivityWelcome agreement = Robolectric.buildActivity(ActivityWelcome.class, welcome).setup().get();
        agreement.findViewById(R.id.welcome_agree).performClick();
        assertTrue(RxDataStoreUtil.Companion.getRxDataStoreUtil().getBoolean("first_pop_service", false));
        idleUntil("the tabs", () -> {
            Intent next = nextStarted();
            return next != null && ActivityTab.class.getName().equals(next.getComponent().getClassName());
        });

        // a later run: no agreement, no launch ad kept yet, so straight to the tabs
        Robolectric.buildActivity(ActivityMain.class).setup();
        idleUntil("the tabs on a later run", () -> {
            Intent next = nextStarted();
            return next != null && ActivityTab.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void theTabsHoldTheFiveSectionsAndBackTwiceLeaves() {
        RxDataStoreUtil.Companion.getRxDataStoreUtil().put("first_pop_service", true);
        ActivityTab tabs = Robolectric.buildActivity(ActivityTab.class).setup().get();
        ViewPager2 sections = tabs.findViewById(R.id.container_pager);
        assertEquals(5, sections.getAdapter().getItemCount());
        sections.setCurrentItem(4, false);
        idleUntil("the mine tab", () -> sections.getCurrentItem() == 4);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(tabs.isFinishing());
        assertEquals(tabs.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(tabs.isFinishing());
    }
}
