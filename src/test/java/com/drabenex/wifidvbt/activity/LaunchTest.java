/*
 * Checks the first-run guide screen. It has two pages, and pulling past the last page starts the
 * main screen and finishes the guide. A drag that settles back on page 0 starts nothing. Removing
 * a page's view detaches only that view. A later launch of the guide starts the main screen at
 * once.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.ViewListPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestCase {

	@Test
	public void firstLaunchShowsTheGuideAndLaterLaunchesTheMainScreen() {
		ActivityController<GuidePageActivity> guideController = Robolectric.buildActivity(GuidePageActivity.class).setup();
		GuidePageActivity guide = guideController.get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		assertEquals(2, pager.getAdapter().getCount());
		// Showing the guide alone starts no other activity.
		assertNull(shadowOf(app).getNextStartedActivity());

		pager.setCurrentItem(1, false);
		// Selecting page 1 moves the selected dot to the second child of the dot row.
		assertSame(guide.dotContainer.getChildAt(1), guide.selectedDot);
		// Pulling on past the last page goes on to the main screen.
		pager.beginFakeDrag();
		// A negative offset pulls the content left, past page 1, which is the last of the two
		// pages.
		pager.fakeDragBy(-200);
		pager.endFakeDrag();
		next(MainActivity.class);
		assertTrue(guide.isFinishing());
		// The guide goes only after the main screen has resumed; the main screen stays current.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		guideController.pause().stop().destroy();
		assertSame(main, BaseActivity.currentActivity);

		// Without any drag, this launch starts MainActivity straight away.
		Robolectric.buildActivity(GuidePageActivity.class).setup();
		next(MainActivity.class);
	}

	@Test
	public void aDragThatTurnsBackToTheFirstGuidePageStaysInTheGuide() {
		GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		pager.setCurrentItem(1, false);
		pager.beginFakeDrag();
		// Dragging right by 80% of the width from page 1 settles on page 0, so no activity is
		// started.
		pager.fakeDragBy(pager.getWidth() * 0.8f);
		pager.endFakeDrag();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aPageDroppedFromTheGuideLeavesThePagerAndTheOthersStay() {
		GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
		ViewListPagerAdapter adapter = (ViewListPagerAdapter) pager.getAdapter();
		View first = adapter.getView(0);
		View second = adapter.getView(1);
		// After the adapter is notified, the removed view must have no parent and the next view
		// must stay in the pager.
		adapter.removeViewAt(0);
		adapter.notifyDataSetChanged();
		assertNull(first.getParent());
		assertSame(pager, second.getParent());
	}
}
