package com.drabenex.wifidvbt.activity;

import android.widget.RadioGroup;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.view.SimplePageChangeListener;

/**
 * Keeps the main screen's tabs in step with its pager: the page shown checks its tab.
 */
class MainPageChangeListener extends SimplePageChangeListener {
	private static final int[] TABS = { R.id.rb_TV, R.id.rb_EPG, R.id.rb_Setting };
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		if (position < TABS.length)
			((RadioGroup) activity.findViewById(R.id.main_radio)).check(TABS[position]);
	}
}
