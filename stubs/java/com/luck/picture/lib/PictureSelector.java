// Stand-in for PictureSelector v2 (not served): there is no camera or gallery here, so a
// "taken" or "picked" photo is a new image file (the app's icon) in the cache directory.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    /**
     * The images in a result Intent of PictureSelectorActivity.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
    }

    /**
     * Writes a new photo to the cache directory: the app's icon on white, as a JPEG.
     */
    static LocalMedia takePhoto(Context context) throws IOException {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        icon.setBounds(0, 0, 96, 96);
        icon.draw(canvas);
        File file = new File(context.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return new LocalMedia(file.getAbsolutePath());
    }
}
