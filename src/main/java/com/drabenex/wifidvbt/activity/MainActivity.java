/*
 * Hosts the three-tab main screen of TV, EPG and channel pages, and tracks the DVB connection
 * around it. It starts MYDVBService, binds the DVB client on resume, and once connected either
 * opens country selection, when no channels are stored and no scan has finished, or loads channels
 * and builds the tabbed ViewPager. DVB events drive two lazily created, reused popups: a
 * NoConnectionPopupWindow dismissed when Wi-Fi connects and a ConnectingPopupWindow shown while
 * the frontend is disconnected. scan_finish is reset to "false" in onCreate and set to "true" by
 * the search screen, which together gate shouldStartScan.
 */
package com.drabenex.wifidvbt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eltavan.dvb.DVBEvent;
import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.service.MYDVBService;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.DebugLog;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.util.FontManager;
import com.drabenex.wifidvbt.util.IntentUtil;
import com.drabenex.wifidvbt.view.ConnectingPopupWindow;
import com.drabenex.wifidvbt.view.MyViewPager;
import com.drabenex.wifidvbt.view.NoConnectionPopupWindow;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
	private static final String TAG = "MainActivity";
	private RadioGroup tabGroup;

	private RadioButton tvTab;
	private RadioButton epgTab;
	private RadioButton settingTab;

	/**
	 * Pages in tab order; null until initPages, and initListener sets the pager adapter only when
	 * it is non-null.
	 */
	List pages;
	MyViewPager pager;
	private NoConnectionPopupWindow tvDialog;
	private ConnectingPopupWindow signalDialog;
	com.drabenex.wifidvbt.tv.ChannelPage channelPage;
	
	Dialog dialog;

	/**
	 * Kept so stopDvbService stops the service that was started; while null, stopDvbService does
	 * nothing.
	 */
	private Intent serviceIntent;

	/**
	 * index follows the pages order: 0 TV, 1 EPG, 2 channel page; other values leave the colours
	 * unchanged.
	 */
	void updateTabColors(int index) {
		switch (index) {
		case 0:
			tvTab.setTextColor(Color.WHITE);
			epgTab.setTextColor(getResources().getColor(R.color.white_60));
			settingTab.setTextColor(getResources().getColor(R.color.white_60));
			break;

		case 1:
			tvTab.setTextColor(getResources().getColor(R.color.white_60));
			epgTab.setTextColor(Color.WHITE);
			settingTab.setTextColor(getResources().getColor(R.color.white_60));
			break;

		case 2:
			tvTab.setTextColor(getResources().getColor(R.color.white_60));
			epgTab.setTextColor(getResources().getColor(R.color.white_60));
			settingTab.setTextColor(Color.WHITE);
			break;
		}
	}
	
	private void startDvbService() {
		serviceIntent = new Intent(this, MYDVBService.class);
		startService(serviceIntent);
	}

	private void stopDvbService() {
		if (serviceIntent != null) 
			stopService(serviceIntent);
	}

	/**
	 * Only writes two debug log lines; no navigation happens here.
	 */
	private void logRedirectMessages() {
		DebugLog.log("即将跳转StartSecondActivity。。。。");
		DebugLog.log("即将StartSecondActivity之后。。。。已经关闭了未连接页面");
	}

	private void initTabFonts() {
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(tvTab);
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(epgTab);
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(settingTab);
	}
	
	/**
	 * Loads stored channels first so shouldStartScan sees the current count. The else branch
	 * rebuilds pages and then calls initListener, which resets the content view and gives the
	 * pager a new adapter over those pages.
	 */
	private void checkScanStatus() {
		ChannelManager.getInstance().loadChannels(this);
		if (shouldStartScan()) {
			Intent intent = new Intent(getApplicationContext(), CountryListActivity.class);
			IntentUtil.startActivity(intent);
		} else {
			ChannelManager.getInstance().refreshChannels();
			initPages();
			initListener();
		}
	}

	/**
	 * True only when dvb.isFrontendConnected() holds, no channels are stored and scan_finish is still
	 * "false"; e.g. 0 channels after a fresh onCreate opens country selection, but not once a scan
	 * screen has finished in this run.
	 */
	private boolean shouldStartScan() {
		int channelCount = ChannelManager.getInstance().getChannelCount();
		String result = DecodeSettings.getString(getApplicationContext(),
				"scan_finish", "false");
		return dvb.isFrontendConnected() && channelCount <= 0 && "false".equals(result);
	}

	final void showTvDialog() {
		if (tvDialog == null)
			tvDialog = new NoConnectionPopupWindow(this);			
		if (!tvDialog.isShowing())
			tvDialog.showAtLocation(getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
	}

	private void dismissTvDialog() {
		if (tvDialog != null && tvDialog.isShowing()) 
			tvDialog.dismiss();
	}

	final void showSignalDialog() {
		if (signalDialog == null)
			signalDialog = new ConnectingPopupWindow(this);
		// Shown only while not already showing and while dvb.isFrontendConnected() is false; each popup is
		// created once and reused.
		if (!signalDialog.isShowing() && !dvb.isFrontendConnected())
			signalDialog.showAtLocation(
							getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	private void dismissSignalDialog() {
		if (signalDialog != null && signalDialog.isShowing())
			signalDialog.dismiss();
	}

	private void dismissDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}
	
	private void setupTabs() {
		// Pages already handed to the pager's adapter are kept.
		if (pages == null)
			initPages();

		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		pager.setOnPageChangeListener(new MainPageChangeListener(this));
		// Checking rb_TV after the listeners are attached makes TabCheckListener see the initial
		// TV selection.
		tabGroup.check(R.id.rb_TV);
	}

	private void initPages() {
		// Replaces any earlier list; each call creates new page objects on the application
		// context.
		pages = new ArrayList();

		com.drabenex.wifidvbt.tv.TvPager tvPager = new com.drabenex.wifidvbt.tv.TvPager(getApplicationContext());
		com.drabenex.wifidvbt.tv.EpgPager epgPager = new com.drabenex.wifidvbt.tv.EpgPager(getApplicationContext());
		channelPage = new com.drabenex.wifidvbt.tv.ChannelPage(getApplicationContext());

		pages.add(tvPager);
		pages.add(epgPager);
		pages.add(channelPage);
	}

	@Override
	public void onDvbConnected(com.eltavan.dvb.DVBClient dvbClient) {
		super.onDvbConnected(dvbClient);
		// Only logs when searched_successful is not "true"; checkScanStatus runs either way.
		if (!"true".equals(DecodeSettings.getString(getApplicationContext(),
				"searched_successful", "false"))) {
			logRedirectMessages();
		}
		checkScanStatus();
	}

	@Override
	protected void onDvbEvent(com.eltavan.dvb.DVBClient dvbClient,
			DVBEvent event) {
		super.onDvbEvent(dvbClient, event);

		AppLog.log("MainActivity", "event.type" + event.type);
		switch (event.type) {
		// Wi-Fi is up, so the no-connection popup gives way to the signal popup, which shows only
		// while the frontend is still disconnected.
		case EVENT_WIFI_CONNECTED:
			AppLog.log("MainActivity", "EVENT_WIFI_CONNECTED");
			dismissTvDialog();
			showSignalDialog();
			break;
			
		case EVENT_FEND_DISCONNECTED:
			AppLog.log("MainActivity", "EVENT_FEND_DISCONNECTED");
			showSignalDialog();
			break;
			
		case EVENT_FEND_CONNECTED:
			AppLog.log("MainActivity", "EVENT_FEND_CONNECTED");
			dismissSignalDialog();
			// Rechecked here because shouldStartScan needs the frontend connected, which may first
			// become true with this event.
			if (shouldStartScan()) {
				Intent intent = new Intent(getApplicationContext(),
						CountryListActivity.class);
				IntentUtil.startActivity(intent);
			}
			break;

		default:
			AppLog.log("MainActivity", "event.type" + event.type);
			break;
		}
	}

	@Override
	protected void initView() {
		startDvbService();
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_main);

		tabGroup = (RadioGroup) findViewById(R.id.main_radio);

		tvTab = (RadioButton) findViewById(R.id.rb_TV);
		epgTab = (RadioButton) findViewById(R.id.rb_EPG);
		settingTab = (RadioButton) findViewById(R.id.rb_Setting);

		pager = (MyViewPager) findViewById(R.id.layout_content);

		if (pages != null) {
			pager.setAdapter(new MainPagerAdapter(this, pages));
		}

		initTabFonts();
		setupTabs();
	}

	/**
	 * Dismisses both popups and the dialog before finishing, so no window stays attached to a
	 * finished activity.
	 */
	@Override
	public void finish() {
		dismissTvDialog();
		dismissSignalDialog();
		dismissDialog();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		finishAllActivities();
		finish();
		stopDvbService();
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reset on each creation, so a scan finished in an earlier run does not block country
		// selection now; DvbSearchActivity sets it to "true".
		DecodeSettings.putString(getApplicationContext(),
				"scan_finish", "false");
		// DelayedStartRunnable runs on the UI thread 5000 ms after creation.
		getWindow().getDecorView().postDelayed(new DelayedStartRunnable(this), 5000L);
		
		// Update results go to UpdateListener instead of the library's automatic popup.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(this, this));
		UmengUpdateAgent.update(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Only the else branch checks scan status and builds the pages; the layout listener is
		// added only while dvb.isFrontendConnected() is false.
		if (!dvb.isConnected()) {
			DebugLog.log( "have not connect to DVB Service");
			// Scan status is not checked on this branch; onDvbConnected calls checkScanStatus.
			dvb.bind();
		} else {
			AppLog.log("MainActivity", "dvb.isFeConnected()=="
					+ dvb.isFrontendConnected());
			if (!dvb.isFrontendConnected())
				getWindow().getDecorView().getViewTreeObserver()
						.addOnGlobalLayoutListener(new LayoutListener(this));

			DebugLog.log( "have connect to DVB Service");
			checkScanStatus();
		}
	}
}
