/*
 * Buffers location records in three public static lists and writes them out as JSON.
 * saveLocationToFile submits one task to a single-thread pool, which writes the BD, GPS and GD
 * lists in that order. Each list becomes one JSON array line appended to a file named after the
 * current date, in the app's external "Location" directory. A list is cleared only when its append
 * succeeded, so unsaved records stay for the next call. The lists are plain ArrayLists, shared
 * between the saving thread and any code that adds to them.
 */
package com.dorsarel.xadrive.widget.dingwei;

import com.dorsarel.xadrive.common.AppApplication;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationDataCache {
    public static List<BDLocationEntity> bdDatas = new ArrayList<>();
    public static List<BDLocationEntity> gdDatas = new ArrayList<>();
    public static List<BDLocationEntity> gpsDatas = new ArrayList<>();

    private static final String BD_LOCATIONS = "BD_LOCATION.txt";
    private static final String GPS_LOCATIONS = "GPS_LOCATION.txt";
    private static final String GD_LOCATIONS = "GD_LOCATION.txt";

    public static void saveLocationToFile() {
        LogUtils.i("symbol:","saveLocationToFile startToSave");
        // The single-thread pool runs successive saves one at a time, so two saves never write the
        // same file at once.
        ThreadUtils.getSinglePool().submit(() -> {
            saveBD();
            saveGPS();
            saveGD();
        });
    }

    private static void saveBD() {
        // The file name is the formatted current date plus "_BD_LOCATION.txt", so saves that
        // produce the same date string append to one file.
        String path = AppApplication.get().getExternalFilesDir("Location").getAbsolutePath() + File.separator + TimeUtils.date2String(new Date()) + "_" + BD_LOCATIONS;
        File file = new File(path);
        Gson gson = new GsonBuilder().create();
        // The TypeToken supplies the generic list type. An empty list still appends a "[]" line.
        String dataJson = gson.toJson(bdDatas, new TypeToken<List<BDLocationEntity>>() {
        }.getType()) + "\n";
        boolean result = FileAppender.appendToFile(file.getAbsolutePath(), dataJson);
        // On a failed append the records stay in bdDatas and are written again with the next save.
        if (result) {
            bdDatas.clear();
        }
    }

    private static void saveGPS() {
        // Same steps as saveBD, but for gpsDatas and a "_GPS_LOCATION.txt" file.
        String path = AppApplication.get().getExternalFilesDir("Location").getAbsolutePath() + File.separator + TimeUtils.date2String(new Date()) + "_" + GPS_LOCATIONS;
        File file = new File(path);
        Gson gson = new GsonBuilder().create();
        String dataJson = gson.toJson(gpsDatas, new TypeToken<List<BDLocationEntity>>() {
        }.getType()) + "\n";
        boolean result = FileAppender.appendToFile(file.getAbsolutePath(), dataJson);
        if (result) {
            gpsDatas.clear();
        }
    }

    private static void saveGD() {
        // Same steps as saveBD, but for gdDatas and a "_GD_LOCATION.txt" file.
        String path = AppApplication.get().getExternalFilesDir("Location").getAbsolutePath() + File.separator + TimeUtils.date2String(new Date()) + "_" + GD_LOCATIONS;
        File file = new File(path);
        Gson gson = new GsonBuilder().create();
        String dataJson = gson.toJson(gdDatas, new TypeToken<List<BDLocationEntity>>() {
        }.getType()) + "\n";
        boolean result = FileAppender.appendToFile(file.getAbsolutePath(), dataJson);
        if (result) {
            gdDatas.clear();
        }
    }

}
