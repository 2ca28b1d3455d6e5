/*
 * Reads and writes the SPUtils preferences through its singleton, passing BaseApplication.get() as
 * the Context.
 */
package com.example.framwork.utils;

import com.example.framwork.BaseApplication;

/**
 * SPUtils without a Context argument: uses the application's.
 */
public class SpUtil {

    public static void setParam(String key, Object value) {
        SPUtils.getInstance().put(BaseApplication.get(), key, value);
    }

    public static Object getParam(String key, Object defaultValue) {
        return SPUtils.getInstance().get(BaseApplication.get(), key, defaultValue);
    }
}
