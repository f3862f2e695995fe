package com.garsalor.jingyuan.utils;

import java.util.Locale;

/**
 * Time helpers and click throttles. Each isXxx() throttle returns true when called again within
 * its own interval after the last accepted call (the caller then ignores the tap); only accepted
 * calls restart the interval.
 */
public class DateUtil {

    private static long lastFastClick;
    private static long lastSave;
    private static long lastVoice;
    private static long lastSwitchServer;
    private static long lastVideoClick;
    private static long lastVideoClickBefore;
    private static long lastCarStop;

    /**
     * Elapsed seconds as HH:mm:ss, e.g. 90 -> "00:01:30".
     */
    public static String getStringTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Current Unix time in seconds.
     */
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static synchronized boolean isFastClick() {
        if (tooSoon(lastFastClick, 500)) {
            return true;
        }
        lastFastClick = System.currentTimeMillis();
        return false;
    }

    public static synchronized boolean isLastSave() {
        if (tooSoon(lastSave, 2000)) {
            return true;
        }
        lastSave = System.currentTimeMillis();
        return false;
    }

    public static synchronized boolean isLastVoice() {
        if (tooSoon(lastVoice, 1000)) {
            return true;
        }
        lastVoice = System.currentTimeMillis();
        return false;
    }

    public static synchronized boolean isSwitchServerClick() {
        if (tooSoon(lastSwitchServer, 3000)) {
            return true;
        }
        lastSwitchServer = System.currentTimeMillis();
        return false;
    }

    /**
     * Guards the taps that open a drive or watch screen.
     */
    public static synchronized boolean isVideoClick() {
        if (tooSoon(lastVideoClick, 1000)) {
            return true;
        }
        lastVideoClick = System.currentTimeMillis();
        return false;
    }

    /**
     * Guards the taps that start the request before a drive or watch screen.
     */
    public static synchronized boolean isVideoClickBefore() {
        if (tooSoon(lastVideoClickBefore, 1000)) {
            return true;
        }
        lastVideoClickBefore = System.currentTimeMillis();
        return false;
    }

    /**
     * Limits the "vehicle is stopped" toast while the emergency stop is on.
     */
    public static synchronized boolean isCarStopClick() {
        if (tooSoon(lastCarStop, 2000)) {
            return true;
        }
        lastCarStop = System.currentTimeMillis();
        return false;
    }

    private static boolean tooSoon(long last, long interval) {
        long now = System.currentTimeMillis();
        return now - last < interval;
    }
}
