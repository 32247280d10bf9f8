/*
 * Carries DVB events across processes as a binder: a service holds a DVBEventCallback from
 * asInterface and calls onEvent. That call either runs directly on an object in the same process
 * or is parcelled by Proxy and sent as transaction 1. onTransact unpacks it and calls the
 * subclass's onEvent on the binder thread that received it. Both sides must use the same
 * descriptor and the same marker-then-event layout.
 */
package com.eltavan.dvb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of DVBEventCallback: a client subclasses it and implements onEvent. Transaction 1
 * carries one DVBEvent (0/1 marker, then the event). asInterface gives the local object, or a
 * proxy that sends onEvent through a remote binder.
 */
public abstract class DVBCallback extends Binder implements DVBEventCallback {
    private static final String DESCRIPTOR = "com.eltavan.dvb.IDVBEventCallback";
    static final int TRANSACTION_onEvent = 1;

    public DVBCallback() {
        // Registers this object under the descriptor so queryLocalInterface in the same process
        // finds it and asInterface skips the proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public static DVBEventCallback asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof DVBEventCallback)
            return (DVBEventCallback) local;
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
        case INTERFACE_TRANSACTION:
            reply.writeString(DESCRIPTOR);
            return true;
        case TRANSACTION_onEvent:
            data.enforceInterface(DESCRIPTOR);
            // A 0 marker gives onEvent null; otherwise the event is read from the rest of the
            // parcel.
            onEvent(data.readInt() != 0 ? DVBEvent.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        default:
            return super.onTransact(code, data, reply, flags);
        }
    }

    /** The callback of another process, reached through its binder. */
    private static class Proxy implements DVBEventCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onEvent(DVBEvent event) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(event != null ? 1 : 0);
                if (event != null)
                    event.writeToParcel(data, 0);
                // Flags 0 makes the call wait for the reply, and readException then rethrows any
                // exception the receiving side wrote.
                remote.transact(TRANSACTION_onEvent, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
