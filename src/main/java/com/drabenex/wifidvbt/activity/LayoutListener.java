package com.drabenex.wifidvbt.activity;

import android.view.ViewTreeObserver;

/**
 * Shows the connecting popup once the main screen's window is laid out (a popup needs the
 * window), then removes itself.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MainActivity activity;

	LayoutListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
		activity.showSignalDialog();
	}
}
