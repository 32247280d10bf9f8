package com.drabenex.wifidvbt.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ServicePlayActivity's handler on its background thread: the player work that may block.
 */
class PlayerHandler extends Handler {
	/** Longest wait for the player to report that it has stopped. */
	private static final long STOP_WAIT_MS = 2000;

	final ServicePlayActivity activity;

	PlayerHandler(ServicePlayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ServicePlayActivity.MSG_PLAY_SERVICE:
			activity.playService();
			break;
		case ServicePlayActivity.MSG_START_VIDEO:
			activity.startVideo();
			break;
		case ServicePlayActivity.MSG_STOP_PLAYBACK:
			// onCompletion or onError sets the status to idle and then notifies playerLock.
			synchronized (activity.playerLock) {
				if (activity.playerStatus != PlayerStatus.PLAYER_IDLE) {
					activity.videoView.stopPlayback();
					if (activity.playerStatus != PlayerStatus.PLAYER_IDLE) {
						try {
							activity.playerLock.wait(STOP_WAIT_MS);
						} catch (InterruptedException e) {
							Thread.currentThread().interrupt();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
