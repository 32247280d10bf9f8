package com.drabenex.wifidvbt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts the channel scan for the tapped country: DvbSearchActivity gets its list position as
 * "country_index". The country list closes, so the scan screen returns to the main screen.
 */
class CountryItemClickListener implements AdapterView.OnItemClickListener {
	final CountryListActivity activity;

	CountryItemClickListener(CountryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, DvbSearchActivity.class);
		intent.putExtra("country_index", position);
		activity.startActivity(intent);
		activity.finish();
	}
}
