/*
 * Plays a DVB service full screen. onCreate copies the service list and selected index, connects
 * the BVideoView callbacks and the overlay views, and starts a background HandlerThread whose
 * handler takes play, start and stop requests. onResume posts MSG_PLAY_SERVICE there. playService
 * tunes dvb and, on its first run, posts MSG_START_VIDEO. startVideo points the player at the
 * "ts0" path under the files directory. onDvbEvent turns tuner events into delayed uiHandler
 * messages for the no-signal toast and hint, or into player-thread requests. Player callbacks
 * update playerStatus and wake waiters on playerLock, and taps move setUiStatus between overlay
 * states under a 5000 ms hide timer.
 */
package com.drabenex.wifidvbt.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eltavan.dvb.DVBEvent;
import com.baidu.cyberplayer.core.BVideoView;
import com.baidu.cyberplayer.core.BVideoView.OnCompletionListener;
import com.baidu.cyberplayer.core.BVideoView.OnErrorListener;
import com.baidu.cyberplayer.core.BVideoView.OnInfoListener;
import com.baidu.cyberplayer.core.BVideoView.OnPlayingBufferCacheListener;
import com.baidu.cyberplayer.core.BVideoView.OnPreparedListener;
import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.util.FontManager;
import com.drabenex.wifidvbt.model.ServiceInfo;
import com.drabenex.wifidvbt.player.HintType;
import com.drabenex.wifidvbt.player.PlayerController;
import com.drabenex.wifidvbt.player.PlayerHintPopup;
import com.drabenex.wifidvbt.player.SettingsCallback;
import com.drabenex.wifidvbt.tv.TvListAdapter;
import com.drabenex.wifidvbt.view.TextToast;

import java.util.ArrayList;
import java.util.List;

public class ServicePlayActivity extends BaseActivity implements OnCompletionListener, OnErrorListener, OnInfoListener, OnPlayingBufferCacheListener, OnPreparedListener, SettingsCallback {
	/**
	 * Codes for two queues: 0, 1, 4, 5, 6, 2001 and 2002 are posted to uiHandler, while 3, 1000
	 * and 1001 go to playerHandler.
	 */
	static final int MSG_PLAYER_PREPARED = 2001;
	static final int MSG_HIDE_CONTROLS = 2002;
	static final int MSG_SET_DECODE_TYPE = 0;
	static final int MSG_SET_AUDIO_TRACK = 1;
	static final int MSG_STOP_PLAYBACK = 3;
	static final int MSG_SHOW_NO_SIGNAL = 4;
	static final int MSG_SHOW_HINT = 5;
	static final int MSG_SIGNAL_OK = 6;
	static final int MSG_PLAY_SERVICE = 1000;
	static final int MSG_START_VIDEO = 1001;

	private static final int SCREEN_TYPE_DEFAULT = 0;
	private static final int SCREEN_TYPE_FULL = 1;
	public static final String EXTRA_SELECTED_INDEX = "selected_index";
	/**
	 * HIDE_DELAY_MS also serves as the delay before the first no-signal warning in onDvbEvent. The
	 * 1000 ms values debounce settings changes, delay later warnings and set the first playService
	 * wait.
	 */
	private static final int HIDE_DELAY_MS = 5000;
	private static final int DELAY_SIGNAL_MS = 1000;
	private static final int DELAY_SWITCH_MS = 1000;
	private static final int TAP_TIMEOUT_MS = 400;
	private static final int DELAY_SLEEP_MS = 1000;

	private static final String TAG = "ServicePlayActivity";

	/**
	 * Both sizes are 20971520 bytes (20 * 1024 * 1024), so applyCacheBufferSize gives buffer types
	 * 0 and 1 the same cache.
	 */
	private static final int CACHE_BUFFER_SIZE = 20971520;
	private static final int CACHE_BUFFER_SIZE_ALT = 20971520; // 20MB

	private String apiKey = "YOUR_BAIDU_ACCESS_KEY";
	/**
	 * Null until the first playback builds the files-dir path; playService and startVideo use an
	 * empty value as the cue to run one-time player setup.
	 */
	private String serviceFile = null;

	private ImageButton screenButton = null;
	private ImageButton settingButton = null;
	private ImageButton channelButton = null;
	private ImageButton backButton = null;
	private ImageView noSignalView = null;
	private LinearLayout controlBarLayout = null;
	private LinearLayout titleBarLayout = null;
	PlayerController controlPanel;
	private PlayerHintPopup hintPopup;
	private ListView channelListView = null;
	private List serviceList;
	private TextView channelNameView = null;
	private TextView eventNameView = null;
	private Animation topInAnimation;
	private Animation leftInAnimation;
	private Animation bottomInAnimation;
	private Animation topOutAnimation;
	private Animation leftOutAnimation;
	private Animation bottomOutAnimation;
	/**
	 * Index used with both ChannelManager and the local serviceList copy; it comes from the intent
	 * extra and is read by playService, startVideo, updateChannelInfo and the scrambled-event
	 * branch.
	 */
	int currentServiceIndex = 0;
	private int screenType = SCREEN_TYPE_DEFAULT;
	/**
	 * Starts at 1 and is refreshed from ServiceInfo in startVideo. The audio/video-missing event
	 * schedules its warnings only while this equals 1.
	 */
	private int serviceType = 1;
	/**
	 * Set by the first no-signal event and cleared nowhere in this class; once true, later
	 * no-signal warnings wait DELAY_SIGNAL_MS instead of HIDE_DELAY_MS.
	 */
	private boolean signalLost = false;
	private boolean signalAvailable = false;
	/**
	 * Reset in onCreate and cleared by the first playService call, which is the only call that
	 * waits and posts MSG_START_VIDEO.
	 */
	private boolean firstPlay = true;

