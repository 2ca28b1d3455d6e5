// Stand-in for the WeChat OpenSDK 6.8.0: a request to WeChat (PayReq, SendAuth.Req).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
