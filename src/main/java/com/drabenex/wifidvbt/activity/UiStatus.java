package com.drabenex.wifidvbt.activity;

/**
 * What ServicePlayActivity shows over the video: nothing, the title and control bars, the channel
 * list, or a settings popup.
 */
enum UiStatus {
	UI_STATUS_IDLE,
	UI_STATUS_MAIN_MENU,
	UI_STATUS_CHANNEL_LIST,
	UI_STATUS_SUB_MENU
}
