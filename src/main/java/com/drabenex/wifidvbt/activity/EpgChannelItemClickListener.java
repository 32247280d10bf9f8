package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.widget.AdapterView;

import com.drabenex.wifidvbt.manager.EpgManager;
import com.drabenex.wifidvbt.model.ServiceInfo;

/**
 * Selects the tapped channel in the guide: it becomes the current, highlighted channel and the
 * shown page lists its events.
 */
class EpgChannelItemClickListener implements AdapterView.OnItemClickListener {
	final EPGActivity activity;

	EpgChannelItemClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentChannel = position;
		activity.channelAdapter.setCurrentPosition(position);
		ServiceInfo channel = (ServiceInfo) activity.channelAdapter.getItem(position);
		EpgManager.getInstance().setChannelDbId(channel.id);
		activity.infoAdapter = new EpgInfoAdapter(activity,
				EpgManager.getInstance().getEvents(activity, activity.pageIndex));
		activity.infoListView.setAdapter(activity.infoAdapter);
	}
}
