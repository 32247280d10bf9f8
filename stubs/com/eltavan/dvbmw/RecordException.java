// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had.
package com.eltavan.dvbmw;

/** Thrown when a recorder call fails. */
public class RecordException extends Exception {
    public RecordException(String message) {
        super(message);
    }
}
