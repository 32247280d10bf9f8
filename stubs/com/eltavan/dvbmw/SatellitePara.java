// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had.
package com.eltavan.dvbmw;

/** The box's satellite settings shared by its front ends. */
public class SatellitePara {
    static boolean increasedLnbVoltage;

    /** Raises the LNB supply by about 1 V on the front ends that feed an LNB. */
    public static void setIncreasedLnbVoltage(boolean increased) {
        increasedLnbVoltage = increased;
    }
}
