package com.lorronex.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorronex.AppTestBase;
import com.lorronex.news.Constant;
import com.lorronex.news.R;
import com.lorronex.news.activity.ActivityContainerDetails;
import com.lorronex.news.fragment.NewsColumnTabFragment;
import com.lorronex.news.model.NewsColumnModel;
import com.lorronex.news.viewmodel.NewsColumnViewModel;
import com.lorronex.server.NewsServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the home news tests: screens are reached by their routes and hosted as the app hosts
 * them, columns come from the backend replacement through the home tab's view model.
 */
public abstract class HomeTestBase extends AppTestBase {

    /** LocalBroadcastManager keeps earlier tests' receivers in a static; each test starts without them. */
    @Before
    public void useThisApp() throws ReflectiveOperationException {
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @Before
    public void signOut() {
        screens.clear();
    }

    /** The home tab (route /news/column/fgt) in a main-screen host, as ActivityTab shows its first page. */
    static NewsColumnTabFragment openHome() {
        return host((NewsColumnTabFragment) ARouter.getInstance().build("/news/column/fgt").navigation());
    }

    /** idleUntil that also lets the main looper's clock run, so that delayed posts (animations, timers) happen. */
    static void runUntil(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screens.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The column of the given code as the home tab gets it (columns.json through NewsColumnViewModel). */
    static NewsColumnModel column(String code) {
        NewsColumnViewModel vm = new NewsColumnViewModel(RuntimeEnvironment.getApplication());
        List<List<NewsColumnModel>> got = new ArrayList<>();
        vm.mEvent.observeForever(got::add);
        vm.getColumnListByShow();
        idleUntil("columns", () -> !got.isEmpty());
        for (NewsColumnModel c : got.get(0)) {
            if (code.equals(c.getCode())) {
                return c;
            }
        }
        throw new AssertionError("no column " + code);
    }

    /** The container screen for an intent the app started, and the page it shows. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F openContainer(Intent intent) {
        ActivityController<ActivityContainerDetails> container = Robolectric.buildActivity(ActivityContainerDetails.class, intent).setup();
        screens.add(container);
        return (F) container.get().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The screens opened in this test, oldest first. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Whether the list's footer says that there is nothing more to load. */
    static boolean noMoreData(SmartRefreshLayout layout) {
        TextView footer = layout.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        return footer.getText().toString().equals(layout.getContext().getString(R.string.srl_footer_nothing));
    }

    /** A column's list as "more news" of it opens (container key NEWS_MORE). */
    static <F extends Fragment> F openColumnList(NewsColumnModel column) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContainerDetails.class)
                .putExtra("key", Constant.ActivityType.NEWS_MORE).putExtra("model", column);
        return openContainer(intent);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts shown under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps what shows the text (the view or its nearest clickable parent). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Pulls the list down to refresh it, once it is at rest. */
    static void pullToRefresh(SmartRefreshLayout layout) {
        runUntil("list at rest", () -> layout.getState() == RefreshState.None);
        layout.autoRefresh();
    }

    /** Pulls the list up at its end to load more, once it is at rest. */
    static void pullToLoadMore(SmartRefreshLayout layout) {
        runUntil("list at rest", () -> layout.getState() == RefreshState.None);
        layout.autoLoadMore();
    }

    /** Starts the backend replacement again after a test stopped it. */
    void restartServer() throws IOException {
        server = NewsServer.start(NewsServer.DEFAULT_PORT, Paths.get(NewsServer.DEFAULT_SEED));
    }
}
