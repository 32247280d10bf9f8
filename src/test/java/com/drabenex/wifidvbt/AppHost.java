package com.drabenex.wifidvbt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.drabenex.wifidvbt.service.MYDVBService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.function.BooleanSupplier;

/**
 * The host's part of a run under Robolectric, which creates no bound service by itself: it
 * creates MYDVBService and hands its binder to the DVB client's bind intent, and it lets the main
 * looper run while the DVB service works on its own thread.
 */
public final class AppHost {
    public static final String DVB_ACTION = "com.eltavan.dvb.IDVBService";

    private AppHost() {
    }

    /** Creates the DVB service and answers the client's bind intent with its binder. */
    public static ServiceController<MYDVBService> startDvbService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<MYDVBService> controller = Robolectric.buildService(MYDVBService.class).create();
        Intent bind = new Intent(DVB_ACTION).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MYDVBService.class), controller.get().onBind(bind));
        return controller;
    }

    /** Runs the main looper until the condition holds; false when it still fails after the time. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the main looper run for the given time, so work posted from other threads lands. */
    public static void settle(long ms) {
        waitFor(() -> false, ms);
    }
}
