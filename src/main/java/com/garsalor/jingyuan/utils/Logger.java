package com.garsalor.jingyuan.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. The one-argument e() logs under TAG.
 */
public class Logger {

    private static final String TAG = "jyapp";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
