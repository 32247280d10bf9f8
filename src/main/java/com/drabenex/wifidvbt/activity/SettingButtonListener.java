package com.drabenex.wifidvbt.activity;

import android.view.View;

/**
 * The settings button: hides the bars and opens the player's settings menu (audio track, subtitle,
 * decoder).
 */
class SettingButtonListener implements View.OnClickListener {
	final ServicePlayActivity activity;

	SettingButtonListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setUiStatus(UiStatus.UI_STATUS_SUB_MENU);
		activity.controlPanel.showSettings();
	}
}
