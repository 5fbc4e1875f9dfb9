/*
 * Deep-copies an object by writing it to JSON with Gson and reading it back as the same runtime
 * class; null stays null.
 */
package com.quabevo.storymer.utils;

import com.google.gson.Gson;

/**
 * Deep copies through JSON.
 */
public class CloneUtils {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T deepCopy(T data) {
        return data == null ? null : (T) GSON.fromJson(GSON.toJson(data), data.getClass());
    }
}
