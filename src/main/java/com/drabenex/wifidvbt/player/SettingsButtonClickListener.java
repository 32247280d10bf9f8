/*
 * Routes a click on one of the settings menu's three buttons, by view id, to
 * PlayerController.showSettingsList with the matching SettingsType. The controller hides the menu
 * before it opens the list.
 */
package com.drabenex.wifidvbt.player;

import android.view.View;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.AppLog;

class SettingsButtonClickListener implements View.OnClickListener {
    final PlayerSettingsPopup popup;

    SettingsButtonClickListener(final PlayerSettingsPopup popup){
    	this.popup = popup;
    }
    
    
    @Override
    public void onClick(View v) {
        // The controller is null before setController or after release, and then a click is only
        // logged.
        if (popup.controller == null) {
            AppLog.error("PlayerSettings", "null == mPlayerSettingsController");
        } else {
            switch (v.getId()) {
                case R.id.btn_0:
                    AppLog.debug("PlayerSettings", "btn_0");
                    popup.controller.showSettingsList(SettingsType.AUDIO_TRACK);
                    break;
                case R.id.btn_1:
                    AppLog.debug("PlayerSettings", "btn_1");
                    popup.controller.showSettingsList(SettingsType.SUBTITLE);
                    break;
                case R.id.btn_2:
                    AppLog.debug("PlayerSettings", "btn_2");
                    popup.controller.showSettingsList(SettingsType.VIDEO_DECODE);
                    break;
                
                // Ids other than the three buttons are ignored.
                default:
                    break;
            }
        }
    }
    
}
