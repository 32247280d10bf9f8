package com.drabenex.wifidvbt;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a raw list of items; subclasses build the rows in getView. The list is kept,
 * not copied, and a null list shows no rows.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected List items;

	public BaseListAdapter(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
