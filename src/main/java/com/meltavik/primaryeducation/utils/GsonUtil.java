/*
 * Wraps one static Gson instance for turning objects and maps into JSON, and JSON back into an
 * object of a given class.
 */
package com.meltavik.primaryeducation.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON conversion with one shared Gson.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so all callers share this one.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String mapToJson(Map<String, ?> map) {
        return gson.toJson(map);
    }
}
