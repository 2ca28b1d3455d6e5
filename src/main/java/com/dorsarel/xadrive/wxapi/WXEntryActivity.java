/*
 * WeChat's SDK opens this invisible screen with a result. onCreate passes the launch intent to a
 * newly created API object, which dispatches the result to onResp, and then the activity finishes.
 * Every response is posted unchanged on the default EventBus, where its subscribers receive it.
 */
package com.dorsarel.xadrive.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this screen with its sign-in answer (SendAuth.Resp), which goes on to
 * BindAccountActivity.onWxAuth.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
    }
}
