package com.dorsarel.xadrive.ui.home.dingwei;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

public final class boosLive {
    /**
     * Starts JobHandlerServiceone only from the main process and only on Android O and later.
     * Below O this does nothing.
     */
    public static void startWork(Application application) {
//      开启定时任务，保持服务存活
        if (isMain(application)) {

            Intent intent2 = new Intent(application, JobHandlerServiceone.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                application.startForegroundService(intent2);

            }

        }
    }
    public enum RunMode {
        ENERGY, ROGUE, // 两种运行模式
    }
    private static boolean isMain(Application application) {
        // 返回true 说明在主进程
        int pid = android.os.Process.myPid();
        // Stays empty if no process entry matches this pid, and the method then returns false.
        String processName = "";
        ActivityManager manager = (ActivityManager) application.getSystemService(Application.ACTIVITY_SERVICE);
        // A null process list counts as not being the main process.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
            if (processName.equals(application.getPackageName())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }
}
