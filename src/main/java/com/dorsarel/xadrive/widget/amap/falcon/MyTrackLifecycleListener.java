/*
 * Writes each tracking-service lifecycle callback from the AMap track SDK to the warn log under
 * the tag "TrackUtils", and does nothing else. It keeps no state. Each callback compares the
 * result code with the values its log text names and logs every other code with its status and
 * message as an error.
 */
package com.dorsarel.xadrive.widget.amap.falcon;

import android.util.Log;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 猎鹰服务生命周期回调，只输出日志.
 */
public class MyTrackLifecycleListener implements OnTrackLifecycleListener {
    private static final String TAG = "TrackUtils";

    // 绑定服务回调
    @Override
    public void onBindServiceCallback(int i, String s) {
        Log.w(TAG, "onBindServiceCallback MyTrackLifecycleListenerAAAA, status: " + i + ", msg: " + s);
    }

    // 定位采集开启回调
    @Override
    public void onStartGatherCallback(int code, String msg) {
        if (code == 2010) {
            Log.w(TAG, " 定位采集开启成功  开始采集定位信息");
        } else if (code == 2009) {
            Log.w(TAG, " onStartGatherCallback  定位信息 已开始采集");
        } else {
            Log.w(TAG, "error onStartGatherCallback  定位采集启动异常 , status: " + code + ", msg: " + msg);
        }
    }

    @Override
    public void onStartTrackCallback(int code, String msg) {

        if (code == 2005 || code == 2006) {
            Log.w(TAG, " onStartTrackCallback  服务启动成功，继续开启收集上报   猎鹰服务启动成功");
        } else if (code == 2007){
            Log.w(TAG, " onStartTrackCallback  猎鹰服务已启动");
        } else {
            Log.w(TAG, " onStartTrackCallback, status: " + code + ", msg: " + msg);
        }
    }

    @Override
    public void onStopGatherCallback(int code, String msg) {
        if (code == 2014) {
            Log.w(TAG, " onStopTrackCallback,  停止采集定位信息");
        } else {
            Log.w(TAG, "error onStopTrackCallback, status: " + code + ", msg: " + msg);
        }
    }

    @Override
    public void onStopTrackCallback(int code, String msg) {
        if (code == 2014) {
            Log.w(TAG, "onStopTrackCallback 停止服务");
        } else {
            Log.w(TAG, "error onStopTrackCallback, status: " + code + ", msg: " + msg);
        }
    }
}
