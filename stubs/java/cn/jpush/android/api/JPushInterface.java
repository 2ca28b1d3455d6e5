// Stand-in for JPush (not served): init keeps the application context; JPush's cloud cannot be had, so pushes come through JPushBroadcast once init ran.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return sContext != null;
    }
}
