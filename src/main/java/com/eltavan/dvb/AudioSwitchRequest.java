package com.eltavan.dvb;

/** A request to switch the audio of a timeshift or recording, carried to DvbManager.doSwitchTimeshiftAudio (message 2115). */
class AudioSwitchRequest {
    final DvbManager manager;
    int pid;
    int fmt;
    boolean isActiveStream;

    AudioSwitchRequest(DvbManager manager) {
        this.manager = manager;
    }
}
