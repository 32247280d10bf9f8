/*
 * Builds the TV tab. loadChannels takes the channel list from ChannelManager, and createView
 * inflates the frame, attaches a TvListAdapter over that list and routes row taps to
 * TvItemClickListener. loadChannels must run before createView, or the list view gets no adapter
 * and shows no rows.
 */
package com.drabenex.wifidvbt.tv;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.drabenex.wifidvbt.BasePager;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.util.DebugLog;

import java.util.List;

public class TvPager extends BasePager{
	private static final String TAG = "TVPager";
	private List channels;
	public TvPager(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		DebugLog.log("in initView");
		rootView = View.inflate(context, R.layout.tv_frame, null);
		ListView listView  = (ListView) rootView.findViewById(R.id.lv_tv_list);
		if (channels!=null) {
			listView.setAdapter(new TvListAdapter(context, channels));	
		}
		
		// The tap listener is attached even without an adapter, but with no rows it never fires.
		listView.setOnItemClickListener(new TvItemClickListener(this));
		return rootView;
		
		
	}

	@Override
	public void loadChannels() {
		channels = ChannelManager.getInstance().getChannels();
		DebugLog.log("TV获取到了数据"+channels.size());
	}
}