	PlayerHandler playerHandler;
	private HandlerThread playerThread;

	/**
	 * Time of the last ACTION_DOWN; onTouchEvent compares it with TAP_TIMEOUT_MS.
	 */
	private long lastTouchTime;
	private static final int TYPE_TV = 0;
	private static final int TYPE_RADIO = 1;
	private static final int TYPE_DATA = 2;

	UiStatus uiStatus = UiStatus.UI_STATUS_MAIN_MENU;
	PlayerStatus playerStatus = PlayerStatus.PLAYER_IDLE; // this
	// variable
	// is used
	// to
	// denote
	// the
	// status
	// of
	// player

	// UI Elements
	BVideoView videoView = null;

	/**
	 * Monitor that onCompletion and onError notify, so a thread waiting for the player to stop can
	 * continue; notify wakes at most one waiter.
	 */
	final Object playerLock = new Object();
	private PowerManager.WakeLock wakeLock = null;

	/**
	 * Holds 1 until onCreate loads the saved value from DecodeSettings. The one-time setup in
	 * playService or startVideo passes it to setDecodeMode.
	 */
	int decodeType = 1;
	Handler uiHandler = new ActivityHandler(this);
	/**
	 * True between onPause and onResume. startVideo does nothing while it is set, so a start
	 * request that arrives after pausing leaves the player stopped.
	 */
	private boolean paused = false;

	/**
	 * Overlay visibility changes only when the state really changes; passing the current state
	 * does nothing, so the hide timer is not restarted. Example: MAIN_MENU to CHANNEL_LIST hides
	 * both bars, makes the channel button INVISIBLE, slides the list in and restarts the 5000 ms
	 * timer. IDLE and SUB_MENU start no timer. SUB_MENU sets the button to GONE, so it frees its
	 * layout space, while IDLE keeps that space by using INVISIBLE.
	 */
	void setUiStatus(UiStatus status) {
		if (uiStatus != status) {
			if (status == UiStatus.UI_STATUS_IDLE) {
				hideControlBar();
				hideTitleBar();
				setChannelButtonVisibility(View.INVISIBLE);
				setChannelListVisibility(View.GONE);
			} else if (status == UiStatus.UI_STATUS_MAIN_MENU) {
				showControlBar();
				showTitleBar();
				showChannelButton();
				setChannelListVisibility(View.GONE);
				resetHideTimer(); // 5s to invisible controls
			} else if (status == UiStatus.UI_STATUS_CHANNEL_LIST) {
				hideControlBar();
				hideTitleBar();
				setChannelButtonVisibility(View.INVISIBLE);
				showChannelList();
				resetHideTimer(); // 5s to hide channellist
			} else if (status == UiStatus.UI_STATUS_SUB_MENU) {
				hideControlBar();
				hideTitleBar();
				setChannelButtonVisibility(View.GONE);
				setChannelListVisibility(View.GONE);
			}
			uiStatus = status;
		}
	}

