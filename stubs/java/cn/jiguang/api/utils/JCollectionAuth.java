// Stand-in for JPush/JCore (not served): keeps whether the app lets JPush run; JPushBroadcast delivers pushes only while it does.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean sAuth;

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static boolean getAuth(Context context) {
        return sAuth;
    }
}
