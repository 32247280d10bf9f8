/*
 * Drives the guide screen after a scan of the test data. It checks the day header for the first
 * page and for the page reached by wrapping back, the event count on each of those pages, the
 * description popup for a tapped event, and the events shown after another channel is picked.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.model.Program;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EpgTest extends AppTestCase {

	/** The text of a guide page: weekday and hours of the page'th 8-hour block from now. */
	private static String dayText(int page) {
		// Blocks are 8-hour slices counted from today's midnight. At 14:00, page 0 is block 1,
		// today 08:00-16:00. Page 20 is block 21, which is seven days on (21 / 3) at 00:00-08:00.
		Calendar c = Calendar.getInstance();
		int block = c.get(Calendar.HOUR_OF_DAY) / 8 + page;
		c.add(Calendar.DAY_OF_MONTH, block / 3);
		String day = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
		return String.format(Locale.US, "%s %02d:00-%02d:00", day, block % 3 * 8, block % 3 * 8 + 8);
	}

	@Test
	public void theGuidePagesThroughAChannelsEventsAndShowsADescription() {
		connect();
		scanChannels();
		EPGActivity epg = Robolectric.buildActivity(EPGActivity.class).setup().get();
		TextView day = (TextView) epg.findViewById(R.id.epg_tv_data);
		ListView events = (ListView) epg.findViewById(R.id.epg_lv_infor);
		assertEquals(dayText(0), day.getText().toString());
		int count = events.getAdapter().getCount();
		assertTrue(count > 0);

		// Paging back from the first page wraps to the last, seven days on, and forward again.
		epg.findViewById(R.id.epg_btn_down).performClick();
		// Page 20 is the wrapped-to page, and its event list is empty.
		assertEquals(dayText(20), day.getText().toString());
		assertEquals(0, events.getAdapter().getCount());
		epg.findViewById(R.id.epg_btn_up).performClick();
		assertEquals(dayText(0), day.getText().toString());
		assertEquals(count, events.getAdapter().getCount());

		Program first = (Program) events.getAdapter().getItem(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		shadowOf(events).performItemClick(0);
		TextView popup = null;
		// The description popup is its own window, so every window of the activity is searched for
		// the description view.
		for (View window : windows(epg))
			if (window.findViewById(R.id.epg_tv_descr_value) != null)
				popup = (TextView) window.findViewById(R.id.epg_tv_descr_value);
		assertEquals(first.description, popup.getText().toString());

		// Another channel (Newsroom, the third) shows its own events.
		shadowOf((ListView) epg.findViewById(R.id.epg_lv_channel)).performItemClick(2);
		// The name need only appear somewhere in the given string, so any of that channel's titles
		// passes.
		String name = ((Program) events.getAdapter().getItem(0)).name;
		assertTrue(name, "World News Business Today Evening Report".contains(name));
	}
}
