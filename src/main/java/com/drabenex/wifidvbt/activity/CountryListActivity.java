/*
 * Shows the countries from CountryRepository in a ListView whose item clicks go to
 * CountryItemClickListener; initView fills countries and initListener then builds the list from
 * it.
 */
package com.drabenex.wifidvbt.activity;

import android.widget.ListView;

import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.CountryRepository;

import java.util.List;

/**
 * 国家列表页面
 * 
 */
public class CountryListActivity extends BaseActivity {
	List countries;
	private ListView countryListView;

	@Override
	protected void initView() {
		countries = CountryRepository.getCountryList();
	}

	@Override
	protected void initListener() {
		setContentView(R.layout.activity_country_list);
		countryListView = (ListView) findViewById(R.id.lv_country_listview);
		// countries must already be set by initView here, or the adapter receives null.
		countryListView.setAdapter(new CountryListAdapter(this, countries));
		countryListView.setOnItemClickListener(new CountryItemClickListener(
				this));
	}
}
