/*
 * Static helpers that build explicit intents, attach extras and start screens. The web screen gets
 * title and url, and the announcement screen also gets id.
 */
package com.dorsarel.xadrive.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorsarel.xadrive.ui.MainActivity;
import com.dorsarel.xadrive.ui.home.activity.AnnouncementDetailsActivity;
import com.dorsarel.xadrive.ui.login.activity.LoginActivity;
import com.dorsarel.xadrive.ui.mine.WebViewActivity;

/**
 * 页面跳转
 */
public class Goto {

    /**
     * 首页
     */
    public static void goMain(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // The main screen replaces the caller, so pressing back does not return to it.
        activity.finish();
    }

    /**
     * 登录
     */
    public static void goLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 网页（协议、说明）
     */
    public static void goWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        start(context, intent);
    }

    /**
     * 公告详情
     */
    public static void goWebActivity(Context context, String title, String url, String id) {
        // This uses the same extras as the web page plus the announcement id, but it opens the
        // announcement details screen.
        Intent intent = new Intent(context, AnnouncementDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        start(context, intent);
    }

    public static void toWebView(Context context, String title, String url) {
        // Alias of the three-argument goWebActivity.
        goWebActivity(context, title, url);
    }

    private static void start(Context context, Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
