package com.drabenex.wifidvbt.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the scan screen's scan requests on the scan thread. MSG_SCAN_STOP stops a scan that is
 * still running without storing it, so a half scan is never kept, and then starts the scan;
 * MSG_SCAN_START starts the scan.
 */
class ScanHandler extends Handler {
	final DvbSearchActivity activity;

	ScanHandler(DvbSearchActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case DvbSearchActivity.MSG_SCAN_STOP:
			activity.dvb.stopScan(false);
			sendEmptyMessage(DvbSearchActivity.MSG_SCAN_START);
			break;
		case DvbSearchActivity.MSG_SCAN_START:
			activity.startScan();
			break;
		default:
			break;
		}
	}
}
