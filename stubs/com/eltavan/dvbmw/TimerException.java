// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had.
package com.eltavan.dvbmw;

/** Thrown when a timer call fails. */
public class TimerException extends Exception {
    public TimerException(String message) {
        super(message);
    }
}
