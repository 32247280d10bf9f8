/*
 * Builds the guide's event rows from a list of Program objects. EpgChannelItemClickListener makes
 * a new adapter for each chosen channel and page. Row views are reused when the list offers one.
 */
package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.wifidvbt.BaseListAdapter;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.model.Program;

import java.util.List;

/**
 * Rows of the guide's event list: start time and name, with the description below.
 */
class EpgInfoAdapter extends BaseListAdapter {
	final EPGActivity activity;

	EpgInfoAdapter(EPGActivity activity, List events) {
		super(events);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.epg_info_list_item, null);
		// A Program with beginTime "20:30" and name "News" shows "20:30  News", with the
		// description on the line below.
		Program program = (Program) items.get(position);
		((TextView) convertView.findViewById(R.id.tv_epg_info_item))
				.setText(program.beginTime + "  " + program.name);
		((TextView) convertView.findViewById(R.id.txt_descriptions)).setText(program.description);
		return convertView;
	}
}
