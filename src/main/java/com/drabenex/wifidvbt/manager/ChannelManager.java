package com.drabenex.wifidvbt.manager;

import android.content.Context;
import android.database.Cursor;

import com.drabenex.wifidvbt.model.ServiceInfo;
import com.eltavan.dvb.DVBDataProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The channels the DVB service has stored, read from its database in the database's order (type,
 * then number). The lists and the player share this one list, so a row's position names the same
 * channel everywhere. Each read makes a new list; lists handed out earlier stay as they were.
 */
public class ChannelManager {
	private static final ChannelManager INSTANCE = new ChannelManager();

	private Context context;
	private List channels = new ArrayList();
	/** Audio track names by database id. */
	private Map audioTracks = new HashMap();

	private ChannelManager() {
	}

	public static ChannelManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads the channels from the database of the given context's app, which later refreshes use.
	 */
	public synchronized void loadChannels(Context context) {
		this.context = context.getApplicationContext();
		refreshChannels();
	}

	/**
	 * Reads the channels again; does nothing before the first loadChannels.
	 */
	public synchronized void refreshChannels() {
		if (context == null)
			return;
		List list = new ArrayList();
		Map tracks = new HashMap();
		Cursor cursor = DVBDataProvider.queryServices(context);
		try {
			while (cursor.moveToNext()) {
				ServiceInfo info = new ServiceInfo();
				info.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				info.serviceId = cursor.getInt(cursor.getColumnIndexOrThrow("service_id"));
				info.tsId = cursor.getInt(cursor.getColumnIndexOrThrow("ts_id"));
				info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				info.serviceType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
				info.serviceNumber = cursor.getInt(cursor.getColumnIndexOrThrow("number"));
				info.scrambled = cursor.getInt(cursor.getColumnIndexOrThrow("scrambled"));
				info.curAudioIndex = cursor.getInt(cursor.getColumnIndexOrThrow("cur_audio"));
				String audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"));
				tracks.put(info.id, audio == null || audio.length() == 0 ? new String[0] : audio.split(","));
				list.add(info);
			}
		} finally {
			cursor.close();
		}
		channels = list;
		audioTracks = tracks;
	}

	public synchronized int getChannelCount() {
		return channels.size();
	}

	public synchronized List getChannels() {
		return channels;
	}

	/**
	 * The channel's audio track names, in track order; empty when it has none.
	 */
	public synchronized String[] getAudioTrackNames(ServiceInfo info) {
		String[] names = (String[]) audioTracks.get(info.id);
		return names == null ? new String[0] : names;
	}

	public synchronized Collection getServiceList() {
		return channels;
	}

	/**
	 * The channel at that position, or null when there is none.
	 */
	public synchronized ServiceInfo getServiceInfo(int index) {
		if (index < 0 || index >= channels.size())
			return null;
		return (ServiceInfo) channels.get(index);
	}

	/**
	 * Where the DVB service writes the stream of the channel it plays: the file ts0 of the app's
	 * files; empty when there is no channel at that position.
	 */
	public synchronized String getServiceUrl(int index) {
		if (getServiceInfo(index) == null)
			return "";
		return new File(context.getFilesDir(), "ts0").getPath();
	}
}
