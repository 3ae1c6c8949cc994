/*
 * Hosts TabServiceFragment in a plain AppCompatActivity, added to android.R.id.content, and checks
 * its two tabs, the page fragment each selected tab gets, and what the header buttons start. Pages
 * are looked up by the tags f0 and f1 in the fragment's child manager. They are awaited because
 * they appear after the tab is shown, not during commitNow.
 */
package com.lorronex.affairs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorronex.AppTestBase;
import com.lorronex.R;
import com.lorronex.fragment.TabServiceFragment;
import com.lorronex.news.Constant;
import com.lorronex.news.activity.ActivitySearchDetails;
import com.lorronex.news.fragment.ActNewsFragment;
import com.lorronex.news.fragment.media.MediaHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The service tab (TabServiceFragment), which no screen of this program opens, hosted in an
 * activity: media accounts and activities as pages, the header's publish and search buttons.
 */
public class ServiceTabTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        idleUntil("an activity started", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void serviceTabPagesMediaAccountsAndActivities() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabServiceFragment tab = new TabServiceFragment();
        // commitNow attaches the fragment and creates its view before returning, so the tab layout
        // can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TabLayout tabs = host.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("能源号", tabs.getTabAt(0).getText().toString());
        assertEquals("活动", tabs.getTabAt(1).getText().toString());
        idleUntil("media page", () -> tab.getChildFragmentManager().findFragmentByTag("f0") instanceof MediaHomeFragment);

        // registering as a media account asks for a login first
        host.findViewById(R.id.right).performClick();
        // With no one signed in, the right header button leads to the LOGIN container.
        assertEquals(Constant.ActivityType.LOGIN, nextStarted().getSerializableExtra("key"));

        // Selecting the second tab must bring up the activities page before its search button is
        // tapped.
        tabs.getTabAt(1).select();
        idleUntil("activities page", () -> tab.getChildFragmentManager().findFragmentByTag("f1") instanceof ActNewsFragment);
        host.findViewById(R.id.btn_search).performClick();
        // The search button on the activities tab starts the search screen with the SEARCH_ACT
        // type.
        assertEquals(ActivitySearchDetails.SearchType.SEARCH_ACT, nextStarted().getSerializableExtra("searchType"));
    }
}
