package com.drabenex.wifidvbt.activity;

import android.widget.RadioGroup;

import com.drabenex.wifidvbt.R;

/**
 * Turns the main screen's pager to the page of the checked tab (0 TV, 1 EPG, 2 Setting) and
 * highlights that tab.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;

	TabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int index;
		switch (checkedId) {
		case R.id.rb_TV:
			index = 0;
			break;
		case R.id.rb_EPG:
			index = 1;
			break;
		case R.id.rb_Setting:
			index = 2;
			break;
		default:
			return;
		}
		activity.pager.setCurrentItem(index);
		activity.updateTabColors(index);
	}
}
