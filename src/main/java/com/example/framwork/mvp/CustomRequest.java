package com.example.framwork.mvp;

import android.content.Context;

import com.example.framwork.noHttp.Bean.BaseResponseBean;
import com.example.framwork.noHttp.Bean.EventUnLogin;
import com.example.framwork.noHttp.FilterExecuteLinstener;
import com.example.framwork.noHttp.NetworkConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads a response body into the configured envelope class and runs the configured filter, for
 * both request stacks (BasePresenter and ProRequest).
 */
public class CustomRequest {

    private static NetworkConfig config = NetworkConfig.newBuilder().build();

    public static void setConfig(NetworkConfig networkConfig) {
        config = networkConfig;
    }

    /**
     * @throws RuntimeException when the body is not a JSON object
     */
    public static BaseResponseBean parseEnvelope(JsonObject body) {
        BaseResponseBean bean;
        try {
            bean = config.getReponseClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        JsonElement code = body.get("code");
        JsonElement msg = body.get("msg");
        bean.setCode(code == null || code.isJsonNull() ? -1 : code.getAsInt());
        bean.setMsg(msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        bean.setData(body.get("data"));
        return bean;
    }

    public static JsonObject parseBody(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /**
     * Posts EventUnLogin when the filter says the login expired.
     *
     * @return true when the filter stops the response
     */
    public static boolean filter(Context context, BaseResponseBean bean, boolean isFinish, int what) {
        FilterExecuteLinstener listener = config.getFilterExecuteLinstener();
        if (listener == null) {
            return false;
        }
        if (listener.logoutOfDate(bean, what)) {
            EventBus.getDefault().post(new EventUnLogin());
        }
        return listener.filterOperation(context, bean, isFinish, what);
    }
}
