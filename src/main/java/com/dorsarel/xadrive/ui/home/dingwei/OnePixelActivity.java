package com.dorsarel.xadrive.ui.home.dingwei;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.framwork.utils.SPUtils;

public final class OnePixelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("luo", "执行OnePixelActivity ");
        Window window = getWindow();
        // Anchors a 1 x 1 px window at the top-left corner, so the activity is barely visible.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("luo", "onResume");
        checkScreenOn("onResume");
    }

    private void checkScreenOn(String methodName) {
        Log.i("luo", "执行check");
        try {
            // The activity finishes only when "isScreenOn" is 1. Unset defaults to 3 and keeps it
            // open. Exceptions, such as a non-Integer stored value, are logged and the activity
            // stays.
            int screenOn = (Integer) SPUtils.getInstance().get(OnePixelActivity.this, "isScreenOn", 3);
            Log.i("luo", "执行checkScree,," + screenOn);
            if (screenOn == 1){
                Log.i("luo", "执行checkScreenOn");
                finish();
            }
        } catch (Exception e){
            Log.i("luo", "执行Exception" + e);
        }
    }
}
