package com.drabenex.wifidvbt.util;

import android.util.Log;

import com.drabenex.wifidvbt.AppConfig;

/**
 * Untagged debug log, written under the tag "DebugLog" while AppConfig.DEBUG is set.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String msg) {
        if (AppConfig.DEBUG)
            Log.d("DebugLog", msg);
    }
}
