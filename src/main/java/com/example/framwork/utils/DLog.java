package com.example.framwork.utils;

import android.util.Log;

/**
 * The framework's log, off unless switched on.
 */
public class DLog {

    private static boolean isLog;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            Log.d(tag, msg);
        }
    }
}
