// Stand-in for NoHttp (not served): only its log switch; the framework's requests run on OkHttp.
package com.yanzhenjie.nohttp;

public class Logger {

    public static void setDebug(boolean isDebug) {
    }
}
