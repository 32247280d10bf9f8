package com.drabenex.wifidvbt.activity;

import android.view.View;

/**
 * The screen button: switches between the default and the full-screen scaling, and keeps the bars
 * up for another while.
 */
class ScreenButtonListener implements View.OnClickListener {
	final ServicePlayActivity activity;

	ScreenButtonListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setScreenType(activity.getScreenType() == 0 ? 1 : 0);
		activity.resetHideTimer();
	}
}
