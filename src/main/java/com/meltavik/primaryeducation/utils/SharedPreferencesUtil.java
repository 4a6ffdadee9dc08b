/*
 * Reads and writes app settings in the private preferences file share_data; typed getters return
 * the caller's default when a key is absent. Every write goes through apply(), so it reaches disk
 * asynchronously while reads in the same process already see it. Lists of strings and integers
 * pass through putJson and getJson, which store them as a JSON string under the key and parse them
 * back with a TypeToken. A list key should therefore be read only with the getter of the same
 * element type.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's settings, all in one preferences file. Lists are stored as JSON.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    /**
     * Each call looks the file up by name; the platform caches SharedPreferences per name, so
     * repeated lookups return the same object.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * A null list clears the key.
     */
    public static void putList(Context context, String key, List<String> list) {
        putJson(context, key, list);
    }

    public static List<String> getList(Context context, String key, List<String> defValue) {
        List<String> list = getJson(context, key, new TypeToken<List<String>>() {
        });
        // An absent key yields defValue, but a stored empty list comes back as an empty list, not
        // as defValue.
        return list == null ? defValue : list;
    }

    public static void putIntergerList(Context context, String key, List<Integer> list) {
        putJson(context, key, list);
    }

    public static List<Integer> getIntergerList(Context context, String key, List<Integer> defValue) {
        List<Integer> list = getJson(context, key, new TypeToken<List<Integer>>() {
        });
        return list == null ? defValue : list;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void removeAll(Context context) {
        // Clears every key in the file, including the device_only_id used as the fallback device
        // id, not just the keys of one feature.
        sp(context).edit().clear().apply();
    }

    private static void putJson(Context context, String key, Object value) {
        // Removing the key instead of storing null keeps getJson's null result meaning "absent",
        // so the list getters fall back to their defaults.
        if (value == null) {
            remove(context, key);
        } else {
            putString(context, key, new Gson().toJson(value));
        }
    }

    private static <T> T getJson(Context context, String key, TypeToken<T> type) {
        String json = getString(context, key, null);
        // The TypeToken's Type keeps the element type, so "[1,2]" becomes a List of Integer rather
        // than of Double; a new Gson is made for each call.
        return json == null ? null : new Gson().<T>fromJson(json, type.getType());
    }
}
