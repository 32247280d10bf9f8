package com.drabenex.wifidvbt.tv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drabenex.wifidvbt.BasePager;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.activity.CountryListActivity;
import com.drabenex.wifidvbt.util.IntentUtil;

/**
 * The Setting tab's page: its scan button (btn_scan) opens the country list for a new channel
 * scan.
 */
public class ChannelPage extends BasePager implements View.OnClickListener {

	public ChannelPage(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		rootView = View.inflate(context, R.layout.settings_pager_channel_scan, null);
		rootView.findViewById(R.id.btn_scan).setOnClickListener(this);
		return rootView;
	}

	/**
	 * Nothing to load: the page shows no channels.
	 */
	@Override
	public void loadChannels() {
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(new Intent(context, CountryListActivity.class));
	}
}
