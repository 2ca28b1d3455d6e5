/*
 * Stores and reads values in one private preferences file through a lazily created singleton. put
 * and get pick the typed SharedPreferences call from the runtime class of the value or of the
 * default. A value must therefore be read back with a default of the same class it was stored
 * with.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences with a Context argument. The value's type picks the preference type: String,
 * Integer, Long, Boolean or Float.
 */
public class SPUtils {

    private static final String FILE_NAME = "framwork_sp";
    private static SPUtils instance;

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Any class other than the four typed ones is stored as its String.valueOf text: 3.5 (a
     * Double) is saved as "3.5". apply writes in the background.
     */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A Double or any other default falls through to the string read, so the 3.5 saved by put
        // comes back as the String "3.5".
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
