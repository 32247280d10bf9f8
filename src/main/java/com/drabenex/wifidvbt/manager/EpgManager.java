package com.drabenex.wifidvbt.manager;

import android.content.Context;
import android.database.Cursor;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.model.Program;
import com.drabenex.wifidvbt.model.ServiceInfo;
import com.eltavan.dvb.DVBDataProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The programme guide, read from the DVB service's database. The guide has 21 pages: seven days
 * of three 8-hour pages (0-8, 8-16, 16-24 h), page 0 being the 8-hour block the clock is in now.
 */
public class EpgManager {
	private static final EpgManager INSTANCE = new EpgManager();
	private static final int PAGE_HOURS = 8;
	private static final int PAGES_PER_DAY = 24 / PAGE_HOURS;
	private static final int PAGE_COUNT = 21;

	/** Database id of the channel whose events getEvents reads; -1 for none. */
	private int channelDbId = -1;

	private EpgManager() {
	}

	public static EpgManager getInstance() {
		return INSTANCE;
	}

	/** Start of the page in local time. */
	private static Calendar pageStart(int page) {
		Calendar cal = Calendar.getInstance();
		int block = cal.get(Calendar.HOUR_OF_DAY) / PAGE_HOURS + page;
		cal.add(Calendar.DAY_OF_MONTH, block / PAGES_PER_DAY);
		cal.set(Calendar.HOUR_OF_DAY, block % PAGES_PER_DAY * PAGE_HOURS);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	/**
	 * The page's weekday and hours, e.g. "Monday 08:00-16:00". The third argument is read as the
	 * Calendar.DAY_OF_WEEK value that R.string.sunday stands for: callers pass 1, which is
	 * Calendar.SUNDAY, and the weekday strings follow sunday in day order (see StringRes), so the
	 * page's day is R.string.sunday + (its DAY_OF_WEEK - sundayValue).
	 */
	public String getDayText(Context context, int page, int sundayValue) {
		Calendar start = pageStart(page);
		String day = context.getString(R.string.sunday + start.get(Calendar.DAY_OF_WEEK) - sundayValue);
		int hour = start.get(Calendar.HOUR_OF_DAY);
		return String.format(Locale.US, "%s %02d:00-%02d:00", day, hour, hour + PAGE_HOURS);
	}

	/**
	 * The events of the channel set by setChannelDbId that overlap the page; empty when no channel
	 * is set.
	 */
	public List getEvents(Context context, int page) {
		if (channelDbId < 0)
			return new ArrayList();
		long from = pageStart(page).getTimeInMillis() / 1000;
		return query(context, channelDbId, from, from + PAGE_HOURS * 3600);
	}

	/**
	 * Selects the channel, by database id, whose events getEvents reads.
	 */
	public void setChannelDbId(int dbId) {
		channelDbId = dbId;
	}

	/**
	 * The events of the stored channel with that DVB service id until the guide's end. With
	 * fromNow they start at the present, so the first is the programme on air now (when one is);
	 * without, they start at the guide's first page. Empty for an unknown channel.
	 */
	public ArrayList getPrograms(Context context, int dvbServiceId, boolean fromNow) {
		for (Object o : ChannelManager.getInstance().getChannels()) {
			ServiceInfo info = (ServiceInfo) o;
			if (info.serviceId == dvbServiceId) {
				long from = fromNow ? System.currentTimeMillis() / 1000
						: pageStart(0).getTimeInMillis() / 1000;
				return query(context, info.id, from, pageStart(PAGE_COUNT).getTimeInMillis() / 1000);
			}
		}
		return new ArrayList();
	}

	private static ArrayList query(Context context, int dbId, long fromSec, long toSec) {
		ArrayList list = new ArrayList();
		SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
		Cursor cursor = DVBDataProvider.queryEvents(context, dbId, fromSec, toSec);
		try {
			while (cursor.moveToNext()) {
				Program program = new Program();
				long start = cursor.getLong(cursor.getColumnIndexOrThrow("start"));
				program.beginTime = format.format(new Date(start * 1000));
				program.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
				program.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
				list.add(program);
			}
		} finally {
			cursor.close();
		}
		return list;
	}
}
