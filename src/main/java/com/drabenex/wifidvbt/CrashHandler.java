package com.drabenex.wifidvbt;

import android.os.Process;

/**
 * Process-wide handler for uncaught exceptions: prints the stack trace, tells the DVB service,
 * then kills this process.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    final BaseApplication application;

    CrashHandler(BaseApplication baseApplication) {
        application = baseApplication;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        System.out.println("程序发生异常了,当时被哥发现了...");
        th.printStackTrace();
        if (BaseApplication.dvb != null) {
            BaseApplication.dvb.setStatus(1);
            BaseApplication.dvb.stopPlaying();
        }
        Process.killProcess(Process.myPid());
    }
}
