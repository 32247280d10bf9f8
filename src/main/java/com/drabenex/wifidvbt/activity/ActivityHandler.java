package com.drabenex.wifidvbt.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.player.HintType;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.view.TextToast;

/**
 * ServicePlayActivity's handler on the main looper: it applies the decoder and audio track
 * choices, shows the signal hints and hides the controls.
 */
class ActivityHandler extends Handler {
	final ServicePlayActivity activity;

	ActivityHandler(ServicePlayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case ServicePlayActivity.MSG_SET_DECODE_TYPE:
			// The decoder is chosen when the player starts, so a running player restarts with it.
			DecodeSettings.setDecodeType(activity, activity.decodeType);
			activity.videoView.setDecodeMode(activity.decodeType);
			if (activity.playerStatus != PlayerStatus.PLAYER_IDLE) {
				activity.playerHandler.sendEmptyMessage(ServicePlayActivity.MSG_STOP_PLAYBACK);
				activity.playerHandler.sendEmptyMessage(ServicePlayActivity.MSG_START_VIDEO);
			}
			break;
		case ServicePlayActivity.MSG_SET_AUDIO_TRACK:
			activity.dvb.switchCurrentAudio(msg.arg1);
			// The settings show the track of ChannelManager's channel, so it follows the switch.
			ChannelManager.getInstance().getServiceInfo(activity.currentServiceIndex).curAudioIndex = msg.arg1;
			break;
		case ServicePlayActivity.MSG_SHOW_NO_SIGNAL:
			// arg1 is the message to show.
			TextToast.createText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
			break;
		case ServicePlayActivity.MSG_SHOW_HINT:
			// The video is hidden behind the hint: arg1 = 1 for a scrambled service, 0 for no signal.
			activity.showHint(msg.arg1 == 1 ? HintType.ENCRIPTION : HintType.NO_SIGNAL);
			break;
		case ServicePlayActivity.MSG_SIGNAL_OK:
			activity.dismissHint();
			break;
		case ServicePlayActivity.MSG_PLAYER_PREPARED:
			activity.updateChannelInfo();
			break;
		case ServicePlayActivity.MSG_HIDE_CONTROLS:
			activity.setUiStatus(UiStatus.UI_STATUS_IDLE);
			break;
		default:
			break;
		}
	}
}
