/*
 * Wraps one shared Gson instance, so the app parses and writes JSON with Gson's default settings
 * everywhere.
 */
package com.jalvedor.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtil {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Type classOfT) throws JsonSyntaxException {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object src) {
        return gson.toJson(src);
    }
}
