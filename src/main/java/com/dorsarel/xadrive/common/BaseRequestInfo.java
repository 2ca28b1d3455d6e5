/*
 * Process-wide singleton that builds request descriptors and common request headers from the
 * application context.
 */
package com.dorsarel.xadrive.common;

import android.content.Context;

import com.example.framwork.mvp.RequestInfo;
import com.example.framwork.utils.ToolBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求参数与请求头
 */
public class BaseRequestInfo {

    private static BaseRequestInfo instance;
    private final Context context;

    private BaseRequestInfo(Context context) {
        // It keeps the application context so the singleton does not hold on to the Activity that
        // first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The method is synchronized so two threads cannot create two instances; later calls ignore
     * their context argument.
     */
    public static synchronized BaseRequestInfo getInstance(Context context) {
        if (instance == null) {
            instance = new BaseRequestInfo(context);
        }
        return instance;
    }

    /**
     * @param url 接口地址（相对地址）
     */
    public RequestInfo getRequestInfo(String url, boolean b) {
        return new RequestInfo(url);
    }

    /**
     * 公共请求头：版本号、平台；isDevice 为 true 时带上设备号
     */
    public Map<String, String> getHeaders(boolean isDevice) {
        Map<String, String> headers = new HashMap<>();
        headers.put("version", ToolBean.getVersionName(context));
        headers.put("platform", "android");
        String device = ToolBean.getAndroId();
        // The device header is added only when it is asked for and an Android id came back;
        // otherwise only version and platform are sent.
        if (isDevice && device != null) {
            headers.put("device", device);
        }
        return headers;
    }
}
