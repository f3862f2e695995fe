/*
 * Lazily created singleton wrapping a single Gson, so every caller reuses the same instance.
 */
package com.garsalor.jingyuan.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * One shared Gson instance.
 */
public class GsonUtil {

    private static volatile GsonUtil instance;
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static GsonUtil getInstance() {
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null) {
                    instance = new GsonUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for null, empty or malformed JSON instead of throwing.
     */
    public <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            Logger.e("GsonUtil", "gsonToBean failed: " + e.getMessage());
            return null;
        }
    }
}
