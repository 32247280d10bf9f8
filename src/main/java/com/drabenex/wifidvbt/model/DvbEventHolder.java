package com.drabenex.wifidvbt.model;

import com.eltavan.dvb.DVBEvent;
import com.eltavan.dvb.b;

/**
 * A DVB event together with the client that received it.
 */
public class DvbEventHolder {
    public final b dvb;
    public final DVBEvent event;

    public DvbEventHolder(b dvb, DVBEvent event) {
        this.dvb = dvb;
        this.event = event;
    }
}
