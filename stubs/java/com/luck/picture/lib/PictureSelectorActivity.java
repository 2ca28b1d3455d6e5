// Stand-in for PictureSelector v2 (not served): the picker screen. It "takes" one photo and
// returns it at once as RESULT_OK with the LocalMedia list (RESULT_CANCELED if it cannot).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ArrayList<LocalMedia> result = new ArrayList<>();
            result.add(PictureSelector.takePhoto(this));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
