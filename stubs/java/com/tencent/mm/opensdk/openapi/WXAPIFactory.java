// Stand-in for the WeChat OpenSDK 6.8.0 (it waits for the WeChat app, which this machine lacks). WeChat's answer
// comes the way WeChat gives it, by starting the app's <package>.wxapi entry screen: a payment is never paid here,
// and the sign-in is a plain stand-in where the driver agrees and a fresh code comes back.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

public class WXAPIFactory {
    /** Set by tests only, to make a payment answer paid; no app code sets it. */
    public static boolean paidForTests = false;

    private static final String ERR_CODE = "wx_err_code";
    private static final String CODE = "wx_code";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                boolean pay = req instanceof PayReq;
                Intent answer = new Intent().setClassName(context,
                        context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
                if (pay) {
                    answer.putExtra(ERR_CODE, paidForTests ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_COMM);
                } else {
                    answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_OK)
                            .putExtra(CODE, UUID.randomUUID().toString().replace("-", ""));
                }
                if (!(context instanceof Activity)) {
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                if (intent.hasExtra(CODE)) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(CODE);
                    resp = auth;
                }
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
