package com.eltavan.dvb;

/**
 * Listener of the DVB client DVBClient: it hears the connection to the DVB service and each event
 * that the service sends. Both methods are called on a DVB callback thread, not on the UI thread.
 */
public interface DVBClientListener {
    /** The client has connected to the DVB service. */
    void onConnected(DVBClient client);

    /** The DVB service has sent an event. */
    void onEvent(DVBClient client, DVBEvent event);
}
