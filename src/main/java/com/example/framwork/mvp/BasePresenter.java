package com.example.framwork.mvp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.CallServer;
import com.example.framwork.noHttp.OnRequestListener;
import com.google.gson.JsonObject;

/**
 * Base of the app's presenters: postFrom sends the form in requestInfo.
 */
public class BasePresenter {

    protected Context context;
    protected RequestInfo requestInfo;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * POSTs requestInfo's parameters to its url. The listener gets requestSuccess for a success
     * envelope, requestFailed with the server's message (or -1 and a network text) otherwise, and
     * then requestFinish.
     *
     * @param isFinish handed to the configured filter
     */
    protected void postFrom(final boolean isFinish, final OnRequestListener<BaseResponseBean> listener) {
        CallServer.getRequestInstance().add(requestInfo.getUrl(), CallServer.formBody(requestInfo), new CallServer.HttpListener() {
            @Override
            public void onSucceed(int what, String body) {
                BaseResponseBean bean;
                try {
                    JsonObject json = CustomRequest.parseBody(body);
                    bean = CustomRequest.parseEnvelope(json);
                } catch (RuntimeException e) {
                    onFailed(what, e, "数据解析失败");
                    return;
                }
                if (!CustomRequest.filter(context, bean, isFinish, what)) {
                    if (bean.isSuccess()) {
                        listener.requestSuccess(bean);
                    } else {
                        listener.requestFailed(bean.getCode(), bean, null, bean.getMsg());
                    }
                }
                listener.requestFinish();
            }

            @Override
            public void onFailed(int what, Exception e, String message) {
                listener.requestFailed(-1, null, e, message);
                listener.requestFinish();
            }
        });
    }
}
