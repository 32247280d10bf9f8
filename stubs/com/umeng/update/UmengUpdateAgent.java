// Stand-in for the Umeng update SDK's agent, whose update server can't be had. update() compares
// the app's own versionCode with the release described in a properties file (versionCode,
// versionName, updateLog): the file named by the system property "umeng.release.file", or else
// the classpath resource /umeng-release.properties. It answers on the main looper, as the SDK
// does: Yes with the release when it is newer, No otherwise.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class UmengUpdateAgent {
	private static final String TAG = "UmengUpdateAgent";
	private static final String RELEASE_FILE_PROPERTY = "umeng.release.file";
	private static final String RELEASE_RESOURCE = "/umeng-release.properties";

	private static UmengUpdateListener listener;

	/** The stand-in has no dialog of its own; the listener always gets the answer. */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				check(context);
			}
		});
	}

	private static void check(Context context) {
		Properties release = readRelease();
		int status = UpdateStatus.No;
		UpdateResponse response = null;
		if (release != null && Integer.parseInt(release.getProperty("versionCode", "0").trim()) > installedVersionCode(context)) {
			status = UpdateStatus.Yes;
			response = new UpdateResponse(release.getProperty("versionName", ""), release.getProperty("updateLog", ""));
		}
		if (listener != null)
			listener.onUpdateReturned(status, response);
	}

	private static int installedVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** Null when no release is described. */
	private static Properties readRelease() {
		String file = System.getProperty(RELEASE_FILE_PROPERTY);
		try (InputStream in = file != null ? new FileInputStream(file) : UmengUpdateAgent.class.getResourceAsStream(RELEASE_RESOURCE)) {
			if (in == null)
				return null;
			Properties release = new Properties();
			release.load(in);
			return release;
		} catch (IOException e) {
			Log.w(TAG, "no release: " + e);
			return null;
		}
	}
}
