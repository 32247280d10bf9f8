/*
 * Turns a click on the cancel button view into a call to the builder's negativeListener, passing
 * the dialog and BUTTON_NEGATIVE.
 */
package com.drabenex.wifidvbt.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

	final UpdateDialogBuilder builder;
	private final CustomDialog dialog;

	NegativeClickListener(UpdateDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
