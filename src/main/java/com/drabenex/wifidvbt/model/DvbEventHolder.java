package com.drabenex.wifidvbt.model;

import com.eltavan.dvb.DVBEvent;
import com.eltavan.dvb.DVBClient;

/**
 * A DVB event together with the client that received it.
 */
public class DvbEventHolder {
    public final DVBClient dvb;
    public final DVBEvent event;

    public DvbEventHolder(DVBClient dvb, DVBEvent event) {
        this.dvb = dvb;
        this.event = event;
    }
}
