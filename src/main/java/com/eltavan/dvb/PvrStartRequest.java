package com.eltavan.dvb;

/** A request to play a recording, carried to DvbManager.doStartPvr (message 2201). */
class PvrStartRequest {
    final DvbManager manager;
    int recId;
    /** The recorded stream file. */
    String filePath;

    PvrStartRequest(DvbManager manager) {
        this.manager = manager;
    }
}
