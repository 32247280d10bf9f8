package com.eltavan.dvb;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The DVB service's callback to its clients: each DVBEvent the service sends arrives at onEvent.
 * DVBCallback is its binder stub.
 */
public interface DVBEventCallback extends IInterface {
    void onEvent(DVBEvent event) throws RemoteException;
}
