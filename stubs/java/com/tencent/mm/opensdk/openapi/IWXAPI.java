// Stand-in for the WeChat OpenSDK 6.8.0 (it waits for the WeChat app, which this machine lacks): see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Answers at once, as WeChat would: the app's wxapi entry screen starts with the answer. */
    boolean sendReq(BaseReq req);

    /** Hands the answer an entry screen was started with to the handler; false for another intent. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
