package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import com.drabenex.wifidvbt.AppHost;
import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.BaseApplication;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.service.MYDVBService;
import com.eltavan.dvb.DVBDataProvider;
import com.eltavan.dvb.DVBClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The host's part shared by the app's tests: the DVB service, the box's data file (the stand-in
 * reads it while it exists), the client's binding and the texts the screen shows.
 */
abstract class AppTestCase {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Application app;
	File air;
	private ServiceController<MYDVBService> service;

	@Before
	public void startHost() throws Exception {
		air = new File(tmp.getRoot(), "air.txt");
		boxReachable(boxAtStart());
		System.setProperty("dvb.air.file", air.getPath());
		BaseActivity.currentActivity = null;
		app = RuntimeEnvironment.getApplication();
		service = AppHost.startDvbService();
		ChannelManager.getInstance().loadChannels(app);
	}

	@After
	public void stopHost() {
		service.destroy();
		System.clearProperty("dvb.air.file");
	}

	/** Whether the box is in reach when the DVB service starts. */
	boolean boxAtStart() {
		return true;
	}

	/** Writes the default data to the box's data file, or deletes the file. */
	void boxReachable(boolean on) throws Exception {
		if (on) {
			try (InputStream in = getClass().getResourceAsStream("/dvbt-air.txt")) {
				Files.copy(in, air.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} else {
			air.delete();
		}
	}

	/** Binds the app's client, as the guide screen does before the main screen opens. */
	DVBClient connect() {
		DVBClient dvb = BaseApplication.getDvb();
		dvb.bind();
		assertTrue(AppHost.waitFor(dvb::isConnected, 5000));
		AppHost.settle(300);
		return dvb;
	}

	Intent next(Class<?> expected) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
		return intent;
	}

	int storedChannels() {
		try (Cursor c = DVBDataProvider.queryServices(app)) {
			return c.getCount();
		}
	}

	/** Scans country 0 through the scan screen and leaves it with Done. */
	void scanChannels() {
		Intent intent = new Intent(app, DvbSearchActivity.class).putExtra("country_index", 0);
		DvbSearchActivity scan = Robolectric.buildActivity(DvbSearchActivity.class, intent).setup().get();
		assertTrue(AppHost.waitFor(() -> storedChannels() == 6, 10000));
		scan.done(null);
	}

	/** The activity's window and its popups. */
	static List<View> windows(Activity activity) {
		WindowManagerImpl wm = (WindowManagerImpl) activity.getSystemService(Context.WINDOW_SERVICE);
		return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
	}

	/** The texts shown in the activity's window and its popups. */
	static String texts(Activity activity) {
		StringBuilder sb = new StringBuilder();
		for (View v : windows(activity))
			collect(v, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), sb);
	}
}
