// Stand-in for KeepLive (not served): startWork starts KeepLiveForegroundService, which shows the given notification and calls the app's KeepLiveService back.
package com.fanjun.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.fanjun.keeplive.config.ForegroundNotification;
import com.fanjun.keeplive.config.KeepLiveService;

public final class KeepLive {
    static ForegroundNotification foregroundNotification;
    static KeepLiveService keepLiveService;

    /**
     * How hard the library fights to stay alive; here one foreground service serves both.
     */
    public enum RunMode {
        ENERGY,
        ROGUE
    }

    public static void startWork(Application application, RunMode runMode, ForegroundNotification notification, KeepLiveService service) {
        foregroundNotification = notification;
        keepLiveService = service;
        Intent intent = new Intent(application, KeepLiveForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
    }
}
