package com.drabenex.wifidvbt;

import android.app.Application;
import android.content.Context;

import com.eltavan.dvb.DVBClient;

/**
 * The application: it installs the crash handler and creates the one DVB client that every
 * activity uses.
 */
public class BaseApplication extends Application {
    static DVBClient dvb;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        dvb = new DVBClient(context);
    }

    public static DVBClient getDvb() {
        return dvb;
    }

    public static Context getContext() {
        return context;
    }
}
