/*
 * The flow has two stages: a button asks the server for configuration, and its answer starts the
 * platform's own sign-in. Alipay answers on a worker thread that posts back here, and WeChat
 * answers through EventBus to onWxAuth.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.dorsarel.xadrive.R;
import com.dorsarel.xadrive.common.BaseActivity;
import com.dorsarel.xadrive.http.NetworkRequestPresenter;
import com.dorsarel.xadrive.http.NetworkRequestView;
import com.dorsarel.xadrive.ui.home.bean.AlipayConfigurationInformation;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定提现账号: Alipay (1) or WeChat (2) sign-in with the server's configuration; the code the sign-in
 * hands back goes to tripartiteAuthorization, which binds the account.
 */
public class BindAccountActivity extends BaseActivity implements NetworkRequestView {

    private NetworkRequestPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initViewsAndEvents() {
        mPresenter = new NetworkRequestPresenter(this, this);
        initTitles("绑定账号");
        findViewById(R.id.tv_alipay).setOnClickListener(v -> mPresenter.getAlipayConfigurationInformation(1));
        findViewById(R.id.tv_wechat).setOnClickListener(v -> mPresenter.getAlipayConfigurationInformation(2));
    }

    @Override
    public void getAlipayConfigurationInformation(AlipayConfigurationInformation bean, int type) {
        // A null configuration ends the flow with no toast.
        if (bean == null) {
            return;
        }
        if (type == 2) {
            // The WeChat API object is created and registered with the server-supplied app id
            // before the request is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(this, bean.getAppid(), true);
            api.registerApp(bean.getAppid());
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value goes out with the request; nothing in this class checks it on the
            // reply.
            req.state = "bind_account";
            api.sendReq(req);
        } else {
            // authV2 waits for the Alipay sign-in, so it runs off the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Map<String, String> result = new AuthTask(BindAccountActivity.this).authV2(bean.getAuthinfo(), true);
                // The result goes back to the main thread, where onAlipayAuth can show toasts and
                // call the presenter.
                handler.post(() -> onAlipayAuth(result));
            }).start();
        }
    }

    private void onAlipayAuth(Map<String, String> result) {
        String code = "";
        // This scans the &-separated result for auth_code; for example, a=1&auth_code=XY&b=2 gives
        // code XY. A missing result becomes the text null through String.valueOf and yields no
        // code.
        for (String pair : String.valueOf(result.get("result")).split("&")) {
            if (pair.startsWith("auth_code=")) {
                code = pair.substring("auth_code=".length());
            }
        }
        // It goes on only when resultStatus is exactly 9000 and the code is not empty.
        if (!"9000".equals(result.get("resultStatus")) || TextUtils.isEmpty(code)) {
            toast("授权失败");
            return;
        }
        mPresenter.tripartiteAuthorization(code, 1);
    }

    /**
     * WeChat's sign-in answer, as the app's wxapi entry activity hands it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAuth(SendAuth.Resp resp) {
        // Any error code other than ERR_OK, including a user cancel, ends in the failure toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mPresenter.tripartiteAuthorization(resp.code, 2);
        } else {
            toast("授权失败");
        }
    }

    @Override
    public void onSuccess(String bean) {
        // Binding succeeded, so the screen closes right after the toast.
        toast("绑定成功");
        finish();
    }

    @Override
    public void onErro(String error) {
        toast(error);
    }
}
