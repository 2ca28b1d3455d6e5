/*
 * Listener notified when the tracking service is running.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

/**
 * 猎鹰服务运行状态监听
 */
public interface MyCustomTrackListenner {
    void onServiceRunning();

}
