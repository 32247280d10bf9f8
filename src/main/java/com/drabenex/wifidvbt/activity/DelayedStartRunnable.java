package com.drabenex.wifidvbt.activity;

/**
 * Run a while after the main screen starts: shows the no-connection popup when the box is not
 * reachable, that is while the DVB client is not bound or the box's front end is not connected.
 */
class DelayedStartRunnable implements Runnable {
	final MainActivity activity;

	DelayedStartRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing())
			return;
		if (!activity.dvb.isConnected() || !activity.dvb.isFrontendConnected())
			activity.showTvDialog();
	}
}
