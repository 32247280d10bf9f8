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
public class b {
    private static final String TAG = "DVBClient";
    private final Context context;
    private volatile e listener;
    private volatile DVBService service;
    private volatile boolean feConnected;

    private final DVBCallback callback = new DVBCallback() {
        @Override
        public void onEvent(DVBEvent event) {
            if (event.an == 118)
                feConnected = true;
            else if (event.an == 119)
                feConnected = false;
            e l = listener;
            if (l != null)
                l.a(b.this, event);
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
            e l = listener;
            if (l != null)
                l.a(b.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            feConnected = false;
        }
    };

    public b(Context context) {
        this.context = context;
    }

    /** Binds to the DVB service (action "com.eltavan.dvb.IDVBService", the app's own package). */
    public void a() {
        context.bindService(new Intent("com.eltavan.dvb.IDVBService").setPackage(context.getPackageName()), connection, Context.BIND_AUTO_CREATE);
    }

    /** Whether the client is bound to the DVB service. */
    public boolean c() {
        return service != null;
    }

    /**
     * Sets the listener in place of the one before; it hears a(b) when the client connects and
     * a(b, DVBEvent) for each event.
     */
    public void a(e listener) {
        this.listener = listener;
    }

    /** Whether the box's front end is connected, from the events 118/119. */
    public boolean an() {
        return feConnected;
    }

    /** isPlaying. */
    public boolean K() {
        try {
            return service != null && service.isPlaying();
        } catch (RemoteException ex) {
            Log.e(TAG, "isPlaying", ex);
            return false;
        }
    }

    /** stopPlaying. */
    public void M() {
        try {
            if (service != null)
                service.stopPlaying(true);
        } catch (RemoteException ex) {
            Log.e(TAG, "stopPlaying", ex);
        }
    }

    /** setStatus(int). */
    public void b(int status) {
        try {
            if (service != null)
                service.setStatus(status);
        } catch (RemoteException ex) {
            Log.e(TAG, "setStatus", ex);
        }
    }

    /** playByServiceNumber(0, listType, number, lockCheck, null). */
    public void a(int listType, int number, boolean lockCheck) {
        try {
            if (service != null)
                service.playByServiceNumber(0, listType, number, lockCheck, null);
        } catch (RemoteException ex) {
            Log.e(TAG, "playByServiceNumber", ex);
        }
    }

    /** isTimeShiftMode. */
    public boolean S() {
        try {
            return service != null && service.isTimeShiftMode();
        } catch (RemoteException ex) {
            Log.e(TAG, "isTimeShiftMode", ex);
            return false;
        }
    }

    /** isPvrAvailable (recorded playback). */
    public boolean T() {
        try {
            return service != null && service.isPvrAvailable();
        } catch (RemoteException ex) {
            Log.e(TAG, "isPvrAvailable", ex);
            return false;
        }
    }

    /** clearVideoBuffer. */
    public void F() {
        try {
            if (service != null)
                service.clearVideoBuffer();
        } catch (RemoteException ex) {
            Log.e(TAG, "clearVideoBuffer", ex);
        }
    }

    /** isBlocked. */
    public boolean L() {
        try {
            return service != null && service.isBlocked();
        } catch (RemoteException ex) {
            Log.e(TAG, "isBlocked", ex);
            return false;
        }
    }

    /** getCurrentServiceId: database id of the current service, -1 when none. */
    public int G() {
        try {
            return service != null ? service.getCurrentServiceId() : -1;
        } catch (RemoteException ex) {
            Log.e(TAG, "getCurrentServiceId", ex);
            return -1;
        }
    }

    /** ts id of the current service, -1 when none. */
    public int I() {
        ContentValues s = DVBDataProvider.findService(context, "_id = ?", Integer.toString(G()));
        return s == null ? -1 : s.getAsInteger("ts_id");
    }

    /** startScan(source, type, frontParas, null, scanOption ? 1 : 0, satellite, language). */
    public void a(int source, int type, List frontParas, boolean scanOption, DVBSatelliteParameter satellite, String language) {
        try {
            if (service != null)
                service.startScan(source, type, frontParas, null, scanOption ? 1 : 0, satellite, language);
        } catch (RemoteException ex) {
            Log.e(TAG, "startScan", ex);
        }
    }

    /** stopScan(store). */
    public void l(boolean store) {
        try {
            if (service != null)
                service.stopScan(store);
        } catch (RemoteException ex) {
            Log.e(TAG, "stopScan", ex);
        }
    }

    /** destroyScan. */
    public void aa() {
        try {
            if (service != null)
                service.destroyScan();
        } catch (RemoteException ex) {
            Log.e(TAG, "destroyScan", ex);
        }
    }

    /** switchCurrentAudio: the player's choice of audio track. */
    public void switchCurrentAudio(int index) {
        try {
            if (service != null)
                service.switchCurrentAudio(index);
        } catch (RemoteException ex) {
            Log.e(TAG, "switchCurrentAudio", ex);
        }
    }
}
