package com.eltavan.dvb;

/** A request to scan, carried to DvbManager.doStartScan (message 2301). */
class ScanRequest {
    final DvbManager manager;
    int source;
    int scanType;
    int scanOption;
    String audioLanguage;
    DVBSatelliteParameter satellite;
    /** The frequencies to scan. */
    DVBFrontEndPara[] frontParas;
    DVBFrontEndPara[] secondFrontParas;

    ScanRequest(DvbManager manager) {
        this.manager = manager;
    }
}
