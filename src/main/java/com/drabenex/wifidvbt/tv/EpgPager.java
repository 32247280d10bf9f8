package com.drabenex.wifidvbt.tv;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drabenex.wifidvbt.BasePager;
import com.drabenex.wifidvbt.activity.EPGActivity;
import com.drabenex.wifidvbt.util.IntentUtil;

/**
 * The EPG tab's page: a plain page that opens the programme guide (EPGActivity) when tapped.
 */
public class EpgPager extends BasePager implements View.OnClickListener {

	public EpgPager(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		TextView view = new TextView(context);
		view.setText("EPG");
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(this);
		rootView = view;
		return rootView;
	}

	/**
	 * Nothing to load: the guide reads the channels itself.
	 */
	@Override
	public void loadChannels() {
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(new Intent(context, EPGActivity.class));
	}
}
