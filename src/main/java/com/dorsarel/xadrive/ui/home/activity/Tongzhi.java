/*
 * Opened from a notification: if it is the only activity in its task, it starts the app's launch
 * activity, and in every case it finishes at once.
 */
package com.dorsarel.xadrive.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通知栏点击：把应用带到前台（应用没有界面时从启动页打开）
 */
public class Tongzhi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (intent != null) {
                startActivity(intent);
            }
        }
        finish();
    }
}
