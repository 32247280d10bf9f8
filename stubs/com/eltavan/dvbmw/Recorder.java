// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its recorder.
package com.eltavan.dvbmw;

import java.io.File;

/**
 * The box's recorder: recordings booked by event, by service and of the playing service, kept
 * in memory with ids from 1 in booking order. The current recording is the one whose window holds
 * the present time; durations are computed from the clock.
 */
public class Recorder {
    private final Schedule book = new Schedule();
    private String storePath;

    /** Books the EPG event eventId (looked up on air) of the database service dbId. */
    public void recordByEventId(int eventId, int recType, int dbId) throws RecordException {
        Air air = Air.read();
        if (air != null)
            for (Air.Mux m : air.muxes)
                for (Air.Service s : m.services)
                    for (Air.Event ev : s.events)
                        if (ev.eventId == eventId) {
                            book.add((int) ev.start, ev.duration, 0, 0, dbId).type = recType;
                            return;
                        }
        throw new RecordException("no event " + eventId);
    }

    public void recordByServiceId(int serviceId, int start, int duration, int repeat, int week, boolean isTimeshift) throws RecordException {
        if (duration <= 0 || repeat < 0 || repeat > 2)
            throw new RecordException("bad recording window");
        book.add(start, duration, repeat, week, serviceId).timeshift = isTimeshift;
    }

    /** Records the playing service from now on; needs the stream's tables (monitor status not 0). */
    public void recordPlaying(int serviceId, int monitorStatus, int duration, boolean isTimeshift, boolean timeshiftMode) throws RecordException {
        if (monitorStatus == 0)
            throw new RecordException("no stream information to record from");
        recordByServiceId(serviceId, (int) (System.currentTimeMillis() / 1000), duration, 0, 0, isTimeshift || timeshiftMode);
    }

    public void modify(int dbRecId, int recType, int dbId, int start, int duration, int repeat, int week) throws RecordException {
        Schedule.Entry e = entry(dbRecId);
        e.type = recType;
        Schedule.set(e, start, duration, repeat, week, dbId);
    }

    public void setStorePath(String path) throws RecordException {
        if (path == null || !new File(path).isDirectory())
            throw new RecordException("not a folder: " + path);
        storePath = path;
    }

    public int getCollision(int dbRecId, int start, int duration, int repeat, int week) throws RecordException {
        return book.collisions(dbRecId, start, duration, repeat, week);
    }

    public void delete(int dbRecId) throws RecordException {
        if (!book.remove(dbRecId))
            throw new RecordException("no recording " + dbRecId);
    }

    /** Stops recording dbRecId now; its booking stays. */
    public void cancel(int dbRecId) throws RecordException {
        Schedule.Entry e = entry(dbRecId);
        long now = System.currentTimeMillis() / 1000;
        long start = Schedule.covers(e, now);
        if (start < 0)
            throw new RecordException("recording " + dbRecId + " is not running");
        e.skipUntil = start + e.duration;
    }

    /** Stops the current recording. */
    public void stopCurrent() throws RecordException {
        cancel(current().id);
    }

    /** Seconds recorded so far by the current recording. */
    public int getRecordDuration() throws RecordException {
        Schedule.Entry e = current();
        return (int) (System.currentTimeMillis() / 1000 - Schedule.covers(e, System.currentTimeMillis() / 1000));
    }

    public int getCurrentRecordTotalDuration() throws RecordException {
        return current().duration;
    }

    public void modifyCurrentDuration(int duration) throws RecordException {
        current().duration = duration;
    }

    /** The service of the current recording, or -1 when nothing records. */
    public int getRecordingServiceId() {
        Schedule.Entry e = book.current();
        return e == null ? -1 : e.ref;
    }

    private Schedule.Entry entry(int id) throws RecordException {
        Schedule.Entry e = book.get(id);
        if (e == null)
            throw new RecordException("no recording " + id);
        return e;
    }

    private Schedule.Entry current() throws RecordException {
        Schedule.Entry e = book.current();
        if (e == null)
            throw new RecordException("nothing is recording");
        return e;
    }
}
