/*
 * Gives each screen that extends it a full-screen, untitled window, the shared DVBClient from
 * BaseApplication and an entry in the static activityStack list, then runs the initView and
 * initListener hooks. Each resume binds the client if it is not connected and registers a
 * DvbConnectionListener that posts DVB callbacks as messages to this activity's handler. onStop
 * stops playback when the foreground process is not one of three listed names. Static helpers
 * check for or finish listed activities by instance or by class.
 */
package com.drabenex.wifidvbt;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.eltavan.dvb.DVBClient;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends Activity {

	private static final String TAG = "BaseActivity";

    /**
     * Event codes compared against DVBEvent.type in onDvbEvent; these are a different number space
     * from the MSG_ codes below.
     */
    public static final int EVENT_FEND_CONNECTED = 118;
    public static final int EVENT_FEND_DISCONNECTED = 119;
    public static final int EVENT_WIFI_CONNECTED = 120;

	/**
	 * DvbConnectionListener sends MSG_DVB_CONNECTED with the DVBClient as obj and MSG_DVB_EVENT
	 * with a DvbEventHolder; MSG_DVB_DISCONNECTED stays private.
	 */
	public static final int MSG_DVB_CONNECTED = 122;
	private static final int MSG_DVB_DISCONNECTED = 	121;
	public static final int MSG_DVB_EVENT = 123;

    /**
     * Set in onCreate and used without null checks in onResume and onStop, so
     * BaseApplication.getDvb() must not return null.
     */
    public DVBClient dvb;
	/**
	 * Bound to the main looper, so posted DVB messages run on the UI thread; onDestroy drops any
	 * that are still queued.
	 */
	public Handler handler = new BaseActivityHandler(this, Looper.getMainLooper());
	/**
	 * Empty hooks for subclasses, run at the end of onCreate after the window flags, dvb and the
	 * list entry are set.
	 */
	protected void initView(){

	};

	protected void initListener(){

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.log("baseActivity,调用了    先设置了  没有标题  填充满屏幕");
		// A window feature must be requested before any content view is set; an initView override
		// that sets the layout works because this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dvb = BaseApplication.getDvb();
		System.out.println("BaseActivity");
		synchronized (activityStack) {
			activityStack.add(this);
		}
		initView();
		initListener();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Another activity may have resumed before this one is destroyed.
		if (currentActivity == this)
			currentActivity = null;
		handler.removeCallbacksAndMessages(null);
		synchronized (activityStack) {
			activityStack.remove(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		currentActivity = this;

		// Connects only when dvb.isConnected() is false. The listener below is still registered on every resume,
		// with a new instance each time.
		if (!dvb.isConnected()) {
			DebugLog.log("onResume: DVB not connect,connect now");
			dvb.bind();
		} else {
			DebugLog.log("onResume: DVB connect,do nothing");
		}

		dvb.setListener(new DvbConnectionListener(this));
	}

	public void onDvbConnected(DVBClient dvb) {
        DebugLog.log("onDVBConnected: enter");
    }

    /**
     * Only logs the three known event types; any other type falls through to the empty default.
     */
    protected void onDvbEvent(DVBClient dvb, com.eltavan.dvb.DVBEvent event) {
            switch (event.type) {
                case EVENT_FEND_CONNECTED:
                    AppLog.log(TAG, "EVENT_FEND_CONNECTED");
                    break;
                case EVENT_FEND_DISCONNECTED:
                    AppLog.log(TAG, "EVENT_FEND_DISCONNECTED");
                    break;
                case EVENT_WIFI_CONNECTED:
                    AppLog.log(TAG, "EVENT_WIFI_CONNECTED");
                    break;
			    default:
                    break;
		}
    }

	public static BaseActivity currentActivity;

	/**
	 * A null activity is ignored and an unlisted one is still finished. Its own onDestroy later
	 * calls remove again, which does nothing for an absent entry.
	 */
	public static void finishActivity(Activity activity) {
		if (null != activity) {
			if (activityStack.contains(activity)) {
				DebugLog.log("关闭了" + activity);
				activityStack.remove(activity);
			}
			activity.finish();
		}
	}

	public void finishAllActivities() {
		List<BaseActivity> snapshot;
		synchronized (activityStack) {
			snapshot = new ArrayList<>(activityStack);
		}
		// Looping over the copy keeps removals made in onDestroy from disturbing this iteration.
		for (BaseActivity baseActivity : snapshot) {
			baseActivity.finish();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		// The list holds only this app's own processes, in no set order: the top process is the
		// one in the foreground, and none once the app has left the screen.
		String topProcessName = "";
		for (RunningAppProcessInfo process : runningProcesses)
			if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
				topProcessName = process.processName;
		DebugLog.log("onStop: cur top process's name is " + topProcessName);
		// Only act when the foreground process is not the DVB service itself, which runs in
		// this app's process
		if (!topProcessName.equals(getPackageName()) && !topProcessName.equals("com.eltavan.dvb") && !topProcessName.equals(".amlogic.dvb.service")) {
			if (dvb.isConnected() && dvb.isPlaying()) {
					dvb.stopPlaying();
			}
		}
    }

	/**
	 * Matches the exact class with equals, so an instance of a subclass of clazz does not count.
	 */
	public static boolean isActivityOpened(Class clazz){
		 for (Activity activity : (List<Activity>) activityStack) {
				if (activity.getClass().equals(clazz)) {
					return true;
				}
		}			
		return false;
	}

	/**
	 * The loop keeps the last match, so with two open instances of clazz only the later-listed one
	 * is finished; with none, finishActivity gets null and does nothing.
	 */
	public static void finishActivityByClass(Class clazz){
	    Activity objActivity = null;
	    for (Activity activity : (List<Activity>) activityStack) {
	            if (activity.getClass().equals(clazz)) {
	            	objActivity = activity;
	         }
	    }
	    finishActivity(objActivity);
	}

	/**
	 * Raw list in creation order: onCreate appends, and onDestroy and finishActivity remove.
	 */
	public static List activityStack = new LinkedList();


}
