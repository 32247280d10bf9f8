package com.eltavan.dvb;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

/**
 * The app's client of the DVB service. It binds to the service, registers its callback and hands
 * each DVBEvent to its one listener, the resumed screen's, on the thread the callback arrives on.
 * Remote calls that fail are logged and give false / -1.
 */
public class DVBClient {
    private static final String TAG = "DVBClient";
    private final Context context;
    private volatile DVBClientListener listener;
    private volatile DVBService service;
    private volatile boolean feConnected;

    private final DVBCallback callback = new DVBCallback() {
        @Override
        public void onEvent(DVBEvent event) {
            if (event.type == 118)
                feConnected = true;
            else if (event.type == 119)
                feConnected = false;
            DVBClientListener l = listener;
            if (l != null)
                l.onEvent(DVBClient.this, event);
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = DVBServiceStub.asInterface(binder);
            try {
                service.registerListener(callback);
            } catch (RemoteException ex) {
                Log.e(TAG, "registerListener", ex);
            }
            DVBClientListener l = listener;
            if (l != null)
                l.onConnected(DVBClient.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            feConnected = false;
        }
    };

    public DVBClient(Context context) {
        this.context = context;
    }

    /** Binds to the DVB service (action "com.eltavan.dvb.IDVBService", the app's own package). */
    public void bind() {
        context.bindService(new Intent("com.eltavan.dvb.IDVBService").setPackage(context.getPackageName()), connection, Context.BIND_AUTO_CREATE);
    }

    /** Whether the client is bound to the DVB service. */
    public boolean isConnected() {
        return service != null;
    }

    /**
     * Sets the listener in place of the one before; it hears onConnected when the client connects
     * and onEvent for each event.
     */
    public void setListener(DVBClientListener listener) {
        this.listener = listener;
    }

    /** Whether the box's front end is connected, from the events 118/119. */
    public boolean isFrontendConnected() {
        return feConnected;
    }

    public boolean isPlaying() {
        try {
            return service != null && service.isPlaying();
        } catch (RemoteException ex) {
            Log.e(TAG, "isPlaying", ex);
            return false;
        }
    }

    public void stopPlaying() {
        try {
            if (service != null)
                service.stopPlaying(true);
        } catch (RemoteException ex) {
            Log.e(TAG, "stopPlaying", ex);
        }
    }

    public void setStatus(int status) {
        try {
            if (service != null)
                service.setStatus(status);
        } catch (RemoteException ex) {
            Log.e(TAG, "setStatus", ex);
        }
    }

    /** playByServiceNumber(0, listType, number, lockCheck, null). */
    public void playByServiceNumber(int listType, int number, boolean lockCheck) {
        try {
            if (service != null)
                service.playByServiceNumber(0, listType, number, lockCheck, null);
        } catch (RemoteException ex) {
            Log.e(TAG, "playByServiceNumber", ex);
        }
    }

    public boolean isTimeShiftMode() {
        try {
            return service != null && service.isTimeShiftMode();
        } catch (RemoteException ex) {
            Log.e(TAG, "isTimeShiftMode", ex);
            return false;
        }
    }

    /** Whether recorded playback is available. */
    public boolean isPvrAvailable() {
        try {
            return service != null && service.isPvrAvailable();
        } catch (RemoteException ex) {
            Log.e(TAG, "isPvrAvailable", ex);
            return false;
        }
    }

    public void clearVideoBuffer() {
        try {
            if (service != null)
                service.clearVideoBuffer();
        } catch (RemoteException ex) {
            Log.e(TAG, "clearVideoBuffer", ex);
        }
    }

    public boolean isBlocked() {
        try {
            return service != null && service.isBlocked();
        } catch (RemoteException ex) {
            Log.e(TAG, "isBlocked", ex);
            return false;
        }
    }

    /** Database id of the current service, -1 when none. */
    public int getCurrentServiceId() {
        try {
            return service != null ? service.getCurrentServiceId() : -1;
        } catch (RemoteException ex) {
            Log.e(TAG, "getCurrentServiceId", ex);
            return -1;
        }
    }

    /** ts id of the current service, -1 when none. */
    public int getCurrentTsId() {
        ContentValues s = DVBDataProvider.findService(context, "_id = ?", Integer.toString(getCurrentServiceId()));
        return s == null ? -1 : s.getAsInteger("ts_id");
    }

    /** startScan(source, type, frontParas, null, scanOption ? 1 : 0, satellite, language). */
    public void startScan(int source, int type, List frontParas, boolean scanOption, DVBSatelliteParameter satellite, String language) {
        try {
            if (service != null)
                service.startScan(source, type, frontParas, null, scanOption ? 1 : 0, satellite, language);
        } catch (RemoteException ex) {
            Log.e(TAG, "startScan", ex);
        }
    }

    public void stopScan(boolean store) {
        try {
            if (service != null)
                service.stopScan(store);
        } catch (RemoteException ex) {
            Log.e(TAG, "stopScan", ex);
        }
    }

    public void destroyScan() {
        try {
            if (service != null)
                service.destroyScan();
        } catch (RemoteException ex) {
            Log.e(TAG, "destroyScan", ex);
        }
    }

    /** The player's choice of audio track. */
    public void switchCurrentAudio(int index) {
        try {
            if (service != null)
                service.switchCurrentAudio(index);
        } catch (RemoteException ex) {
            Log.e(TAG, "switchCurrentAudio", ex);
        }
    }
}