	/**
	 * The popup is created on first use and reused afterwards. Each call sets the hint type and
	 * shows it centred over the decor view.
	 */
	void showHint(HintType hint) {
		if (hintPopup == null) {
			hintPopup = new PlayerHintPopup(this);
		}
		hintPopup.showHint(hint);
		hintPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	/**
	 * Must run before initViews, because it creates serviceList. initChannelListView then clears
	 * and refills that list, so it ends up holding a single copy of ChannelManager's services. A
	 * missing EXTRA_SELECTED_INDEX key reads as 0.
	 */
	private void initServiceData() {
		serviceList = new ArrayList();
		Bundle mBundle = getIntent().getExtras();
		currentServiceIndex = mBundle.getInt(EXTRA_SELECTED_INDEX);
		serviceList.addAll(ChannelManager.getInstance().getServiceList());
		AppLog.info(TAG, "mCurPlayServiceIndex = " + currentServiceIndex + ", mServiceFile =" + serviceFile);
	}

	/**
	 * Any bufferType other than 0 or 1 keeps the size that initViews set.
	 */
	private void applyCacheBufferSize(int bufferType) {
		if (1 == bufferType) {
			videoView.setCacheBufferSize(CACHE_BUFFER_SIZE_ALT);
		} else if (0 == bufferType) {
			videoView.setCacheBufferSize(CACHE_BUFFER_SIZE);
		}
	}

	/**
	 * Views must be found before initListeners, which dereferences each of them. The controlPanel
	 * gets this activity as its SettingsCallback, so the decode, audio and subtitle choices come
	 * back to the on*Selected methods below. The player reports prepared, completion, error and
	 * info events to this activity.
	 */
	private void initViews() {
		controlPanel = new PlayerController(this);
		controlPanel.setAnchorView(getWindow().getDecorView());
		controlPanel.setSettingsCallback(this);
		controlPanel.setDismissListener(new SettingsDismissListener(this));

		noSignalView = (ImageView) findViewById(R.id.iv_nosignal);
		screenButton = (ImageButton) findViewById(R.id.screen_btn);
		settingButton = (ImageButton) findViewById(R.id.setting_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		channelButton = (ImageButton) findViewById(R.id.channel_btn);
		channelNameView = (TextView) findViewById(R.id.channel_name);
		eventNameView = (TextView) findViewById(R.id.event_name);
		controlBarLayout = (LinearLayout) findViewById(R.id.controlbar);
		titleBarLayout = (LinearLayout) findViewById(R.id.titlebar);
		channelListView = (ListView) findViewById(R.id.channel_lv);
		channelListView.setVisibility(View.GONE);
		initChannelListView();
		// set listeners
		initListeners();
		BVideoView.setAK(apiKey);
		videoView = (BVideoView) findViewById(R.id.video_view);
		// 设置PrepareListener
		videoView.setOnPreparedListener(this);
		// 设置CompletionListener
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnInfoListener(this);
		// Starting size only; the first playback may replace it through applyCacheBufferSize with
		// the service's buffer type.
		videoView.setCacheBufferSize(CACHE_BUFFER_SIZE);

		initFonts();

	}

	/**
	 * Called only to hide the button, with INVISIBLE or GONE. A button that is already hidden just
	 * takes the new visibility. A visible one is switched first and then given the left-out slide,
	 * which keeps it drawn until the animation ends.
	 */
	private void setChannelButtonVisibility(int visibility) {
		if (channelButton.getVisibility() != View.VISIBLE) {
			channelButton.setVisibility(visibility);
		} else {
			loadHideAnimations();
			if (channelButton.getAnimation() != null) {
				channelButton.getAnimation().cancel();
				channelButton.clearAnimation();
			}
			channelButton.setVisibility(visibility);
			channelButton.startAnimation(leftOutAnimation);
		}
	}

	private void initFonts() {
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(channelNameView);
		FontManager.ROBOTO_LIGHT.apply(eventNameView);
	}

	/**
	 * Same pattern as setChannelButtonVisibility, applied to the list; every call passes GONE.
	 */
	private void setChannelListVisibility(int visibility) {
		if (channelListView.getVisibility() != View.VISIBLE) {
			channelListView.setVisibility(visibility);
		} else {
			loadHideAnimations();
			if (channelListView.getAnimation() != null) {
				channelListView.getAnimation().cancel();
				channelListView.clearAnimation();
			}
			channelListView.setVisibility(visibility);
			channelListView.startAnimation(leftOutAnimation);
		}
	}

	/**
	 * Rebuilds the list from ChannelManager, and also runs on each new-EIT event. A fresh
	 * TvListAdapter replaces the old one, and the selection returns to currentServiceIndex. Needs
	 * serviceList to exist already, as created by initServiceData.
	 */
	private void initChannelListView() {
		AppLog.debug(TAG, "initChannelListView");
		serviceList.clear();
		AppLog.debug(TAG, "mServiceList.size() == " + serviceList.size());
		if (ChannelManager.getInstance().getServiceList() != null)
			serviceList.addAll(ChannelManager.getInstance().getServiceList());
		if (serviceList != null)
			channelListView.setAdapter(new TvListAdapter(this, serviceList));
		channelListView.setSelection(currentServiceIndex);
	}

	/**
	 * Blocks whichever thread calls it; an interrupt only ends the wait early and is logged.
	 */
	private void sleepQuietly(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(new BackButtonListener(this));
		channelButton.setOnClickListener(new ChannelButtonListener(this));
		screenButton.setOnClickListener(new ScreenButtonListener(this));
		settingButton.setOnClickListener(new SettingButtonListener(this));
		channelListView.setOnItemClickListener(new ChannelItemClickListener(this));
		channelListView.setOnScrollListener(new ChannelScrollListener(this));
	}

	/**
	 * Removing the pending message first means only the latest call counts. Example: calls at t=0
	 * and t=3 s produce a single MSG_HIDE_CONTROLS at t=8 s, not at t=5 s.
	 */
	final void resetHideTimer() {
		if (uiHandler.hasMessages(MSG_HIDE_CONTROLS)) {
			uiHandler.removeMessages(MSG_HIDE_CONTROLS);
		}
		uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
	}

	/**
	 * Each slide animation is loaded once on first need and kept for later calls.
	 */
	private void loadShowAnimations() {
		if (topInAnimation == null) {
			topInAnimation = AnimationUtils.loadAnimation(this, R.anim.top_in);
		}
		if (leftInAnimation == null) {
			leftInAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);
		}
		if (bottomInAnimation == null) {
			bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		}
	}

	private void loadHideAnimations() {
		if (topOutAnimation == null) {
			topOutAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out);
		}
		if (leftOutAnimation == null) {
			leftOutAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
		}
		if (bottomOutAnimation == null) {
			bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
		}
	}

