/*
 * Routes each message by its what code to the matching activity callback; messages with any other
 * code are dropped.
 */
package com.drabenex.wifidvbt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.eltavan.dvb.DVBClient;
import com.drabenex.wifidvbt.model.DvbEventHolder;

/**
 * Hands the DVB connection and the DVB events, posted by DvbConnectionListener, to the activity.
 */
class BaseActivityHandler extends Handler {
    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity, Looper looper) {
        // handleMessage, and so both activity callbacks, run on this looper's thread, not the
        // sender's.
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case BaseActivity.MSG_DVB_CONNECTED:
            activity.onDvbConnected((DVBClient) msg.obj);
            break;
        case BaseActivity.MSG_DVB_EVENT:
            // obj must be a DvbEventHolder, which carries the client and the event together.
            DvbEventHolder holder = (DvbEventHolder) msg.obj;
            activity.onDvbEvent(holder.dvb, holder.event);
            break;
        default:
            break;
        }
    }
}
