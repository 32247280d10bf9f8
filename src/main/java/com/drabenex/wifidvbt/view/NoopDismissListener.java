/*
 * A popup dismiss listener whose onDismiss does nothing; EpgDescriptionPopup installs it.
 */
package com.drabenex.wifidvbt.view;

import android.widget.PopupWindow;

class NoopDismissListener implements PopupWindow.OnDismissListener {
	 @Override
	    public void onDismiss() {
	        // NOOP
	    }
	}
