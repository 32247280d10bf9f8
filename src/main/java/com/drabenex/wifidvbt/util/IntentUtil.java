package com.drabenex.wifidvbt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.BaseApplication;

/**
 * Starts activities and reads the screen size without a Context of the caller's own: the resumed
 * activity is used when there is one, else the application, which needs a new task.
 */
public final class IntentUtil {
    private IntentUtil() {
    }

    public static void startActivity(Intent intent) {
        Context context = BaseActivity.currentActivity;
        if (context == null)
            context = BaseApplication.getContext();
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Index 0 is the width and index 1 the height, in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = BaseApplication.getContext().getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }
}
