/*
 * Turns a connectivity-change broadcast into a small integer network code. It stores the code
 * through AccountManger.setnettype first, and then hands it to the listener, if one is set.
 */
package com.dorsarel.xadrive.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsarel.xadrive.common.AccountManger;

/**
 * 网络变化监听：0 无网络，1 WiFi，2 移动网络
 */
public class NetWorkerReceiver extends BroadcastReceiver {

    private OnNetWorkChangedListener mListener;

    public void setOnNetWorkChangedListener(OnNetWorkChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action returns early, so neither the stored type nor the listener is touched.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network leaves type at 0.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int type = 0;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi gives 2; for example, Ethernet counts as 2 as
            // well as mobile data.
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        }
        // Stored before the listener call, so the account holds the new value by the time the
        // listener runs.
        AccountManger.getInstance().setnettype(type);
        if (mListener != null) {
            mListener.onNetWorkChanged(type);
        }
    }

    public interface OnNetWorkChangedListener {
        /**
         * The empty default lets an implementer, including a lambda-free anonymous class, compile
         * without overriding it.
         */
        default void onNetWorkChanged(int type) {
        }
    }
}
