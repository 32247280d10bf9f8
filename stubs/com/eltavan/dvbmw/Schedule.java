// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: the book of its timer and recorder.
package com.eltavan.dvbmw;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Booked time windows kept in memory. Times are epoch seconds. repeat: 0 once, 1 daily, 2 weekly
 * on the days of the week mask (bit 0 Sunday ... bit 6 Saturday). Ids count from 1.
 */
class Schedule {
    static class Entry {
        int id, type, start, duration, repeat, week, ref;
        boolean timeshift;
        /** No occurrence counts before this time (a stopped or cancelled run). */
        long skipUntil;
    }

    private final List<Entry> entries = new ArrayList<Entry>();
    private int nextId = 1;

    synchronized Entry add(int start, int duration, int repeat, int week, int ref) {
        Entry e = new Entry();
        e.id = nextId++;
        set(e, start, duration, repeat, week, ref);
        entries.add(e);
        return e;
    }

    static void set(Entry e, int start, int duration, int repeat, int week, int ref) {
        e.start = start;
        e.duration = duration;
        e.repeat = repeat;
        e.week = week;
        e.ref = ref;
    }

    /** The entry with that id, or null. */
    synchronized Entry get(int id) {
        for (Entry e : entries)
            if (e.id == id)
                return e;
        return null;
    }

    synchronized boolean remove(int id) {
        return entries.remove(get(id));
    }

    /** The entry running now, or null. */
    synchronized Entry current() {
        long now = System.currentTimeMillis() / 1000;
        for (Entry e : entries)
            if (covers(e, now) >= 0)
                return e;
        return null;
    }

    /** How many entries other than id overlap the given window. */
    synchronized int collisions(int id, int start, int duration, int repeat, int week) {
        Entry window = new Entry();
        set(window, start, duration, repeat, week, 0);
        int n = 0;
        for (Entry e : entries)
            if (e.id != id && (startsInside(window, e) || startsInside(e, window)))
                n++;
        return n;
    }

    /** Whether an occurrence of a starts inside an occurrence of b (a week of them is enough). */
    private static boolean startsInside(Entry a, Entry b) {
        if (a.repeat == 0)
            return covers(b, a.start) >= 0;
        long from = Math.max(a.start, b.start - 86400L);
        long s = a.start + 86400L * ((from - a.start + 86399) / 86400);
        for (int k = 0; k < 8; k++, s += 86400)
            if (dayOk(a, s) && covers(b, s) >= 0)
                return true;
        return false;
    }

    /** Start of the occurrence of e that covers time t, or -1. */
    static long covers(Entry e, long t) {
        if (t < e.start || t < e.skipUntil)
            return -1;
        long off = e.repeat == 0 ? t - e.start : (t - e.start) % 86400;
        if (off >= e.duration || !dayOk(e, t - off))
            return -1;
        return t - off;
    }

    private static boolean dayOk(Entry e, long start) {
        if (e.repeat != 2)
            return true;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start * 1000);
        return (e.week & (1 << (c.get(Calendar.DAY_OF_WEEK) - 1))) != 0;
    }
}
