package com.lorronex.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

/**
 * Status bar set-up of a screen, in builder form: with(activity or fragment), then the bar colour,
 * the icon colour, whether the content sits below the bar and which view stands in for the bar,
 * then init() applies them to the window.
 * <p>
 * By default the bar is transparent and the content is drawn under it (a layout that wants space
 * for it names a placeholder with statusBarView, or asks for fitsSystemWindows). Icons are dark,
 * unless the app runs in night mode, where they stay light.
 */
public final class NightStatusView {

    private final Activity activity;
    /** Colour resource of the bar; 0 leaves it transparent. */
    private int statusBarColorRes;
    private boolean fitsSystemWindows;
    private Boolean darkFont;
    private View statusBarView;

    private NightStatusView(Activity activity) {
        this.activity = activity;
    }

    public static NightStatusView with(Activity activity) {
        return new NightStatusView(activity);
    }

    /**
     * The fragment must be attached: the settings apply to its activity's window.
     */
    public static NightStatusView with(Fragment fragment) {
        return new NightStatusView(fragment.requireActivity());
    }

    /**
     * @param colorRes a colour resource id, e.g. R.color.black
     */
    public NightStatusView statusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    /**
     * true keeps the content below the status bar; false lets it run under the bar.
     */
    public NightStatusView fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /**
     * true draws dark status bar icons (for light bars), false light ones.
     */
    public NightStatusView statusBarDarkFont(boolean dark) {
        this.darkFont = dark;
        return this;
    }

    /**
     * A view of the layout that takes the status bar's height, so content below it starts under
     * the bar.
     */
    public NightStatusView statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColorRes == 0
                ? Color.TRANSPARENT : ContextCompat.getColor(activity, statusBarColorRes));

        View decor = window.getDecorView();
        // content is laid out under the status bar (not under the navigation bar)
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        new WindowInsetsControllerCompat(window, decor).setAppearanceLightStatusBars(useDarkFont());

        int barHeight = getStatusBarHeight();
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            // set, not added, so that calling init() again gives the same result
            content.setPadding(content.getPaddingLeft(), fitsSystemWindows ? barHeight : 0,
                    content.getPaddingRight(), content.getPaddingBottom());
        }
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
            } else {
                lp.height = barHeight;
            }
            statusBarView.setLayoutParams(lp);
        }
    }

    private boolean useDarkFont() {
        if (darkFont != null) {
            return darkFont;
        }
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
