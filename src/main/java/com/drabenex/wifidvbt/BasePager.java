package com.drabenex.wifidvbt;

import android.content.Context;
import android.view.View;

/**
 * One page of the main screen's pager: the adapter runs loadChannels, then createView, which
 * builds rootView.
 */
public abstract class BasePager {
	public Context context;
	public View rootView;

	public BasePager(Context context) {
		this.context = context;
	}

	public abstract View createView();

	public abstract void loadChannels();
}
