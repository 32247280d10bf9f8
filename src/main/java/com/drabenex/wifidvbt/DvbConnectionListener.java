/*
 * Forwards DVBClient callbacks into a BaseActivity's handler as messages, so they run later on
 * that handler's main-looper thread instead of on the thread that made the callback.
 */
package com.drabenex.wifidvbt;

import android.os.Message;

import com.eltavan.dvb.DVBEvent;
import com.eltavan.dvb.DVBClient;
import com.eltavan.dvb.DVBClientListener;
import com.drabenex.wifidvbt.model.DvbEventHolder;
import com.drabenex.wifidvbt.util.DebugLog;

class DvbConnectionListener implements DVBClientListener {
    final BaseActivity activity;

    DvbConnectionListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onConnected(DVBClient dvb) {
        DebugLog.log("连接成功了");
        // The message obj is the DVBClient instance itself.
        Message message = activity.handler.obtainMessage(BaseActivity.MSG_DVB_CONNECTED, dvb);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onEvent(DVBClient dvb, DVBEvent event) {
        // A Message carries a single obj, so the client and the event travel together in a
        // DvbEventHolder.
        Message message = activity.handler.obtainMessage(BaseActivity.MSG_DVB_EVENT, new DvbEventHolder(dvb, event));
        activity.handler.sendMessage(message);
    }

}
