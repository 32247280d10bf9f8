/*
 * Reads and writes one private SharedPreferences file, opened anew on each call, holding
 * caller-chosen string keys beside the app's launched flag and decoder type; each write is
 * committed before the method returns.
 */
package com.drabenex.wifidvbt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: plain strings, the first-launch mark and the player's decoder type
 * (0 hard, 1 soft, 2 mhard, 3 auto; soft until one is chosen).
 */
public final class DecodeSettings {
    private static final String PREFS_NAME = "decode_settings";
    private static final String KEY_LAUNCHED = "launched";
    private static final String KEY_DECODE_TYPE = "decode_type";
    /**
     * Returned by getDecodeType until setDecodeType has stored a value.
     */
    private static final int DEFAULT_DECODE_TYPE = 1;

    private DecodeSettings() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        // Caller keys share the file with the launched and decode_type keys; def comes back when
        // the key is absent.
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static boolean isFirstLaunch(Context context) {
        // With no stored flag the default false makes this true, so it stays true until
        // markLaunched runs.
        return !prefs(context).getBoolean(KEY_LAUNCHED, false);
    }

    public static void markLaunched(Context context) {
        prefs(context).edit().putBoolean(KEY_LAUNCHED, true).commit();
    }

    public static int getDecodeType(Context context) {
        return prefs(context).getInt(KEY_DECODE_TYPE, DEFAULT_DECODE_TYPE);
    }

    public static void setDecodeType(Context context, int type) {
        prefs(context).edit().putInt(KEY_DECODE_TYPE, type).commit();
    }
}
