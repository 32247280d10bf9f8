/*
 * Turns a click on the confirm button view into a call to the builder's positiveListener, passing
 * the dialog and BUTTON_POSITIVE.
 */
package com.drabenex.wifidvbt.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

	final UpdateDialogBuilder builder;
	private final CustomDialog dialog;

	PositiveClickListener(UpdateDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
