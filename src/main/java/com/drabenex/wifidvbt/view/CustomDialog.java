package com.drabenex.wifidvbt.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that UpdateDialogBuilder fills with its own layout, in the given theme.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Whether Back or a touch outside cancels the dialog.
	 */
	public void applyCancelable(boolean cancelable) {
		setCancelable(cancelable);
	}
}
