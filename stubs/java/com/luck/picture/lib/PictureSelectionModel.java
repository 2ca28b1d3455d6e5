// Stand-in for PictureSelector v2 (not served).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.IOException;
import java.util.Collections;

public class PictureSelectionModel {

    private final Activity activity;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts PictureSelectorActivity; the photo comes back in onActivityResult(requestCode,
     * RESULT_OK, data), read with PictureSelector.obtainMultipleResult(data).
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /**
     * The photo goes to listener.onResult on the main thread (onCancel if it cannot be written).
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onResult(Collections.singletonList(PictureSelector.takePhoto(activity)));
                } catch (IOException e) {
                    listener.onCancel();
                }
            }
        });
    }
}
