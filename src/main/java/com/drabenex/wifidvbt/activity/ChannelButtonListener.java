package com.drabenex.wifidvbt.activity;

import android.view.View;

/**
 * The channel button: shows the channel list in place of the bars.
 */
class ChannelButtonListener implements View.OnClickListener {
	final ServicePlayActivity activity;

	ChannelButtonListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setUiStatus(UiStatus.UI_STATUS_CHANNEL_LIST);
	}
}
