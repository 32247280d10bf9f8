/*
 * Runs a DVB channel scan for the country picked by index and shows its progress. onCreate reads
 * the index and prepares a wake lock and a ScanHandler on its own thread; onResume takes the lock,
 * starts the rotating animation and posts MSG_SCAN_STOP to that handler, and startScan builds the
 * transponder list and calls dvb.startScan. Scan events arrive in onDvbEvent, which updates the
 * progress text, counts and stores found services, and marks completion. Leaving through done,
 * stop or finish stores scan_finish as "true" and returns result code 1, which
 * MainActivity.shouldStartScan reads to avoid reopening country selection.
 */
package com.drabenex.wifidvbt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavan.dvb.DVBEvent;
import com.eltavan.dvb.DVBFrontEndPara;
import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.model.ServiceInfo;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.Country;
import com.drabenex.wifidvbt.util.CountryRepository;
import com.drabenex.wifidvbt.util.DebugLog;
import com.drabenex.wifidvbt.util.DecodeSettings;

import java.util.ArrayList;
import java.util.List;

public class DvbSearchActivity extends BaseActivity {

	private static final String TAG = "DvbSearchActivity";

	private TextView statusText;
	
	/**
	 * Shows "N channels found"; tpText below shows the frequency trimmed out of progress events.
	 */
	TextView channelCountText;
	TextView tpText;
	private Button actionButton;

	ImageView backgroundImage;
	Animation rotateAnimation;

	/**
	 * Index into CountryRepository.getCountryList(), read from the country_index extra in
	 * onCreate; 0 selects the fixed transponder list in startScan.
	 */
	private int countryIndex = 0;
	/**
	 * Gets one ServiceInfo per service event (type 31), holding only name and serviceId.
	 */
	private List scannedServices = new ArrayList();

	int channelCount = 0;

	static final int MSG_SCAN_START = 2001;
	static final int MSG_SCAN_STOP = 2002;

	private ScanHandler scanHandler;
	
	/**
	 * 0 until the stop-end event (type 37) arrives, then 1.
	 */
	private int scanFinished = 0;
	/**
	 * Full wake lock held from onResume to onPause, keeping the screen on while scanning.
	 */
	private PowerManager.WakeLock wakeLock = null;

	private void logEvent(DVBEvent dvbEvent) {
		DebugLog.log( "msg=" + dvbEvent.message + ",service_id="
						+ dvbEvent.serviceId + ",event_id=" + dvbEvent.eventId + ",value="
						+ dvbEvent.value);
	}

	private void startSearchAnimation() {
		rotateAnimation = AnimationUtils.loadAnimation(this,
				R.animator.search_radio);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		if (rotateAnimation != null) {
			backgroundImage.startAnimation(rotateAnimation);
		}
	}

	/**
	 * Calls getCountryList() again each time, so countryIndex must be below that list's size or
	 * get() throws.
	 */
	final void startScan() {
		DebugLog.log("mCountryIndex  = "
				+ countryIndex);
		Country c = (Country) CountryRepository.getCountryList().get(
				countryIndex);
		List tpList;

		// Index 0 uses this fixed list of six DVBFrontEndPara entries instead of the repository list; the
		// country code still comes from list entry 0.
		if (countryIndex == 0){
			tpList = new ArrayList<DVBFrontEndPara>();
			DVBFrontEndPara feParms = new DVBFrontEndPara();
			feParms.frequency = 177500;
			tpList.add(feParms);
			feParms = new DVBFrontEndPara();
			feParms.frequency = 474000;
			tpList.add(feParms);
			feParms = new DVBFrontEndPara();
			feParms.frequency = 482000;
			tpList.add(feParms);
			feParms = new DVBFrontEndPara();
			feParms.frequency = 602000;
			tpList.add(feParms);
			feParms = new DVBFrontEndPara();
			feParms.frequency = 738000;
			tpList.add(feParms);
			feParms = new DVBFrontEndPara();
			feParms.frequency = 842000;
			tpList.add(feParms);
						
		} else {
			tpList = CountryRepository.getTransponders(c);
		}
		// getISO3Country() gives the three-letter code passed as the last argument of
		// dvb.startScan; it throws MissingResourceException when the locale has no such code.
		String country = c.getLocale().getISO3Country();
		int smode = 0x2223;

		DebugLog.log("==========================SCAN PARAM========================");
		DebugLog.log("smode = "
				+ smode);
		DebugLog.log("country = " + country);
		DebugLog.log("TP size = " + tpList.size());
		for (int i = 0; i < tpList.size(); i++)
			DebugLog.log("TP" + i + "  "
							+ ((DVBFrontEndPara) tpList.get(i)).bandwidth + "/"
							+ ((DVBFrontEndPara) tpList.get(i)).frequency);
		DebugLog.log("============================================================");

		// Only the first transponder is shown before scanning; integer division drops the
		// remainder, so 177500 shows as "177Mhz". An empty tpList throws here.
		String progress = ((DVBFrontEndPara) tpList.get(0)).frequency / 1000 + "Mhz";
		runOnUiThread(new ScanStartRunnable(this, progress));

		dvb.startScan(0x00, smode, tpList,
				false, null, country);
	}

