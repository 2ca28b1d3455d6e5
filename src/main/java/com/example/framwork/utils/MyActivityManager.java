/*
 * Holds a weak reference to the activity last passed in, so callers can reach it later without
 * keeping a finished activity from being collected.
 */
package com.example.framwork.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity resumed last.
 */
public class MyActivityManager {

    private static final MyActivityManager instance = new MyActivityManager();
    private WeakReference<Activity> currentActivity;

    public static MyActivityManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        // null before the first set, and also once the activity has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
