// Stand-in for KeepLive (not served): the foreground service KeepLive.startWork starts; the app's manifest declares it.
package com.fanjun.keeplive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fanjun.keeplive.config.ForegroundNotification;

/**
 * Shows KeepLive's notification in the foreground and calls onWorking when created, onStop when destroyed.
 */
public class KeepLiveForegroundService extends Service {
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "keeplive";

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundNotification config = KeepLive.foregroundNotification;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, config.getTitle(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(config.getTitle())
                .setContentText(config.getDescription())
                .setSmallIcon(config.getIconRes())
                .setOngoing(true);
        startForeground(NOTIFICATION_ID, builder.build());
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onWorking();
        }
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onStop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
