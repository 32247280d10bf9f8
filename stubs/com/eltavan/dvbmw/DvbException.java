// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had.
package com.eltavan.dvbmw;

/** Thrown when a device call fails. */
public class DvbException extends Exception {
    public DvbException(String message) {
        super(message);
    }
}
