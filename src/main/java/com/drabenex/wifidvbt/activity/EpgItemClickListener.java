/*
 * Opens the description popup for the tapped row, anchored at that row's view.
 */
package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.widget.AdapterView;

import com.drabenex.wifidvbt.model.Program;
import com.drabenex.wifidvbt.view.EpgDescriptionPopup;

/**
 * Shows the tapped event's name and description in the guide's description popup.
 */
class EpgItemClickListener implements AdapterView.OnItemClickListener {
	final EPGActivity activity;

	EpgItemClickListener(EPGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads from the list's adapter, so each item there must be a Program.
		Program program = (Program) parent.getItemAtPosition(position);
		EpgDescriptionPopup.showEpgDescription(activity, view, program.name, program.description,
				null);
	}
}
