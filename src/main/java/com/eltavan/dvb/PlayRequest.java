package com.eltavan.dvb;

/** A request to play a service, carried to DvbManager.doPlay (message 2002). */
class PlayRequest {
    final DvbManager manager;
    /** Database id of the service. */
    int serviceId;
    boolean lockCheck;
    String audioLanguage;
    boolean fromInterface;

    PlayRequest(DvbManager manager) {
        this.manager = manager;
    }
}
