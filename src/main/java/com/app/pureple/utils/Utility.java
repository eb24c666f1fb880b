/*
 * Static helpers that turn a column's JSON text into a list, all sharing one Gson.
 */
package com.app.pureple.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Converters for the list columns, which are stored as JSON arrays.
 */
public class Utility {

    private static final Gson GSON = new Gson();

    /**
     * Parses a JSON array of strings, such as image paths.
     */
    public static List<String> getFromJsonString(String json) {
        return GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    /**
     * Parses a JSON array of ids.
     */
    public static List<Long> getFromJson(String json) {
        // The TypeToken subclass keeps the element type, so "[4,7]" yields Long 4 and 7 rather
        // than the Double values Gson gives numbers by default.
        return GSON.fromJson(json, new TypeToken<List<Long>>() {}.getType());
    }
}
