package com.drabenex.wifidvbt.util;

import com.drabenex.wifidvbt.AppConfig;

/**
 * Debug output to the console while AppConfig.DEBUG is set: e to standard error, print to
 * standard output.
 */
public final class ConsoleLog {
    private ConsoleLog() {
    }

    public static void e(String msg) {
        if (AppConfig.DEBUG)
            System.err.println(msg);
    }

    public static void print(String msg) {
        if (AppConfig.DEBUG)
            System.out.println(msg);
    }
}
