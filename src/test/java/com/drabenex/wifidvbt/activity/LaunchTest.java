package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.drabenex.wifidvbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestCase {

	@Test
	public void firstLaunchShowsTheGuideAndLaterLaunchesTheMainScreen() {
		GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertNull(shadowOf(app).getNextStartedActivity());

		pager.setCurrentItem(1, false);
		assertSame(guide.dotContainer.getChildAt(1), guide.selectedDot);
		// Pulling on past the last page goes on to the main screen.
		pager.beginFakeDrag();
		pager.fakeDragBy(-200);
		pager.endFakeDrag();
		next(MainActivity.class);
		assertTrue(guide.isFinishing());

		Robolectric.buildActivity(GuidePageActivity.class).setup();
		next(MainActivity.class);
	}

	@Test
	public void aDragThatTurnsBackToTheFirstGuidePageStaysInTheGuide() {
		GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		pager.setCurrentItem(1, false);
		pager.beginFakeDrag();
		pager.fakeDragBy(pager.getWidth() * 0.8f);
		pager.endFakeDrag();
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
