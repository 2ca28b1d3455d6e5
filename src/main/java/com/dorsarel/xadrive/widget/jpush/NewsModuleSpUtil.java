/*
 * Static pass-throughs that store and read push-message values by key through the shared SPUtils
 * instance, so callers need only a Context.
 */
package com.dorsarel.xadrive.widget.jpush;

import android.content.Context;

import com.example.framwork.utils.SPUtils;

/**
 * 推送消息的本地存储
 */
public class NewsModuleSpUtil {

    public static void put(Context context, String key, Object value) {
        SPUtils.getInstance().put(context, key, value);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return SPUtils.getInstance().get(context, key, defaultValue);
    }
}
