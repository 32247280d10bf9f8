package com.drabenex.wifidvbt.player;

/**
 * Receives the user's choices from the settings lists. getCurrentServiceIndex is used to pick the
 * current channel from ChannelManager.
 */
public interface SettingsCallback {
    void onVideoDecodeSelected(int type);
    void onAudioTrackSelected(int index);
    
    int getCurrentServiceIndex();
    void onSubtitleSelected(int index);
}
