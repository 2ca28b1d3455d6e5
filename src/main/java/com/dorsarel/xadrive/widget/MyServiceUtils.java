/*
 * Reports whether a service with the given fully qualified class name is among those
 * ActivityManager lists as running.
 */
package com.dorsarel.xadrive.widget;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 服务是否在运行
 */
public class MyServiceUtils {

    /**
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list; the first entry whose class name matches
        // returns true.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
