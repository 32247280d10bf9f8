/*
 * Wraps android.util.Log so each call writes under the caller's tag only while AppConfig.DEBUG is
 * set, read again on every call; debug, warn and error map to Log.d, Log.w and Log.e.
 */
package com.drabenex.wifidvbt.util;

import android.util.Log;

import com.drabenex.wifidvbt.AppConfig;

/**
 * Tagged log of the app; nothing is written unless AppConfig.DEBUG is set.
 */
public final class AppLog {
    private AppLog() {
    }

    /**
     * Same level as info: both call Log.i.
     */
    public static void log(String tag, String msg) {
        if (AppConfig.DEBUG)
            Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (AppConfig.DEBUG)
            Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (AppConfig.DEBUG)
            Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (AppConfig.DEBUG)
            Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (AppConfig.DEBUG)
            Log.e(tag, msg);
    }
}
