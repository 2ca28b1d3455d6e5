package com.dorsarel.xadrive.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorsarel.xadrive.common.AppConfig;
import com.example.framwork.bean.GeneralMessageEvent;
import com.example.framwork.utils.ToolBean;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果: WeChat starts this screen with the payment's answer. A paid one reaches
 * TopupActivity.payWxSuccess; any other shows 支付失败, as the Alipay path does.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new GeneralMessageEvent(AppConfig.WECHAT_PAY));
        } else {
            ToolBean.t(this, "支付失败");
        }
    }
}
