package com.eltavan.dvb;

/** The satellite part of a tune: a copy of the satellite parameters and the unicable setting from the preferences. */
class SatelliteParamWrapper {
    final DvbManager manager;
    final DVBSatelliteParameter para;
    boolean unicableOn;
    int userBand;
    String ubFrequencies;

    SatelliteParamWrapper(DvbManager manager, DVBSatelliteParameter para) {
        this.manager = manager;
        this.para = new DVBSatelliteParameter(para);
        reloadUnicableSetting();
    }

    /** Reads the unicable setting again (see DvbServiceImpl.setUnicableSetting). */
    void reloadUnicableSetting() {
        unicableOn = manager.prefs.getBoolean("UNICABLE_ON", false);
        userBand = manager.prefs.getInt("UNICABLE_UB", 0);
        ubFrequencies = manager.prefs.getString("UNICABLE_UB_FREQ", null);
    }
}
