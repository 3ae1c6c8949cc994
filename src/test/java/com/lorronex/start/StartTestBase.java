package com.lorronex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorronex.AppTestBase;
import com.lorronex.common.utils.ResourcePreloadUtil;
import com.lorronex.coremodel.utils.RxDataStoreUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The start tests' steps: the app's store, the activities it starts (launched as the system would) and a sign-in
 * through the app's own login.
 */
abstract class StartTestBase extends AppTestBase {

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** The theme flags live in a singleton that outlasts a test: each test starts and ends with neither. */
    @Before
    @After
    public void plainTheme() {
        ResourcePreloadUtil.getPreload().setFestival(false);
        ResourcePreloadUtil.getPreload().setGray(false);
    }

    static RxDataStoreUtil store() {
        return RxDataStoreUtil.Companion.getRxDataStoreUtil();
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the next activity the app started, checking that it is of the given class. */
    <T extends Activity> T launchNext(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Launches an activity (destroyed after the test, so that it no longer hears the app's events). */
    <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Gives the intent to the latest activity of its class, as the system does for a singleTask one. */
    void deliver(Intent intent) {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (launched.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                launched.get(i).newIntent(intent);
                return;
            }
        }
    }

    @After
    public void destroyActivities() {
        launched.forEach(ActivityController::destroy);
    }

    /** The data of the server's reply to GET path (as the signed-in user, if any). */
    JsonObject get(String path) throws IOException {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (ResourcePreloadUtil.getPreload().getToken() != null) {
            request.header("Authorization", "Bearer " + ResourcePreloadUtil.getPreload().getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

}
