package com.drabenex.wifidvbt.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eltavan.dvb.DvbManager;

/**
 * The app's DVB service: it hosts the DvbManager that drives the box and hands its binder to the
 * DVB client.
 */
public class MYDVBService extends Service {
	private DvbManager manager;

	@Override
	public void onCreate() {
		super.onCreate();
		manager = new DvbManager(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return manager.getBinder();
	}

	@Override
	public void onDestroy() {
		manager.release();
		super.onDestroy();
	}
}
