package com.lorronex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Starts the app in its host (README "Start the app"): the backend replacement runs on loopback (AppTestBase),
 * ActivityMain is launched as the launcher would, every Activity the app starts is launched in turn, and what
 * each screen shows is printed (a phone-sized screen). The first start agrees to the first-run agreement and
 * then shows each main tab once; the second start is a later run (remote config, launch ad).
 * Run: mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@Config(qualifiers = "w540dp-h960dp")
public class StartApp extends AppTestBase {

    private final Set<Dialog> shownDialogs = new HashSet<>();

    @Test
    public void start() {
        for (int run = 1; run <= 2; run++) {
            System.out.println("# start " + run);
            Activity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), ActivityMain.class));
            while (activity != null && !(activity instanceof ActivityTab)) {
                if (activity instanceof ActivityWelcome) {
                    System.out.println("  -> tap \"" + click(activity, R.id.welcome_agree) + "\"");
                }
                activity = next();
            }
            if (activity != null && run == 1) {
                ViewGroup tabs = activity.findViewById(R.id.magic_indicator_main);
                List<View> items = new ArrayList<>();
                collect(tabs, TextView.class, items);
                for (int i = 1; i < items.size(); i++) {
                    items.get(i).performClick();
                    settle();
                    System.out.println("  -> tab \"" + ((TextView) items.get(i)).getText() + "\"");
                    print(activity.getWindow().getDecorView());
                }
            }
        }
    }

    /** Launches the activity of the next intent the app started, or returns null when it started none. */
    private Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            // timed screens (the launch ad) go on when their time is up
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : launch(intent);
    }

    private Activity launch(Intent intent) {
        Activity activity;
        try {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        System.out.println("== " + activity.getClass().getSimpleName() + (intent.getData() != null ? " " + intent.getData() : ""));
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownDialogs.add(dialog)) {
                System.out.println("   [dialog]");
                print(dialog.getWindow().getDecorView());
            }
        }
        return activity;
    }

    /** Lets the app's network replies arrive (they are delivered on the main looper). */
    private static void settle() {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static CharSequence click(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        view.performClick();
        return view.getText();
    }

    /** Prints the texts on screen, row by row (texts that share a top edge make a row), left to right. */
    private static void print(View root) {
        List<View> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        List<int[]> places = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            View view = texts.get(i);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (((TextView) view).getText().length() > 0 && view.isShown() && view.getWidth() > 0 && inside(view, at)) {
                places.add(new int[]{at[1], at[0], i});
            }
        }
        places.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < places.size(); i++) {
            if (i > 0 && places.get(i)[0] != places.get(i - 1)[0]) {
                System.out.println("   " + line);
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " | " : "")
                    .append(((TextView) texts.get(places.get(i)[2])).getText().toString().replace('\n', ' '));
        }
        if (line.length() > 0) {
            System.out.println("   " + line);
        }
    }

    /** Whether the point (a view's top left corner in the window) lies within each of the view's ancestors. */
    private static boolean inside(View view, int[] at) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            int[] from = new int[2];
            ((View) p).getLocationInWindow(from);
            if (at[0] < from[0] || at[1] < from[1] || at[0] >= from[0] + ((View) p).getWidth() || at[1] >= from[1] + ((View) p).getHeight()) {
                return false;
            }
        }
        return true;
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
