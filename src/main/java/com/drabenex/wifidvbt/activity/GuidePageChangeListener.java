package com.drabenex.wifidvbt.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.drabenex.wifidvbt.R;

/**
 * Moves the guide's selected dot to the page shown. A drag on the last page that moves no page
 * (the user pulls past the end) goes on to the main screen.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuidePageActivity activity;
	/** Set while a drag that began on the last page has not settled on a page. */
	private boolean pastLast;

	GuidePageChangeListener(GuidePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		ImageView dot = (ImageView) activity.dotContainer.getChildAt(position);
		if (activity.selectedDot != null)
			activity.selectedDot.setImageResource(R.drawable.circle_normal);
		if (dot != null)
			dot.setImageResource(R.drawable.circle_selected);
		activity.selectedDot = dot;
		activity.currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			pastLast = activity.currentPage == activity.dotContainer.getChildCount() - 1;
		} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
			pastLast = false;
		} else if (pastLast) {
			pastLast = false;
			activity.goToMain();
		}
	}
}
