/*
 * Selects which list SettingsListPopup shows and which callback its row taps call.
 */
package com.drabenex.wifidvbt.player;

public enum SettingsType {
    AUDIO_TRACK,
    SUBTITLE,
    VIDEO_DECODE
}
