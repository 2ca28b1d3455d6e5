// Stand-in for the WeChat OpenSDK 6.8.0: WeChat's answer, as the app's entry screens get it.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }

    public int errCode;
}
