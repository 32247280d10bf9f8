// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its table monitor.
package com.eltavan.dvbmw;

import java.util.Arrays;

/**
 * The box's monitor of the tuned stream's tables on demux 0. Mode bits: 0x01 PAT, 0x02 PMT,
 * 0x04 SDT, 0x08 NIT, 0x10 EIT (EPG events), 0x20 TDT (time). It sees tables only while set up,
 * not paused, and the front end is locked.
 */
public class Monitor {
    private final Frontend frontend;
    private int mode, timeMode;
    private boolean running, paused;
    private int[] ids = new int[0];

    public Monitor(Frontend frontend) {
        this.frontend = frontend;
    }

    public void setup(int dmx, int mode) throws DvbException {
        if (dmx != 0)
            throw new DvbException("no demux " + dmx);
        this.mode = mode;
        running = true;
        paused = false;
    }

    public void stop() {
        running = false;
    }

    public void pause() throws DvbException {
        check();
        paused = true;
    }

    public void resume() throws DvbException {
        check();
        paused = false;
    }

    /** Sets how the box takes its time: 0 from the stream's TDT, 1 from the network. */
    public void setTimeMode(int timeMode) throws DvbException {
        if (timeMode != 0 && timeMode != 1)
            throw new DvbException("bad time mode " + timeMode);
        this.timeMode = timeMode;
    }

    /** Limits the EPG to the first count service ids of ids (count 0: all services). */
    public void setIdList(int count, int[] ids) throws DvbException {
        if (count < 0 || count > ids.length)
            throw new DvbException("bad id count " + count);
        this.ids = Arrays.copyOf(ids, count);
    }

    /** The table bits seen now (0 when stopped, paused or without lock). */
    public int getStatus() {
        return running && !paused && frontend.readStatus() != 0 ? mode : 0;
    }

    public String getInfo() {
        Air.Mux m = frontend.getMux();
        return "dmx 0 mode 0x" + Integer.toHexString(mode) + " status 0x" + Integer.toHexString(getStatus())
                + " ts " + (m == null ? -1 : m.tsId) + " time mode " + timeMode + " ids " + Arrays.toString(ids);
    }

    /** The EPG of the locked stream (its services with their events), or null without EIT. */
    public Air.Mux readEit() {
        Air.Mux m = frontend.getMux();
        if ((getStatus() & 0x10) == 0 || m == null)
            return null;
        if (ids.length > 0)
            for (int i = m.services.size() - 1; i >= 0; i--)
                if (!listed(m.services.get(i).serviceId))
                    m.services.remove(i);
        return m;
    }

    /** Whether a TDT (the stream's time) is seen. */
    public boolean hasTdt() {
        return (getStatus() & 0x20) != 0;
    }

    private boolean listed(int id) {
        for (int i : ids)
            if (i == id)
                return true;
        return false;
    }

    private void check() throws DvbException {
        if (!running)
            throw new DvbException("monitor not set up");
    }
}
