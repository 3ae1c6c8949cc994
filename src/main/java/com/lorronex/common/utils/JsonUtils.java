/*
 * Turns objects into JSON text through one Gson instance created once and shared by every call.
 */
package com.lorronex.common.utils;

import com.google.gson.Gson;

/**
 * JSON conversion through Gson.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
