/*
 * Tests the scan flow. With no channels stored, the main screen opens the country list. The chosen
 * country's scan stores six channels, which the TV list then shows with their current programme. A
 * scan screen shown again runs a new scan and counts its result. Event 118 offers the country list
 * only while no channels are stored, no finished scan is recorded and the frontend is connected.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.wifidvbt.AppHost;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.Country;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.eltavan.dvb.DVBEvent;
import com.eltavan.dvb.DVBClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppTestCase {

	@Test
	public void withNoChannelsTheChosenCountryIsScannedAndItsChannelsListed() {
		DVBClient dvb = connect();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		Intent intent = next(CountryListActivity.class);
		CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class, intent)
				.setup().get();
		ListView list = (ListView) countries.findViewById(R.id.lv_country_listview);
		int germany = 0;
		// Finds Germany by name, so the test holds whatever order the country list has.
		while (!"Germany".equals(((Country) list.getAdapter().getItem(germany)).getName()))
			germany++;
		shadowOf(list).performItemClick(germany);
		intent = next(DvbSearchActivity.class);
		// The tapped position is passed on to the scan screen as country_index.
		assertEquals(germany, intent.getIntExtra("country_index", -1));

		DvbSearchActivity scan = Robolectric.buildActivity(DvbSearchActivity.class, intent).setup().get();
		// The scan counts as done once six services are stored, the number this test data yields.
		assertTrue(AppHost.waitFor(() -> storedChannels() == 6, 10000));
		TextView count = (TextView) scan.findViewById(R.id.tv_thridText);
		assertEquals("6 channels found", count.getText().toString());
		scan.done(null);

		main.pause().resume();
		ListView tv = (ListView) main.get().findViewById(R.id.lv_tv_list);
		assertEquals(6, tv.getAdapter().getCount());
		View row = tv.getAdapter().getView(0, null, tv);
		assertEquals("Channel One", ((TextView) row.findViewById(R.id.tv_radio_name)).getText());
		// The expected title follows the hour. At 07:00 it is "Morning Show", at 18:30 "Evening
		// News", and from 19:00 on "Prime Time".
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		String now = h < 6 ? "Night Shift" : h < 9 ? "Morning Show" : h < 18 ? "Daytime"
				: h < 19 ? "Evening News" : "Prime Time";
		assertTrue(((TextView) row.findViewById(R.id.tv_radio_desc)).getText().toString().endsWith(now));

		// With channels stored no scan is offered, even before a scan screen finished.
		DecodeSettings.putString(app, "scan_finish", "false");
		// Event 118 is handed straight to the screen's handler. With channels stored, it must
		// start nothing.
		main.get().onDvbEvent(dvb, new DVBEvent(118, null, 0, 0, 0));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aScanScreenShownAgainCountsTheChannelsOfItsNewScan() {
		connect();
		Intent intent = new Intent(app, DvbSearchActivity.class).putExtra("country_index", 0);
		ActivityController<DvbSearchActivity> scan = Robolectric.buildActivity(DvbSearchActivity.class, intent).setup();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// The second scan is told apart from the first by DATABASEVERSION moving from 1 to 2.
		assertTrue(AppHost.waitFor(() -> prefs.getInt("DATABASEVERSION", 0) == 1, 10000));
		// The scan's end (37) still destroys the scan; a new scan must start after it.
		AppHost.settle(300);
		// Pausing and resuming the scan screen starts the new scan.
		scan.pause().resume();
		assertTrue(AppHost.waitFor(() -> prefs.getInt("DATABASEVERSION", 0) == 2, 10000));
		TextView count = (TextView) scan.get().findViewById(R.id.tv_thridText);
		assertEquals(storedChannels() + " channels found", count.getText().toString());
	}

	@Test
	public void withNoChannelsTheScanIsOfferedOnlyWithTheBoxUpAndNoFinishedScan() throws Exception {
		DVBClient dvb = connect();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		next(CountryListActivity.class);
		DVBEvent up = new DVBEvent(118, null, 0, 0, 0);

		DecodeSettings.putString(app, "scan_finish", "true");
		// With scan_finish "true", event 118 starts nothing. With "false", it opens the country
		// list.
		main.onDvbEvent(dvb, up);
		assertNull(shadowOf(app).getNextStartedActivity());
		DecodeSettings.putString(app, "scan_finish", "false");
		main.onDvbEvent(dvb, up);
		next(CountryListActivity.class);

		boxReachable(false);
		// Once the frontend reports disconnected, event 118 starts nothing, even with no channels
		// stored.
		assertTrue(AppHost.waitFor(() -> !dvb.isFrontendConnected(), 5000));
		main.onDvbEvent(dvb, up);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
