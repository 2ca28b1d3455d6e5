// Stand-in for the Alipay SDK 15.8.12 (it waits for the Alipay app or its web checkout): no payment can be made here, so every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set by tests only, to make payV2 answer paid; no app code sets it. */
    public static boolean paidForTests = false;

    public PayTask(Activity activity) {
    }

    /** resultStatus "4000" (订单支付失败), or "9000" when a test set paidForTests. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? "9000" : "4000");
        result.put("result", "");
        result.put("memo", paidForTests ? "处理成功" : "订单支付失败");
        return result;
    }
}