	/**
	 * Any half-finished slide is cancelled so it cannot finish over the new one; then the
	 * bottom-in slide starts and the bar becomes VISIBLE. A bar that is already visible is left
	 * alone, so repeated calls do not restart the slide.
	 */
	private void showControlBar() {
		if (controlBarLayout.getVisibility() != View.VISIBLE) {
			loadShowAnimations();
			if (controlBarLayout.getAnimation() != null) {
				controlBarLayout.getAnimation().cancel();
				controlBarLayout.clearAnimation();
			}
			controlBarLayout.startAnimation(bottomInAnimation);
			controlBarLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The order is reversed for hiding: the bar becomes INVISIBLE before the bottom-out slide
	 * starts, and the running animation keeps it drawn while it slides away.
	 */
	private void hideControlBar() {
		if (controlBarLayout.getVisibility() == View.VISIBLE) {
			loadHideAnimations();
			if (controlBarLayout.getAnimation() != null) {
				controlBarLayout.getAnimation().cancel();
				controlBarLayout.clearAnimation();
			}
			controlBarLayout.setVisibility(View.INVISIBLE);
			controlBarLayout.startAnimation(bottomOutAnimation);
		}
	}

	/**
	 * Left-in slide for the channel button; nothing happens when it is already visible.
	 */
	private void showChannelButton() {
		if (channelButton.getVisibility() != View.VISIBLE) {
			loadShowAnimations();
			if (channelButton.getAnimation() != null) {
				channelButton.getAnimation().cancel();
				channelButton.clearAnimation();
			}
			channelButton.startAnimation(leftInAnimation);
			channelButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Unlike the bars, the list is made VISIBLE before its left-in slide starts.
	 */
	private void showChannelList() {
		if (channelListView.getVisibility() != View.VISIBLE) {
			loadShowAnimations();
			if (channelListView.getAnimation() != null) {
				channelListView.getAnimation().cancel();
				channelListView.clearAnimation();
			}
			channelListView.setVisibility(View.VISIBLE);
			channelListView.startAnimation(leftInAnimation);
		}
	}

	/**
	 * Same pattern as showControlBar, using the top-in slide.
	 */
	private void showTitleBar() {
		if (titleBarLayout.getVisibility() != View.VISIBLE) {
			loadShowAnimations();
			if (titleBarLayout.getAnimation() != null) {
				titleBarLayout.getAnimation().cancel();
				titleBarLayout.clearAnimation();
			}
			titleBarLayout.startAnimation(topInAnimation);
			titleBarLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same pattern as hideControlBar, using the top-out slide.
	 */
	private void hideTitleBar() {
		if (titleBarLayout.getVisibility() == View.VISIBLE) {
			loadHideAnimations();
			if (titleBarLayout.getAnimation() != null) {
				titleBarLayout.getAnimation().cancel();
				titleBarLayout.clearAnimation();
			}
			titleBarLayout.setVisibility(View.INVISIBLE);
			titleBarLayout.startAnimation(topOutAnimation);
		}
	}

	/**
	 * Does nothing when the popup was never created or is already closed, so finish and onDestroy
	 * can both call it.
	 */
	final void dismissHint() {
		if (hintPopup != null && hintPopup.isShowing()) {
			hintPopup.dismiss();
		}
	}

	/**
	 * Tunes dvb to the current service and, on first use, sets up the player. The ServiceInfo
	 * comes from ChannelManager, so an index with no service returns before anything is stopped or
	 * tuned.
	 */
	final void playService() {
		ServiceInfo tmpServiceInfo = ChannelManager.getInstance().getServiceInfo(currentServiceIndex);
		if (tmpServiceInfo == null) {
			AppLog.debug(TAG, "playService: tmpServiceInfo = null");
			return;
		}
		// serviceFile is set only here and in startVideo, and never cleared. Decode mode,
		// cache size, path and PLAYER_PREPARING are therefore applied once per activity, on
		// whichever of the two runs first.
		if (TextUtils.isEmpty(serviceFile)) {
			serviceFile = getApplicationContext().getFilesDir().getPath() + "/ts0";
			videoView.setDecodeMode(decodeType);
			applyCacheBufferSize(tmpServiceInfo.bufferType);
			videoView.setVideoPath(serviceFile);
			videoView.showCacheInfo(true);
			playerStatus = PlayerStatus.PLAYER_PREPARING;
		}
		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}

		AppLog.debug(TAG, "baidu: playService: playByServiceNumber begin"); // 播放
		if (firstPlay) {
			firstPlay = false;
			sleepQuietly(DELAY_SLEEP_MS);
			// Runs only on the first call: it blocks the calling thread for DELAY_SLEEP_MS (1000
			// ms), then starts dvb and also posts MSG_START_VIDEO. Pending copies are removed
			// first, so at most one is queued. Later calls skip both the wait and the post.
			dvb.playByServiceNumber(tmpServiceInfo.serviceType, tmpServiceInfo.serviceNumber, false);
			playerHandler.removeMessages(MSG_START_VIDEO);
			playerHandler.sendEmptyMessage(MSG_START_VIDEO);
		} else {
			// Later calls only retune. In onDvbEvent, event 26 posts MSG_START_VIDEO after 100 ms.
			dvb.playByServiceNumber(tmpServiceInfo.serviceType, tmpServiceInfo.serviceNumber, false);
		}
		AppLog.debug(TAG, "baidu: playService: playByServiceNumber end"); // 播放
		// The URL is only logged; playback reads serviceFile in both playService and startVideo.
		String serviceURL = ChannelManager.getInstance().getServiceUrl(currentServiceIndex);
		if (!TextUtils.isEmpty(serviceURL)) {
			AppLog.debug(TAG, "serviceURL ==" + serviceURL);
		} else {
			AppLog.debug(TAG, "serviceURL is empty!");
		}
	}

	/**
	 * Starts the player on the fixed files-dir path. Unlike playService, it sets the path on every
	 * call and leaves playerStatus unchanged. It also records serviceType for onDvbEvent.
	 */
	final void startVideo() {
		if (!paused) {
			ServiceInfo tmpServiceInfo = ChannelManager.getInstance().getServiceInfo(currentServiceIndex);
			if (tmpServiceInfo == null) {
				AppLog.debug(TAG, "playService: tmpServiceInfo = null");
				return;
			}
			serviceType = tmpServiceInfo.serviceType;
			AppLog.debug(TAG, "playService: mCurPlayServiceIndex = " + currentServiceIndex + ", mCurServiceType = " + serviceType);
			AppLog.debug(TAG, "playService: tmpServiceInfo = " + tmpServiceInfo);
			// 开始准备播放
			AppLog.debug(TAG, "baidu: playService: baidu player start: mServiceFile = " + serviceFile);
			if (TextUtils.isEmpty(serviceFile)) {
				serviceFile = getApplicationContext().getFilesDir().getPath() + "/ts0";
				videoView.setDecodeMode(decodeType);
				applyCacheBufferSize(tmpServiceInfo.bufferType);
				videoView.showCacheInfo(true);
			}
			videoView.setVideoPath(serviceFile);
			videoView.start();
		}
	}

	/**
	 * Shows the service name from ChannelManager. The event line is cleared in both branches, and
	 * a missing service blanks both views.
	 */
	final void updateChannelInfo() {
		ServiceInfo tmpServiceInfo = ChannelManager.getInstance().getServiceInfo(currentServiceIndex);
		if (tmpServiceInfo == null) {
			channelNameView.setText("");
			eventNameView.setText("");
		} else {
			channelNameView.setText(tmpServiceInfo.name);
			eventNameView.setText("");
		}
	}

	/**
	 * Negative types are clamped to 0, and the player is called only when the type changes.
	 * Example: going from 0 to 1 sets scaling mode 2, and going back sets mode 1. Any other value
	 * is stored without a scaling call. Passing the current value returns after the log.
	 */
	public void setScreenType(int type) {
		if (type < 0) {
			AppLog.warn(TAG, "type must bigger than 0");
			type = 0;
		}
		AppLog.debug(TAG, "type == " + type + " mCurrentScreenType == " + screenType);
		if (screenType != type) {
			screenType = type;
			if (screenType == SCREEN_TYPE_DEFAULT) {
				videoView.setVideoScalingMode(1);
			} else if (SCREEN_TYPE_FULL == screenType) {
				videoView.setVideoScalingMode(2);
			}
		}
	}

	@Override
	protected void onDvbEvent(com.eltavan.dvb.DVBClient client, DVBEvent evt) {
		super.onDvbEvent(client, evt);
		AppLog.debug(TAG, "handlerDVBClientEvent: type = " + evt.type + " ,value = " + evt.value + " ,msg = " + evt.message);
		if (dvb.isTimeShiftMode() || dvb.isPvrAvailable()) {
			return;
		}
		switch (evt.type) {
		case 20:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_AVDATA_MISSING");
			// Applies only while serviceType is 1; other service types get no warning for missing
			// data.
			if (1 == serviceType) {
				if (uiHandler.hasMessages(MSG_SHOW_NO_SIGNAL)) {
					uiHandler.removeMessages(MSG_SHOW_NO_SIGNAL);
				}
				// The toast (arg1 = message string) is queued before the hint (arg1 = 0), both after
				// DELAY_SIGNAL_MS. Removing pending copies first keeps repeated events from
				// stacking, so at most one of each is pending.
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_NO_SIGNAL, R.string.invalid_signal, 0, null), DELAY_SIGNAL_MS);
				if (uiHandler.hasMessages(MSG_SHOW_HINT)) {
					uiHandler.removeMessages(MSG_SHOW_HINT);
				}
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_HINT, 0, 0, null), DELAY_SIGNAL_MS);
			}
			break;
		case 21:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_AVDATA_RESUME");
			// Cancels the pending toast but not a pending hint; event 81 cancels both.
			if (uiHandler.hasMessages(MSG_SHOW_NO_SIGNAL)) {
				uiHandler.removeMessages(MSG_SHOW_NO_SIGNAL);
			}
			uiHandler.sendEmptyMessage(MSG_SIGNAL_OK);
			signalAvailable = true;
			break;
		case 22:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_AVDATA_SCAMBLED");
			dvb.clearVideoBuffer();
			signalAvailable = false;
			// The message must be non-null and the index inside the local serviceList, which
			// guards the get below. This branch reads the local copy rather than ChannelManager.
			if (evt.message != null) {
				if (serviceList.size() > currentServiceIndex) {
					ServiceInfo tmpServiceInfo = (ServiceInfo) serviceList.get(currentServiceIndex);
					if (tmpServiceInfo != null) {
						// With scrambled == 1, the toast shows at once and the scrambled hint
						// (arg1 = 1) follows after 1000 ms. Any other value gets the same
						// no-signal pair as event 20.
						if (1 == tmpServiceInfo.scrambled) {
							TextToast.createText(this, R.string.scramble_alter, Toast.LENGTH_SHORT).show();
							if (uiHandler.hasMessages(MSG_SHOW_HINT)) {
								uiHandler.removeMessages(MSG_SHOW_HINT);
							}
							uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_HINT, 1, 0, null), DELAY_SIGNAL_MS);
						} else {
							if (uiHandler.hasMessages(MSG_SHOW_NO_SIGNAL)) {
								uiHandler.removeMessages(MSG_SHOW_NO_SIGNAL);
							}
							uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_NO_SIGNAL, R.string.invalid_signal, 0, null), DELAY_SIGNAL_MS);
							if (uiHandler.hasMessages(MSG_SHOW_HINT)) {
								uiHandler.removeMessages(MSG_SHOW_HINT);
							}
							uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_HINT, 0, 0, null), DELAY_SIGNAL_MS);
						}
					}
				}
			}
			break;
		case 23:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_BLOCKED mDvbClient.isBlocked() = " + dvb.isBlocked());
			if (!dvb.isBlocked()) {
				AppLog.debug(TAG, "DVBClient not Blocked");
			}
			break;
		// Loss of the front end closes the screen, and finish also closes the control panel and
		// the hint.
		case EVENT_FEND_DISCONNECTED:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_FEND_DISCONNECTED");
			finish();
			break;
		case 82:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_FEND_ROTOR_MOVING");
			break;
		case 83:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_FEND_ROTOR_STOP");
			break;
		case 103:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_NEW_NIT");
			break;
		case 104:
			AppLog.debug(TAG, "EVENT_NEW_UPDATE_PROGRAM");
			break;
		case 105:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_NEW_UPDATE_TELETEXT_SUBTITLE");
			break;
		case 80:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_NO_SIGNAL");
			dvb.clearVideoBuffer();
			if (uiHandler.hasMessages(MSG_SHOW_NO_SIGNAL)) {
				uiHandler.removeMessages(MSG_SHOW_NO_SIGNAL);
			}
			// Example: the first no-signal event queues the toast and hint for 5000 ms. Because
			// signalLost is then true, each later one waits 1000 ms. An event 81 within those 5000
			// ms cancels both before they appear.
			if (signalLost) {
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_NO_SIGNAL, R.string.invalid_signal, 0, null), DELAY_SIGNAL_MS);
			} else {
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_NO_SIGNAL, R.string.invalid_signal, 0, null), HIDE_DELAY_MS);
			}
			if (uiHandler.hasMessages(MSG_SHOW_HINT)) {
				uiHandler.removeMessages(MSG_SHOW_HINT);
			}
			if (signalLost) {
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_HINT, 0, 0, null), DELAY_SIGNAL_MS);
			} else {
				uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SHOW_HINT, 0, 0, null), HIDE_DELAY_MS);
			}
			signalLost = true;
			break;
		case 26:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_PLAY_FINSIH");
			// Drops any pending start and queues a single one 100 ms later, so a burst of this
			// event leads to one start request.
			playerHandler.removeMessages(MSG_START_VIDEO);
			playerHandler.sendEmptyMessageDelayed(MSG_START_VIDEO, 100);
			break;
		case 81:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_SIGNAL_OK");
			if (uiHandler.hasMessages(MSG_SHOW_NO_SIGNAL)) {
				uiHandler.removeMessages(MSG_SHOW_NO_SIGNAL);
			}
			if (uiHandler.hasMessages(MSG_SHOW_HINT)) {
				uiHandler.removeMessages(MSG_SHOW_HINT);
			}
			uiHandler.sendEmptyMessage(MSG_SIGNAL_OK);
			signalAvailable = true;
			break;
		case 25:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_STOP_PLAY_FINSIH");
			// The stop request goes straight to the player thread, without the 1000 ms delay used
			// for Back and Home.
			playerHandler.sendEmptyMessage(MSG_STOP_PLAYBACK);
			break;
		case 70:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_TELETEXT_UPDATE");
			break;
		case 90:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_TIMER_NEW_PLAY");
			break;
		case 91:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_TIMER_PLAY_START");
			break;
		case 117:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_TIMESHIFT_TO_REC_OK");
			break;
		case 100:
			AppLog.debug(TAG,"tangwei EVENT_NEW_EIT msg:" + evt.message + "   e_id:" + evt.eventId + "   type:" + evt.type + "    value:" + evt.value + "   evt.describeContents:"+ evt.describeContents() + "   service_id:" + evt.serviceId);
			// New EIT data rebuilds the channel list adapter, which also moves the selection back
			// to currentServiceIndex.
			initChannelListView();
			break;
		case 52:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_RECORDING_END");
			break;
		case 53:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_RECORDING_ERROR");
			switch (evt.value) {
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			}
			break;
		case 50:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_RECORDING_NOTIFY");
			break;
		case 51:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_RECORDING_START");
			break;
		case 54:
			AppLog.debug(TAG, "handleDVBClientEvent: EVENT_IS_RECORDING");
			break;
		}
	}

	/**
	 * Debounced: only a real change is stored, and the message fires 1000 ms after the last
	 * change. Example: switching 1 to 0 and then 0 to 1 within a second leaves one message, and
	 * the field already holds 1 when it fires. This method does not write the value to
	 * DecodeSettings.
	 */
	public void setDecodeType(int decodeType) {
		if (this.decodeType != decodeType) {
			this.decodeType = decodeType;
			if (uiHandler.hasMessages(MSG_SET_DECODE_TYPE)) {
				uiHandler.removeMessages(MSG_SET_DECODE_TYPE);
			}
			uiHandler.sendEmptyMessageDelayed(MSG_SET_DECODE_TYPE, DELAY_SWITCH_MS);
		}
	}

	@Override
	public void onVideoDecodeSelected(int decodeType) {
		AppLog.debug(TAG, "changeDecode() decodeType == " + decodeType);
		setDecodeType(decodeType);
	}

	public int getScreenType() {
		return screenType;
	}

	@Override
	public void onAudioTrackSelected(int index) {
		AppLog.debug(TAG, "changeAudioTrack() index == " + index);
		if (uiHandler != null) {
			if (uiHandler.hasMessages(MSG_SET_AUDIO_TRACK)) {
				uiHandler.removeMessages(MSG_SET_AUDIO_TRACK);
			}
			uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_SET_AUDIO_TRACK, index, 0), DELAY_SWITCH_MS);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Home on key-down queues one stop request for 1000 ms later; the event still goes on to
		// the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (KeyEvent.KEYCODE_HOME == event.getKeyCode()) {
				AppLog.debug(TAG, "KEYCODE_HOME");
				if (playerHandler.hasMessages(MSG_STOP_PLAYBACK)) {
					playerHandler.removeMessages(MSG_STOP_PLAYBACK);
				}
				playerHandler.sendEmptyMessageDelayed(MSG_STOP_PLAYBACK, DELAY_SWITCH_MS);
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public int getCurrentServiceIndex() {
		return currentServiceIndex;
	}

	@Override
	public void onSubtitleSelected(int index) {
		AppLog.debug(TAG, "changeSubtitle() index == " + index);
	}

	@Override
	public void finish() {
		AppLog.debug(TAG, "finish()");
		if (controlPanel != null) {
			controlPanel.hideAll();
			controlPanel.release();
			controlPanel = null;
		}
		dismissHint();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		if (playerHandler.hasMessages(MSG_STOP_PLAYBACK)) {
			playerHandler.removeMessages(MSG_STOP_PLAYBACK);
		}
		playerHandler.sendEmptyMessageDelayed(MSG_STOP_PLAYBACK, DELAY_SWITCH_MS);
		super.onBackPressed();
	}

	@Override
	public void onCompletion() {
		AppLog.debug(TAG, "baidu: onCompletion 1");
		playerStatus = PlayerStatus.PLAYER_IDLE;
		uiHandler.removeMessages(MSG_PLAYER_PREPARED);
		AppLog.debug(TAG, "baidu: onCompletion 2");
		setScreenType(screenType);
		AppLog.debug(TAG, "baidu: onCompletion 3");
		synchronized (playerLock) {
			playerLock.notify();
		}
		AppLog.debug(TAG, "baidu: onCompletion 4");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 2004: TYPE_KEYGUARD window type
		getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD);

		setContentView(R.layout.activity_service_play);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen lit while held, and ON_AFTER_RELEASE resets the
		// user-activity timer on release. It is acquired in onResume and released in onPause.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
		decodeType = DecodeSettings.getDecodeType(this);
		DecodeSettings.setDecodeType(this, decodeType);
		initServiceData();
		initViews();
		uiStatus = UiStatus.UI_STATUS_MAIN_MENU;
		// Background-priority thread whose looper backs playerHandler; onDestroy quits it.
		playerThread = new HandlerThread("event handler thread", Process.THREAD_PRIORITY_BACKGROUND);
		playerThread.start();
		playerHandler = new PlayerHandler(this, playerThread.getLooper());
		firstPlay = true;
	}

	@Override
	protected void onDestroy() {
		if (controlPanel != null) {
			controlPanel.hideAll();
			controlPanel.release();
			controlPanel = null;
		}
		dismissHint();
		AppLog.debug(TAG, "onDestroy 1");
		super.onDestroy();
		AppLog.debug(TAG, "onDestroy 2");
		playerThread.quit();
		AppLog.debug(TAG, "onDestroy 3");
	}

	@Override
	public boolean onError(int what, int extra) {
		AppLog.debug(TAG, "baidu: onError: what = " + what + " .extra = " + extra);
		switch (what) {
		case 302:
			AppLog.debug(TAG, "MEDIA_ERROR_INVALID_INPUTFILE == 302");
			break;
		case 303:
			AppLog.debug(TAG, "MEDIA_ERROR_NO_SUPPORTED_CODEC == 303");
			break;
		case 304:
			AppLog.debug(TAG, "MEDIA_ERROR_DISPLAY == 304");
			break;
		case 305:
			AppLog.debug(TAG, "MEDIA_ERROR_EIO == 305");
			break;
		case 513:
			AppLog.debug(TAG, "MEDIA_ERROR_UAS_ERRORPARAM == 513");
			break;
		case 543:
			AppLog.debug(TAG, "MEDIA_ERROR_UAS_USER_NOT_EXIT == 543");
			break;
		case 546:
			AppLog.debug(TAG, "MEDIA_ERROR_UAS_ERR_USER_SIGN == 546");
			break;
		case 1:
			AppLog.debug(TAG, "MEDIA_ERROR_UNKNOWN == 1");
			break;
		case 100:
			AppLog.debug(TAG, "MEDIA_ERROR_SERVER_DIED == 100");
			break;
		case 200:
			AppLog.debug(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK == 200");
			break;
		case -1004:
			AppLog.debug(TAG, "MEDIA_ERROR_IO == -1004");
			break;
		case -1007:
			AppLog.debug(TAG, "MEDIA_ERROR_MALFORMED == -1007");
			break;
		case -1010:
			AppLog.debug(TAG, "MEDIA_ERROR_UNSUPPORTED == -1010");
			break;
		case -110:
			AppLog.debug(TAG, "MEDIA_ERROR_TIMED_OUT == -110");
			break;
		case -2000:
			AppLog.debug(TAG, "MEDIA_ERROR_MC_EXCEPTION == -2000");
			break;
		case -2001:
			AppLog.debug(TAG, "MEDIA_ERROR_MC_LOW_SYSTEM_VERSION == -2001");
			break;
		case -2002:
			AppLog.debug(TAG, "MEDIA_ERROR_MC_NOT_SUPPORT == -2002");
			break;
		}
		playerStatus = PlayerStatus.PLAYER_IDLE;
		uiHandler.removeMessages(MSG_PLAYER_PREPARED);
		synchronized (playerLock) {
			playerLock.notify();
		}
		return true;
	}

	@Override
	public boolean onInfo(int what, int extra) {
		AppLog.debug(TAG, "baidu: onInfo, what = " + what + " , extra = " + extra);
		switch (what) {
		case 1: /** 未知信息 */
			AppLog.debug(TAG, "MEDIA_INFO_UNKNOWN == 1");
			break;
		case 700: /** 视频帧渲染out信息 */
			AppLog.debug(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING == 700");
			break;
		case 701: /** 开始缓冲 */
			AppLog.debug(TAG, "MEDIA_INFO_BUFFERING_START == 701");
			break;
		case 702: /** 结束缓冲 */
			AppLog.debug(TAG, "MEDIA_INFO_BUFFERING_END == 702");
			break;
		case 800:/** 由于视频格式不支持，网络数据发生乱序信息 */
			AppLog.debug(TAG, "MEDIA_INFO_BAD_INTERLEAVING == 800");
			break;
		case 801: /** 不可调节播放进度信息 */
			AppLog.debug(TAG, "MEDIA_INFO_NOT_SEEKABLE == 801");
			break;
		case 802: /** MetaData更新*/
			AppLog.debug(TAG, "MEDIA_INFO_METADATA_UPDATE == 802");
			break;
		case 850: /** 视频质量信息*/
			AppLog.debug(TAG, "MEDIA_INFO_PLAYING_QUALITY == 850");
			break;
		case 851: /** 音视频同步信息*/
			AppLog.debug(TAG, "MEDIA_INFO_PLAYING_AVDIFFERENCE == 851");
			break;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		AppLog.debug(TAG, "onPause mPlayerStatus = " + playerStatus);
		// Playback is stopped only while preparing or prepared. dvb.stopPlaying() runs in every case.
		if (playerStatus == PlayerStatus.PLAYER_PREPARED || playerStatus == PlayerStatus.PLAYER_PREPARING) {
			AppLog.debug(TAG, "baidu: onPause stopPlayback begin");
			videoView.stopPlayback();
			AppLog.debug(TAG, "baidu: onPause stopPlayback end");
		}

		dvb.stopPlaying();
		AppLog.debug(TAG, "baidu: onPause  mDvbClient.stopPlaying() end ");
	}

	@Override
	public void onPlayingBufferCache(int position) {

	}

	@Override
	public void onPrepared() {
		AppLog.debug(TAG, "baidu: onPrepared");
		setScreenType(screenType);
		playerStatus = PlayerStatus.PLAYER_PREPARED;
		uiHandler.sendEmptyMessage(MSG_PLAYER_PREPARED);
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		AppLog.debug(TAG, "onResume");
		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		updateChannelInfo();
		playerHandler.sendEmptyMessage(MSG_PLAY_SERVICE);
		uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, HIDE_DELAY_MS);
	}

	@Override
	protected void onStop() {
		AppLog.debug(TAG, "onStop 1");
		super.onStop();
		AppLog.debug(TAG, "onStop 2");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchTime = System.currentTimeMillis();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (System.currentTimeMillis() - lastTouchTime < TAP_TIMEOUT_MS) {

				if (uiStatus == UiStatus.UI_STATUS_IDLE) {
					setUiStatus(UiStatus.UI_STATUS_MAIN_MENU);
				} else if (uiStatus == UiStatus.UI_STATUS_MAIN_MENU) {
					setUiStatus(UiStatus.UI_STATUS_IDLE);
				} else if (uiStatus == UiStatus.UI_STATUS_CHANNEL_LIST) {
					setUiStatus(UiStatus.UI_STATUS_IDLE);
				} else if (UiStatus.UI_STATUS_SUB_MENU == uiStatus) {
					setUiStatus(UiStatus.UI_STATUS_MAIN_MENU);
				}
			}
		}
		return true;
	}

}
