// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its timer.
package com.eltavan.dvbmw;

/**
 * The box's timers (event and service timers), kept in memory; ids count from 1 in the order
 * they are added. The current timer is the one whose window holds the present time.
 */
public class Timer {
    private final Schedule book = new Schedule();

    public void addEventTimer(int start, int duration, int repeat, int week, int eventId) throws TimerException {
        add(start, duration, repeat, week, eventId);
    }

    public void addServiceTimer(int start, int duration, int repeat, int week, int serviceId) throws TimerException {
        add(start, duration, repeat, week, serviceId);
    }

    private void add(int start, int duration, int repeat, int week, int ref) throws TimerException {
        if (duration <= 0 || repeat < 0 || repeat > 2)
            throw new TimerException("bad timer window");
        book.add(start, duration, repeat, week, ref);
    }

    public void modifyTimer(int dbTimerId, int timerType, int start, int duration, int repeat, int week, int ref) throws TimerException {
        Schedule.Entry e = entry(dbTimerId);
        e.type = timerType;
        Schedule.set(e, start, duration, repeat, week, ref);
    }

    public void deleteTimer(int dbTimerId) throws TimerException {
        if (!book.remove(dbTimerId))
            throw new TimerException("no timer " + dbTimerId);
    }

    public int getCollision(int timerId, int start, int duration, int repeat, int week) throws TimerException {
        return book.collisions(timerId, start, duration, repeat, week);
    }

    /** Ends the current timer's run. */
    public void stopPlay() throws TimerException {
        skip(current());
    }

    public int getCurrentTotalDuration() throws TimerException {
        return current().duration;
    }

    public void modifyCurrentDuration(int duration) throws TimerException {
        current().duration = duration;
    }

    /** Cancels the running recording of timer dbRecId. */
    public void cancelRecord(int dbRecId) throws TimerException {
        Schedule.Entry e = entry(dbRecId);
        if (Schedule.covers(e, System.currentTimeMillis() / 1000) < 0)
            throw new TimerException("timer " + dbRecId + " is not running");
        skip(e);
    }

    private static void skip(Schedule.Entry e) {
        long now = System.currentTimeMillis() / 1000;
        e.skipUntil = Schedule.covers(e, now) + e.duration;
    }

    private Schedule.Entry entry(int id) throws TimerException {
        Schedule.Entry e = book.get(id);
        if (e == null)
            throw new TimerException("no timer " + id);
        return e;
    }

    private Schedule.Entry current() throws TimerException {
        Schedule.Entry e = book.current();
        if (e == null)
            throw new TimerException("no timer is running");
        return e;
    }
}
