package com.eltavan.dvb;

/**
 * Listener of the DVB client b: it hears the connection to the DVB service and each event that the
 * service sends. Both methods are called on a DVB callback thread, not on the UI thread.
 */
public interface e {
    /** The client has connected to the DVB service. */
    void a(b client);

    /** The DVB service has sent an event. */
    void a(b client, DVBEvent event);
}