	@Override
	protected void onDvbEvent(com.eltavan.dvb.DVBClient dvbClient,
			DVBEvent event) {
		super.onDvbEvent(dvbClient, event);
		AppLog.log("SelectCountryActivity", "handlerDVBClientEvent()"
				+ "event.type==" + event.type);

		switch (event.type) {
		case 33:	
			DebugLog.log("EVENT_SCAN_ERROR");
			logEvent(event);
			break;

		case 30:		
			// Strips the wording around the frequency, e.g. "Scanning 474MHz..." becomes " 474Mhz"
			// with its leading space kept.
			String progress_text = event.message.replace("Scanning", "").replace("MHz", "Mhz").replace("...", "").replace("stop", "");		
			DebugLog.log("EVENT_SCAN_PROGRESS: " + event.message);
			tpText.setText(progress_text);
			break;

		case 31:	
			DebugLog.log("EVENT_SCAN_SERVICE");
			ServiceInfo channel = new ServiceInfo();
			channel.name = event.message;
			channel.serviceId = event.serviceId;
			scannedServices.add(channel);
			logEvent(event);
			// Counts one per service event since the scan started.
			channelCount++;		
			channelCountText.setText(channelCount + " channels found");
			break;

		case 32:
			// Scan success: stopScan is called here, but scanFinished is set only later by event
			// 37, not by this event.
			actionButton.setText("Done");
			statusText.setText("Channel scan Done");
			DebugLog.log("EVENT_SCAN_OK...............");
			logEvent(event);
			dvb.stopScan(true);
			backgroundImage.clearAnimation();
			break;

		case 37:
			DebugLog.log("EVENT_SCAN_STOP_END");
			logEvent(event);
			// destroyScan runs only after the stop has ended.
			dvb.destroyScan();
			// Once this event has arrived, stop() skips its own dvb.stopScan(true) call.
			scanFinished = 1;
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void initView() {
		// Reset before super.initView so the count shown starts from zero.
		channelCount = 0;
		super.initView();
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_search_radio);

		backgroundImage = (ImageView) findViewById(R.id.iv_search_bg);
		channelCountText = (TextView) findViewById(R.id.tv_thridText);
		tpText = (TextView) findViewById(R.id.tv_search_tp);
		actionButton = (Button) findViewById(R.id.btn_search_radio_right);
		statusText = (TextView) findViewById(R.id.tv_firstText);

		channelCountText.setText("0 channels found");
	}

	/**
	 * Button handler: stops the scan, reloads and refreshes ChannelManager's channels, then
	 * finishes; the flag and result set here are written again by finish().
	 */
	public void done(View view) {
		DebugLog.log("done: enter");
		dvb.stopScan(true);
		ChannelManager.getInstance().loadChannels(this);
		ChannelManager.getInstance().refreshChannels();
		DecodeSettings.putString(getApplicationContext(),
				"scan_finish", "true");
		Intent i = new Intent();
		i.putExtra("scan_finish", 1);
		setResult(1, i);
		finish();
	}

	/**
	 * Every exit through finish(), including done and stop, stores scan_finish="true" and result
	 * code 1 with extra scan_finish=1.
	 */
	@Override
	public void finish() {
		DecodeSettings.putString(getApplicationContext(),
				"scan_finish", "true");
		Intent i = new Intent();
		i.putExtra("scan_finish", 1);
		setResult(1, i);
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras() is null when the launching Intent carries no extras, so the caller must
		// always supply country_index.
		countryIndex = this.getIntent().getExtras().getInt("country_index");		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, TAG);
		// ScanHandler is built on this thread's looper, so its messages run off the UI thread
		// until onDestroy quits it.
		HandlerThread scanThread = new HandlerThread("scanThread");
		scanThread.start();
		scanHandler = new ScanHandler(this, scanThread.getLooper());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the scan thread started in onCreate; messages still queued are dropped.
		scanHandler.getLooper().quit();
	}

	@Override
	protected void onPause() {
		// Paired with the acquire in onResume; the isHeld check avoids releasing an unheld
		// reference-counted lock, which throws.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		super.onPause();
		// The scan is stopped on every pause, and rotateAnimation, created by startSearchAnimation
		// in onResume, is cancelled.
		dvb.stopScan(true);	
		backgroundImage.clearAnimation();
		rotateAnimation.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		startSearchAnimation();
		// Posted to the scan thread on every resume, so a return to this screen reaches
		// ScanHandler again.
		scanHandler.sendEmptyMessage(MSG_SCAN_STOP);
	}

	/**
	 * Button handler for leaving mid-scan; finish() then writes the result.
	 */
	public void stop(View view) {	
		if (scanFinished == 0) {
			DebugLog.log("stop: scan not finish");
			dvb.stopScan(true);
		} else
			DebugLog.log("stop: scan finish");
		finish();
	}
}
