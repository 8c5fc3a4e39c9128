/*
 * Wraps Gson: toJson serializes any object and parse maps a JSON string onto the given class, each
 * creating a new Gson.
 */
package com.calvafen.atlas.common.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public class JsonUtil {

    public static String toJson(Object t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }


    public static <T> T parse(@NonNull String json, Class<T> t) {
        Gson gson = new Gson();
        return gson.fromJson(json, t);
    }
}
