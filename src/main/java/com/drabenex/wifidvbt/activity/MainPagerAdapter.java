package com.drabenex.wifidvbt.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.wifidvbt.BasePager;

import java.util.List;

/**
 * Shows the main screen's BasePager pages: each page loads its channels, then builds its view,
 * which is the page's key.
 */
class MainPagerAdapter extends PagerAdapter {
	final List pages;

	MainPagerAdapter(MainActivity activity, List pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		BasePager page = (BasePager) pages.get(position);
		page.loadChannels();
		View view = page.createView();
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
