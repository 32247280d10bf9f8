/*
 * Plays channels in ServicePlayActivity under Robolectric, after the @Before step has connected
 * and scanned so that ChannelManager holds channels at indices 0, 1 and 2. A test reaches the
 * player either from MainActivity's TV list or straight from an intent carrying an index, through
 * open or play. It then drives the player with clicks, list picks and touch events. Playback and
 * signal changes arrive asynchronously, so assertions poll through run, which advances the main
 * looper's clock while real threads keep working. Outcomes are read from BVideoView log lines, the
 * size of files/ts0 and views found across the activity's window and its popups. Rewriting the
 * shared air file moves a mux off 474000, which changes what the player sees of the signal.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.wifidvbt.AppHost;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.eltavan.dvb.DVBDataProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The player through the app's own activities: channels come from a scan of the stand-in's data
 * through the scan screen and the DVB service, which streams the played channel to files/ts0.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePlayActivityTest extends AppTestCase {

	@Before
	public void scan() {
		// The order matters: the connection is made first, then the channel scan, and every test
		// depends on the scanned list that results.
		connect();
		scanChannels();
	}

	@Test
	public void tappingAChannelInTheTvListPlaysIt() {
		ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = mainController.get();
		ListView tvList = main.findViewById(R.id.lv_tv_list);
		// A click with a null view at position 0 selects the first row; Robolectric records the
		// started intent instead of launching it, so the test builds the player from that intent
		// itself.
		tvList.performItemClick(null, 0, 0);
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(ServicePlayActivity.class.getName(), next.getComponent().getClassName());
		ServicePlayActivity player = Robolectric.buildActivity(ServicePlayActivity.class, next).setup().get();

		// Preparation is asynchronous and can take up to 10 s of polling before the file and log
		// checks are meaningful.
		assertTrue(run(() -> player.playerStatus == PlayerStatus.PLAYER_PREPARED, 10000));
		File ts0 = new File(app.getFilesDir(), "ts0");
		// At least one 188-byte transport stream packet must have been written to ts0.
		assertTrue(ts0.length() >= 188);
		assertTrue(logged("start " + ts0.getPath()));
		assertEquals("Channel One", text(player, R.id.channel_name));
		// The main screen stops behind the player, which goes on playing.
		mainController.pause().stop();
		// Gives pending work time to run after the main screen stops, so that the isPlaying check
		// sees the player's state after the stop.
		AppHost.settle(300);
		assertTrue(player.dvb.isPlaying());
	}

	@Test
	public void barsHideAfterAWhileAndATapBringsThemBack() {
		ServicePlayActivity player = open(0);
		View controls = player.findViewById(R.id.controlbar);
		assertEquals(View.VISIBLE, controls.getVisibility());
		// Advancing the looper clock by 5 s runs the delayed hide of both bars without any real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.INVISIBLE, controls.getVisibility());
		assertEquals(View.INVISIBLE, player.findViewById(R.id.titlebar).getVisibility());
		// A down followed by an up counts as a tap and shows the bars again.
		player.onTouchEvent(touch(MotionEvent.ACTION_DOWN));
		player.onTouchEvent(touch(MotionEvent.ACTION_UP));
		assertEquals(View.VISIBLE, controls.getVisibility());
	}

	@Test
	public void theChannelListSwitchesChannels() {
		ServicePlayActivity player = play(0);
		player.findViewById(R.id.channel_btn).performClick();
		ListView channels = player.findViewById(R.id.channel_lv);
		assertEquals(View.VISIBLE, channels.getVisibility());
		// Row 2 is Newsroom; the name changes at once, but the service switch and the new
		// preparation are polled afterwards.
		channels.performItemClick(null, 2, 0);
		assertEquals("Newsroom", text(player, R.id.channel_name));
		// Read into a local so the lambda below can capture it.
		int news = ChannelManager.getInstance().getServiceInfo(2).id;
		assertTrue(run(() -> player.dvb.getCurrentServiceId() == news && player.playerStatus == PlayerStatus.PLAYER_PREPARED, 10000));
	}

	@Test
	public void theScreenButtonTogglesTheScalingMode() {
		ServicePlayActivity player = open(0);
		View button = player.findViewById(R.id.screen_btn);
		button.performClick();
		// Each click flips the screen type between 0 and 1, and the logged scaling mode is one
		// more than the type: type 1 logs "scaling mode 2", type 0 logs "scaling mode 1".
		assertEquals(1, player.getScreenType());
		assertTrue(logged("scaling mode 2"));
		button.performClick();
		assertEquals(0, player.getScreenType());
		assertTrue(logged("scaling mode 1"));
	}

	@Test
	public void theSettingsSwitchAudioShowSubtitleAndStoreAndApplyTheDecoder() {
		// Channel index 2 is used because it offers two audio tracks, which the count check below
		// asserts.
		ServicePlayActivity player = play(2);
		View settings = player.findViewById(R.id.setting_btn);
		settings.performClick();
		assertEquals(UiStatus.UI_STATUS_SUB_MENU, player.uiStatus);
		// btn_0 opens the audio list; choosing row 1 is stored as cur_audio 1 in the provider,
		// which currentAudio polls.
		find(player, R.id.btn_0).performClick();
		ListView list = (ListView) find(player, R.id.list_view);
		assertEquals(2, list.getCount());
		list.performItemClick(null, 1, 0);
		assertTrue(run(() -> currentAudio("Newsroom") == 1, 5000));
		settings.performClick();
		// After reopening the settings, btn_0's subtitle shows the chosen track's language, and
		// the list marks row 1 as checked.
		assertEquals("deu", ((TextView) find(player, R.id.btn_0).findViewById(R.id.txt_sub_title)).getText().toString());
		find(player, R.id.btn_0).performClick();
		assertEquals(1, ((ListView) find(player, R.id.list_view)).getCheckedItemPosition());

		settings.performClick();
		// btn_1 opens the subtitle list, where the first row is "Off" and is checked.
		find(player, R.id.btn_1).performClick();
		list = (ListView) find(player, R.id.list_view);
		assertEquals("Off", list.getItemAtPosition(0));
		assertEquals(0, list.getCheckedItemPosition());

		settings.performClick();
		// btn_2 opens the decoder list with row 1 checked; picking row 0 stores type 0 and
		// restarts the stream, which logs "decode mode 0".
		find(player, R.id.btn_2).performClick();
		list = (ListView) find(player, R.id.list_view);
		assertEquals(1, list.getCheckedItemPosition());
		list.performItemClick(null, 0, 0);
		String started = "start " + new File(app.getFilesDir(), "ts0").getPath() + " decode mode 0";
		assertTrue(run(() -> DecodeSettings.getDecodeType(app) == 0 && logged(started)
				&& player.playerStatus == PlayerStatus.PLAYER_PREPARED, 10000));
	}

	@Test
	public void theSignalHintsFollowTheSignalEvents() throws Exception {
		ServicePlayActivity player = play(0);
		// The original text is kept so that it can be restored later in the test.
		String onAir = new String(Files.readAllBytes(air.toPath()), StandardCharsets.UTF_8);
		// With the mux moved from 474000 to 474100, the channel's signal is lost; the hint shows
		// in a popup, which is why find searches every window.
		Files.writeString(air.toPath(), onAir.replace("mux 474000", "mux 474100"));
		assertTrue(run(() -> find(player, R.id.txt_description) != null, 15000));
		assertEquals(player.getString(R.string.no_signal), text(player, R.id.txt_description));
		assertEquals(player.getString(R.string.invalid_signal), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

		// Restoring the text brings the signal back, and the hint popup goes away.
		Files.writeString(air.toPath(), onAir);
		assertTrue(run(() -> find(player, R.id.txt_description) == null, 10000));
	}

	@Test
	public void aScrambledChannelShowsTheScrambledToastAndHintAndAFreeOneNeither() {
		ServicePlayActivity free = play(0);
		// The always-false condition simply lets the looper and threads run for 500 ms, and its
		// result is ignored; a free channel must show neither a hint nor a toast in that time.
		run(() -> false, 500);
		assertNull(find(free, R.id.txt_description));
		assertNull(ShadowToast.getLatestToast());

		// Index 1 is the scrambled channel, so both the encryption hint and the scramble toast are
		// expected.
		ServicePlayActivity cinema = open(1);
		assertTrue(run(() -> find(cinema, R.id.txt_description) != null, 10000));
		assertEquals(cinema.getString(R.string.encription), text(cinema, R.id.txt_description));
		assertEquals(cinema.getString(R.string.scramble_alter), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

		ListView channels = cinema.findViewById(R.id.channel_lv);
		// Switching to the free channel 0 clears the hint, and going back to 1 brings it back.
		channels.performItemClick(null, 0, 0);
		int one = ChannelManager.getInstance().getServiceInfo(0).id;
		assertTrue(run(() -> find(cinema, R.id.txt_description) == null && cinema.dvb.getCurrentServiceId() == one
				&& cinema.playerStatus == PlayerStatus.PLAYER_PREPARED, 10000));
		channels.performItemClick(null, 1, 0);
		assertTrue(run(() -> find(cinema, R.id.txt_description) != null, 10000));
	}

	@Test
	public void aChannelOffAirPlaysWhenItsFrequencyReturnsAndAChannelOnAirClearsItsHint() throws Exception {
		String onAir = new String(Files.readAllBytes(air.toPath()), StandardCharsets.UTF_8);
		// The mux is moved before the player opens, so channel 0 starts without a signal.
		Files.writeString(air.toPath(), onAir.replace("mux 474000", "mux 474100"));
		ServicePlayActivity player = open(0);
		assertTrue(run(() -> find(player, R.id.txt_description) != null, 15000));
		ListView channels = player.findViewById(R.id.channel_lv);
		// Channel 2 still plays, so its hint is cleared.
		channels.performItemClick(null, 2, 0);
		assertTrue(run(() -> find(player, R.id.txt_description) == null && player.dvb.isPlaying(), 10000));

		channels.performItemClick(null, 0, 0);
		assertTrue(run(() -> find(player, R.id.txt_description) != null, 10000));
		// Restoring the mux lets channel 0 play again with no further click.
		Files.writeString(air.toPath(), onAir);
		int one = ChannelManager.getInstance().getServiceInfo(0).id;
		assertTrue(run(() -> find(player, R.id.txt_description) == null && player.dvb.isPlaying() && player.dvb.getCurrentServiceId() == one, 10000));
	}

	private ServicePlayActivity open(int index) {
		// Only builds the activity; unlike play, it does not wait for preparation.
		Intent intent = new Intent(app, ServicePlayActivity.class).putExtra(ServicePlayActivity.EXTRA_SELECTED_INDEX, index);
		return Robolectric.buildActivity(ServicePlayActivity.class, intent).setup().get();
	}

	private ServicePlayActivity play(int index) {
		ServicePlayActivity player = open(index);
		// Fails the test if the player is not prepared within 10 s.
		assertTrue(run(() -> player.playerStatus == PlayerStatus.PLAYER_PREPARED, 10000));
		return player;
	}

	/** Lets the main looper and its clock run until the condition holds. */
	private static boolean run(BooleanSupplier condition, long timeoutMs) {
		// The deadline is on the wall clock, not the looper clock; the condition is checked before
		// each step, so a condition that already holds returns true without idling.
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			// Each round advances virtual looper time by 50 ms and sleeps 20 ms of real time so
			// that background threads can progress; an interrupt ends the wait with false.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return true;
	}

	private static boolean logged(String message) {
		// This is a prefix match, so "start <path>" also matches a line that goes on with " decode
		// mode 0".
		return ShadowLog.getLogsForTag("BVideoView").stream().anyMatch(item -> item.msg.startsWith(message));
	}

	/** The view with that id in the activity's window or one of its popups, or null. */
	private static View find(Activity activity, int id) {
		// The first window that holds the id wins, in the order windows returns them.
		for (View root : windows(activity)) {
			View view = root.findViewById(id);
			if (view != null)
				return view;
		}
		return null;
	}

	private static String text(Activity activity, int id) {
		// Expects the view to exist and to be a TextView; otherwise the call throws.
		return ((TextView) find(activity, id)).getText().toString();
	}

	private static MotionEvent touch(int action) {
		// A single-pointer event at 0,0 with no meta state; down and up both use the current
		// uptime.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0);
	}

	private int currentAudio(String name) {
		// Scans the provider's services for the first row with that name and returns its
		// cur_audio, or -1 if there is none; try-with-resources closes the cursor.
		try (Cursor c = DVBDataProvider.queryServices(app)) {
			while (c.moveToNext())
				if (name.equals(c.getString(c.getColumnIndexOrThrow("name"))))
					return c.getInt(c.getColumnIndexOrThrow("cur_audio"));
		}
		return -1;
	}
}
