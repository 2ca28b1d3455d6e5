package com.example.framwork;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the process-wide context for the framework's helpers (SpUtil, ToolBean...).
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    public static Context get() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }
}
