/*
 * Forwards both adapter change and invalidation notices to the same LazyViewPager.dataSetChanged
 * call, so the pager treats them alike.
 */
package com.drabenex.wifidvbt.view;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {

	final LazyViewPager pager;

	PagerDataObserver(LazyViewPager pager) {
		super();
		this.pager = pager;
	}

	@Override
	public void onChanged() {
		pager.dataSetChanged();
	}

	@Override
	public void onInvalidated() {
		pager.dataSetChanged();
	}
}
