package com.eltavan.dvb;

/** A request to stop playing, carried to DvbManager.doStopPlaying (message 2003). */
class StopPlayRequest {
    final DvbManager manager;
    /** Also give up the tuned stream. */
    boolean releaseTs;

    StopPlayRequest(DvbManager manager) {
        this.manager = manager;
    }
}
