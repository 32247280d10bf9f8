package com.eltavan.dvb;

/** A tune of the front end: the source (delivery type, -1 none), its parameters and an optional satellite part. */
class FrontendTuneRequest {
    final int source;
    final TuneParamWrapper tune;
    final SatelliteParamWrapper satellite;

    FrontendTuneRequest(DvbManager manager, int source, TuneParamWrapper tune, SatelliteParamWrapper satellite) {
        this.source = source;
        this.tune = tune;
        this.satellite = satellite;
    }
}
