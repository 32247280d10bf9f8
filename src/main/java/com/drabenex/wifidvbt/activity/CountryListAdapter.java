/*
 * Builds each country row by reusing the recycled view or inflating a new one, then filling its
 * name field from the Country at that position. The row count comes from the list passed in.
 */
package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.wifidvbt.BaseListAdapter;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.Country;

import java.util.List;

/**
 * Rows of the country list: each shows the country's name.
 */
class CountryListAdapter extends BaseListAdapter {
	final CountryListActivity activity;

	CountryListAdapter(CountryListActivity activity, List countries) {
		super(countries);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(activity, R.layout.countrys_list_item, null);
		TextView name = (TextView) convertView.findViewById(R.id.tv_country_name);
		// Every item must be a Country, or this cast throws.
		name.setText(((Country) items.get(position)).getName());
		return convertView;
	}
}
