package com.pelvalix.common.click;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for the JSON that screens pass to each other.
 */
public final class JsonUtils {
    /**
     * Gson is thread-safe, so this one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
