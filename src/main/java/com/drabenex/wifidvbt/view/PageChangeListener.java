/*
 * Callbacks for page selection, scroll progress and scroll-state changes of a paged view.
 */
package com.drabenex.wifidvbt.view;

public interface PageChangeListener {
	
	public void onPageSelected(int position);
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);
	public void onPageScrollStateChanged(int state);

}
