// Stand-in for the Alipay SDK 15.8.12 account authorization (it signs in through the Alipay app): the
// driver is taken as agreeing, and a fresh auth_code comes back as Alipay's "result" string carries it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** resultStatus "9000" and result "success=true&result_code=200&auth_code=..." */
    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", ""));
        result.put("memo", "");
        return result;
    }
}
