package com.drabenex.wifidvbt.activity;

import android.view.View;

/**
 * The title bar's back button: the same as the Back key, which schedules the player's stop and
 * closes the player.
 */
class BackButtonListener implements View.OnClickListener {
	final ServicePlayActivity activity;

	BackButtonListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
