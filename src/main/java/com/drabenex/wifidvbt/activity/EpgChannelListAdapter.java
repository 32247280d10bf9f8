package com.drabenex.wifidvbt.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.wifidvbt.BaseListAdapter;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.model.ServiceInfo;

import java.util.List;

/**
 * Rows of the guide's channel list: each shows the channel's name, and the current channel's row
 * is highlighted.
 */
class EpgChannelListAdapter extends BaseListAdapter {
	final EPGActivity activity;
	/** Position of the current channel; -1 for none. */
	private int currentPosition = -1;

	EpgChannelListAdapter(EPGActivity activity, List channels) {
		super(channels);
		this.activity = activity;
	}

	void setCurrentPosition(int position) {
		currentPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.epg_channel_list_item, null);
		TextView name = (TextView) convertView.findViewById(R.id.tv_epg_channel_item);
		name.setText(((ServiceInfo) items.get(position)).name);
		boolean current = position == currentPosition;
		convertView.setSelected(current);
		convertView.setBackgroundColor(current
				? activity.getResources().getColor(R.color.white_60) : Color.TRANSPARENT);
		return convertView;
	}
}
