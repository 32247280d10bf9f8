package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the player's channel list: plays that channel on the player thread and shows its name.
 * Rows are in ChannelManager's order, so the position is the channel index.
 */
class ChannelItemClickListener implements AdapterView.OnItemClickListener {
	final ServicePlayActivity activity;

	ChannelItemClickListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentServiceIndex = position;
		activity.playerHandler.sendEmptyMessage(ServicePlayActivity.MSG_PLAY_SERVICE);
		activity.updateChannelInfo();
		activity.resetHideTimer();
	}
}
