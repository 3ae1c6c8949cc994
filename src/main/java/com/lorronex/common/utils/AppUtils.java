package com.lorronex.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, oldest first (BaseApplication calls init), so that a screen
 * can tell whether another one is open and go back to it.
 */
public class AppUtils implements Application.ActivityLifecycleCallbacks {

    public static final AppUtils instance = new AppUtils();

    private final List<Activity> activities = new ArrayList<>();

    private AppUtils() {
    }

    /**
     * Starts keeping the activities of this application (the list starts empty).
     */
    public void init(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Whether an activity of this class is open and not finishing.
     */
    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity opened after the latest one of this class, which comes to the front.
     */
    public void returnToActivity(Class<?> cls) {
        int target = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls && !activities.get(i).isFinishing()) {
                target = i;
                break;
            }
        }
        if (target >= 0) {
            finishAbove(target);
        }
    }

    /**
     * Finishes every activity but the oldest one (the main screen).
     */
    public void finishAllButFirst() {
        if (!activities.isEmpty()) {
            finishAbove(0);
        }
    }

    private void finishAbove(int index) {
        for (int i = activities.size() - 1; i > index; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
