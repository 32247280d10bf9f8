/*
 * Tests the main screen while the box starts out of reach. It checks that the tabs and the pager
 * stay in step and that the EPG and setting pages open their screens. It checks that the
 * connecting and no-box popups follow the box's data file. It checks that only the resumed screen
 * acts on DVB events, and that back stops the DVB service.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.drabenex.wifidvbt.AppHost;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.service.MYDVBService;
import com.eltavan.dvb.DVBClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestCase {

	@Override
	boolean boxAtStart() {
		// startHost deletes the box's data file before it starts the DVB service, so each test
		// here begins with the box out of reach.
		return false;
	}

	/** The main screen with its pages: the box is out of reach, so no scan is offered. */
	private MainActivity openMain() {
		connect();
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Takes the first visible child of the pager as the page on screen, or returns null when none
	 * is visible.
	 */
	private static View shownPage(MainActivity main) {
		ViewGroup pager = main.pager;
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getVisibility() == View.VISIBLE)
				return pager.getChildAt(i);
		return null;
	}

	@Test
	public void tabsAndPagerFollowEachOther() throws Exception {
		MainActivity main = openMain();
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_radio);
		assertEquals(R.id.rb_TV, tabs.getCheckedRadioButtonId());
		assertEquals(0, main.pager.getCurrentItem());
		assertTrue(shownPage(main).findViewById(R.id.lv_tv_list) != null);

		main.findViewById(R.id.rb_Setting).performClick();
		assertEquals(2, main.pager.getCurrentItem());
		assertTrue(shownPage(main).findViewById(R.id.btn_scan) != null);
		assertSame(main.channelPage.rootView, shownPage(main));

		// Moving the pager in code must also move the checked tab: page 1 checks the EPG tab and
		// page 0 the TV tab.
		main.pager.setCurrentItem(1);
		assertEquals(R.id.rb_EPG, tabs.getCheckedRadioButtonId());
		main.pager.setCurrentItem(0);
		assertEquals(R.id.rb_TV, tabs.getCheckedRadioButtonId());
	}

	@Test
	public void theEpgPageOpensTheGuideAndTheSettingPageTheCountryList() throws Exception {
		MainActivity main = openMain();
		main.findViewById(R.id.rb_EPG).performClick();
		shownPage(main).performClick();
		next(EPGActivity.class);

		main.findViewById(R.id.rb_Setting).performClick();
		shownPage(main).findViewById(R.id.btn_scan).performClick();
		next(CountryListActivity.class);
	}

	@Test
	public void connectionPopupsFollowTheBox() throws Exception {
		MainActivity main = openMain();
		String connecting = main.getString(R.string.wifi_connectting);
		String noBox = main.getString(R.string.no_wifi);
		// The connecting popup shows first. The no-box popup is absent until the main looper's
		// clock has moved on by 5 seconds.
		assertTrue(AppHost.waitFor(() -> texts(main).contains(connecting), 2000));
		assertFalse(texts(main).contains(noBox));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(texts(main).contains(noBox));

		// Restoring the data file closes both popups, and deleting it again brings back the
		// connecting popup.
		boxReachable(true);
		assertTrue(AppHost.waitFor(
				() -> !texts(main).contains(connecting) && !texts(main).contains(noBox), 5000));
		boxReachable(false);
		assertTrue(AppHost.waitFor(() -> texts(main).contains(connecting), 5000));
	}

	@Test
	public void onlyTheResumedScreenHearsTheDvbService() throws Exception {
		DVBClient dvb = connect();
		// The main screen stays paused while the country list is shown and backed out of, and it
		// resumes only after the list is destroyed.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
		ActivityController<CountryListActivity> countries = Robolectric.buildActivity(CountryListActivity.class).setup();
		countries.get().onBackPressed();
		countries.pause().stop().destroy();
		main.resume();

		// When the box comes up, exactly one country list is started, by the resumed main screen
		// alone.
		boxReachable(true);
		assertTrue(AppHost.waitFor(dvb::isFrontendConnected, 5000));
		AppHost.settle(300);
		next(CountryListActivity.class);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOnTheMainScreenStopsTheService() throws Exception {
		MainActivity main = openMain();
		main.onBackPressed();
		// Back must stop MYDVBService, which shows up as the next stopped service.
		Intent stopped = shadowOf(app).getNextStoppedService();
		assertEquals(MYDVBService.class.getName(), stopped.getComponent().getClassName());
	}
}
