package com.example.framwork.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Photos through PictureSelector: results come to onActivityResult (request code given, or
 * PictureConfig.CHOOSE_REQUEST / REQUEST_CAMERA) or to the listener.
 */
public class PhotoSelectUtils {

    /**
     * One image from the gallery, to onActivityResult(requestCode).
     */
    public static void selectSinglePhoto2(Activity activity, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(requestCode);
    }

    /**
     * Images from the gallery, to the listener.
     */
    public static void selectSinglePhoto(Activity activity, int maxCount, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(listener);
    }

    public static void cameraPhoto(Activity activity) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.REQUEST_CAMERA);
    }

    public static void cameraPhoto(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).forResult(listener);
    }

    /**
     * The avatar from the gallery, to onActivityResult(PictureConfig.CHOOSE_REQUEST).
     */
    public static void selectHeadPhoto(Activity activity) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The local file path of a picked image, for display and upload.
     */
    public static String getSinglePhotoUri(Context context, LocalMedia media) {
        return media.getPath();
    }
}
