/*
 * Implements all three PageChangeListener callbacks as empty bodies, so a subclass overrides only
 * the ones it needs.
 */
package com.drabenex.wifidvbt.view;

public class SimplePageChangeListener implements PageChangeListener {

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

}
