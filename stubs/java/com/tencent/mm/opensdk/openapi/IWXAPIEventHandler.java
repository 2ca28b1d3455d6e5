// Stand-in for the WeChat OpenSDK 6.8.0: the app's wxapi entry screens take WeChat's answer here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
