package com.drabenex.wifidvbt.activity;

import android.widget.PopupWindow;

/**
 * Runs when the player's settings menu or settings list closes: from the sub menu, the title and
 * control bars come back, as a tap would bring them.
 */
class SettingsDismissListener implements PopupWindow.OnDismissListener {
	final ServicePlayActivity activity;

	SettingsDismissListener(ServicePlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		if (activity.uiStatus == UiStatus.UI_STATUS_SUB_MENU) {
			activity.setUiStatus(UiStatus.UI_STATUS_MAIN_MENU);
		}
	}
}
