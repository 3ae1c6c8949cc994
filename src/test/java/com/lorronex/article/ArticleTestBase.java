package com.lorronex.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorronex.AppTestBase;
import com.lorronex.news.Constant;
import com.lorronex.news.model.NewsModel;
import com.lorronex.news.utils.DetailUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opening articles as a list tap does: DetailUtils, then the activity it starts. */
abstract class ArticleTestBase extends AppTestBase {

    /** A list item as the news lists hand it to DetailUtils. */
    static NewsModel item(String id, String title, Constant.ArticleType type) {
        NewsModel model = new NewsModel(1);
        model.setId(id);
        model.setTitle(title);
        model.setType(type);
        model.setSource("农业资讯");
        return model;
    }

    /** Opens the item through DetailUtils and launches the activity it started, which must be {@code expected}. */
    static <T extends Activity> T open(NewsModel model, Class<T> expected) {
        DetailUtils.getDetailActivity(model);
        return launchStarted(expected);
    }

    static <T extends Activity> T launchStarted(Class<T> expected) {
        return launch(expected).get();
    }

    /** Launches the activity the app last started, which must be {@code expected}. */
    static <T extends Activity> ActivityController<T> launch(Class<T> expected) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup();
    }

    /** Like idleUntil, also letting the clock run, so that layout passes (pager pages) and delayed posts happen. */
    static void waitFor(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The first fragment of the given class that the activity holds. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        return fragment(activity.getSupportFragmentManager(), cls);
    }

    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }
}
