/*
 * Wraps one shared Gson that turns text into a given class and objects into JSON text.
 */
package com.example.framwork.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson in and out; parseObject gives null for empty or unreadable text.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        // Null or "" returns null without reaching Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Malformed text or a mismatched shape also gives null, so a null result does not tell
            // empty input from bad input.
            return null;
        }
    }

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }
}
