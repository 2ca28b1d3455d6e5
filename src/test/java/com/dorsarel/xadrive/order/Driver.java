package com.dorsarel.xadrive.order;

import android.app.Application;

import com.dorsarel.xadrive.support.AppTestSupport;
import com.dorsarel.xadrive.common.AppApplication;
import com.example.framwork.utils.SPUtils;
import com.google.gson.JsonObject;

import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushBroadcast;
import xadrive.server.StubServer;

/** The seed driver logged in (as LoginActivity leaves it), the SDKs on, pushes sent as JPush sends them. */
final class Driver {

    static void logIn() {
        AppTestSupport.signIn("token-approved");
        // utilcode starts with the app (its provider); here each test has a new app
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** Privacy accepted: isFirst "true" and initSDK, as the splash does. */
    static void startSdk(Application app) {
        SPUtils.getInstance().put(app, "isFirst", "true");
        ((AppApplication) app).initSDK();
    }

    /** A push notification whose extras are the seed order's fields, with this type. */
    static void push(Application app, String type, String id) {
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.addProperty("id", id);
        extra.addProperty("second", 30);
        extra.addProperty("phone", "13900001111");
        extra.addProperty("start_point", "天安门广场");
        extra.addProperty("start_point1", "");
        extra.addProperty("end_point", "北京站");
        extra.addProperty("lat", "39.903179");
        extra.addProperty("lon", "116.397755");
        extra.addProperty("appoint_long", "0");
        extra.addProperty("distance", "0");
        extra.addProperty("end_time", 0);
        if (!JPushBroadcast.sendNotification(app, false, 1, "新订单", "您有新的订单", extra.toString())) {
            throw new AssertionError("JPush not running");
        }
    }

    static JsonObject order(StubServer server, String id) {
        return server.state().find("orders", "id", id);
    }
}
