package com.drabenex.wifidvbt.activity;

/**
 * Shows the scan's first frequency, e.g. "474Mhz", on the scan screen, and starts its count afresh.
 */
class ScanStartRunnable implements Runnable {
	final DvbSearchActivity activity;
	final String progress;

	ScanStartRunnable(DvbSearchActivity activity, String progress) {
		this.activity = activity;
		this.progress = progress;
	}

	@Override
	public void run() {
		activity.tpText.setText(progress);
		activity.channelCount = 0;
		activity.channelCountText.setText("0 channels found");
	}
}
