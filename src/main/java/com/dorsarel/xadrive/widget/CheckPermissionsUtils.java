/*
 * Lazily creates one shared holder for the audio-recording permission array; getInstance is
 * synchronized, so two threads making the first call at once still get the same object.
 */
package com.dorsarel.xadrive.widget;

import android.Manifest;

/**
 * 权限组
 */
public class CheckPermissionsUtils {

    private static CheckPermissionsUtils instance;

    //录音权限
    public String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};

    public static synchronized CheckPermissionsUtils getInstance() {
        if (instance == null) {
            instance = new CheckPermissionsUtils();
        }
        return instance;
    }
}
