package com.drabenex.wifidvbt.activity;

import android.widget.AbsListView;

/**
 * Scrolling the player's channel list counts as activity and pushes the auto-hide back.
 */
class ChannelScrollListener implements AbsListView.OnScrollListener {
	final ServicePlayActivity activity;

	ChannelScrollListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.resetHideTimer();
	}
}
