/*
 * Turns a tap on a settings list row into one SettingsCallback call, chosen by the popup's current
 * type. It then restarts the controller's auto-hide countdown so the list stays up while the user
 * is active. It reads the popup's package-visible callback, type and controller fields directly,
 * so setCallback, setType and setController decide what a tap does.
 */
package com.drabenex.wifidvbt.player;

import android.view.View;
import android.widget.AdapterView;

import com.drabenex.wifidvbt.util.AppLog;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsListPopup popup;

    ListItemClickListener(final SettingsListPopup popup){
    	this.popup = popup;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        
        AppLog.debug(SettingsListPopup.TAG, "onItemClick() position == " + position);
        
        // Audio track and subtitle get the row position as is. Video decode positions 0 to 3 map
        // to the MODE_ values, and any other position sends MODE_SOFT_INDEX.
        if (popup.callback != null) {
            if (SettingsType.AUDIO_TRACK == popup.type) {
            	popup.callback.onAudioTrackSelected(position);
            } else if (SettingsType.SUBTITLE == popup.type) {
            	// The subtitle list only ever holds the single row "Off", so this receives
            	// position 0.
            	popup.callback.onSubtitleSelected(position);
            } else if (SettingsType.VIDEO_DECODE == popup.type) {
                if (position == SettingsListPopup.MODE_HARD_INDEX) {
                	popup.callback.onVideoDecodeSelected(SettingsListPopup.MODE_HARD_INDEX);
				}else if (SettingsListPopup.MODE_SOFT_INDEX == position) {
					popup.callback.onVideoDecodeSelected(SettingsListPopup.MODE_SOFT_INDEX);
				}else if (SettingsListPopup.MODE_MHARD_INDEX == position) {
					popup.callback.onVideoDecodeSelected(SettingsListPopup.MODE_MHARD_INDEX);
				}else if (SettingsListPopup.MODE_AUTO_INDEX == position) {//自动
					popup.callback.onVideoDecodeSelected(SettingsListPopup.MODE_AUTO_INDEX);
				}else {
					// For example, a position of 7 would be sent as 1, the soft value.
					popup.callback.onVideoDecodeSelected(SettingsListPopup.MODE_SOFT_INDEX);//默认软解		
				}
            }
        } else {
            // Without a callback the choice is only logged, but the timer below is still reset.
            AppLog.debug(SettingsListPopup.TAG, "null == mIPlayerSetting");
        }
        
        // After PlayerController.release the controller is null, so this step is skipped.
        if (popup.controller != null) {
            popup.controller.resetHideTimer();
        }
    }
}
