/*
 * Covers recording, timers, timeshift and recorded playback on DvbTestBase's dvb. Most tests scan
 * and play "One" first, because recording and timeshift work on the playing stream, and then wait
 * on state changes or on the growth of ts0. The field now, in seconds, anchors every time used in
 * timer booking and collision counts.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltavan.dvbmw.Air;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Recording, timers, timeshift and recorded playback, with the mode bits they keep. */
@RunWith(RobolectricTestRunner.class)
public class DvbRecordTest extends DvbTestBase {
    /**
     * Taken once when the test instance is created, so all bookings within a test share the same
     * base.
     */
    final int now = (int) (System.currentTimeMillis() / 1000);

    @Test
    public void recordingThePlayingServiceRunsUntilStopped() throws Exception {
        scan();
        play("One");
        dvb.recordPlaying(id("One"), 600, false);
        waitUntil(() -> dvb.isRecording());
        assertEquals(600, dvb.getCurrentRecordTotalDuration());
        // Just started, so at most 1 s has been recorded out of the 600 requested.
        assertTrue(dvb.getRecordDuration() <= 1);
        dvb.modifyRecordDuration(900);
        assertEquals(900, dvb.getCurrentRecordTotalDuration());
        // A window from now+60 for 60 s collides with the one running recording.
        assertEquals(1, dvb.recBookGetCollision(0, now + 60, 60, 0, 0));
        // One's events fill today: 10101 from midnight, then 10102. Book the one not running now.
        Air.Event night = Air.read().mux(474000).services.get(0).events.get(0);
        dvb.recordByEventId(now < night.start + night.duration ? 10102 : 10101, 0, id("One"));
        // Over the whole day, the running recording and the booked event give 2 collisions.
        assertEquals(2, dvb.recBookGetCollision(0, (int) night.start, 86400, 0, 0));
        dvb.stopRecording();
        waitUntil(() -> !dvb.isRecording());
        // Total duration falls back to -1 once nothing is recorded.
        assertEquals(-1, dvb.getCurrentRecordTotalDuration());
    }

    @Test
    public void recordingNeedsThePlayingStream() throws Exception {
        dvb.recordPlaying(1, 600, false);
        // Nothing plays, so no recording starts and the total stays -1.
        assertEquals(-1, dvb.getCurrentRecordTotalDuration());
        dvb.setRecorderStorePath(tmp.getRoot().getPath());
        // A path that does not exist is refused, and the earlier path stays set.
        dvb.setRecorderStorePath(new File(tmp.getRoot(), "none").getPath());
        assertEquals(tmp.getRoot().getPath(), dvb.getRecorderStorePath());
    }

    @Test
    public void timersAreBookedChangedAndRemoved() throws Exception {
        // With no timers booked, there is nothing to stop.
        assertFalse(dvb.timerStop());
        // The timers get ids 1 and 2 in booking order, as used below; the service timer started 10
        // s ago, and the zero-duration event timer is refused.
        assertTrue(dvb.addServiceTimer(now - 10, 600, 0, 0, 1));
        assertTrue(dvb.addEventTimer(now + 3600, 600, 1, 0, 10102));
        assertFalse(dvb.addEventTimer(now, 0, 0, 0, 10102));
        assertEquals(600, dvb.timerGetTotalDuration());
        assertTrue(dvb.timerModifyDuration(900));
        assertEquals(900, dvb.timerGetTotalDuration());
        // Both timers fall in the two hours from now; moving timer 2 to now+7200 leaves one.
        assertEquals(2, dvb.timerGetCollision(0, now, 7200, 0, 0));
        assertTrue(dvb.modifyTimer(2, 0, now + 7200, 600, 1, 0, 10102));
        assertEquals(1, dvb.timerGetCollision(0, now, 7200, 0, 0));
        assertTrue(dvb.timerCancelRecord(1));
        // Cancelling timer 1 leaves no total, so -1; a second delete of id 1 fails, and timer 2
        // cannot be cancelled.
        assertEquals(-1, dvb.timerGetTotalDuration());
        assertTrue(dvb.deleteTimer(1));
        assertFalse(dvb.deleteTimer(1));
        assertFalse(dvb.timerCancelRecord(2));
    }

    @Test
    public void timeshiftPausesResumesAndReturnsToLive() throws Exception {
        scan();
        play("One");
        assertFalse(dvb.isTimeShiftMode());
        dvb.startTimeShifting();
        waitUntil(() -> dvb.isTimeShiftMode());
        dvb.pauseTimeShifting();
        // Pausing stops ts0 from growing; resuming starts it again.
        waitUntil(() -> !ts0Grows());
        dvb.resumeTimeShifting();
        waitUntil(this::ts0Grows);
        dvb.forwardTimeShifting(4);
        dvb.seekTimeShifting(1000);
        dvb.stopTimeShifting(true);
        waitUntil(() -> !dvb.isTimeShiftMode());
        assertTrue(dvb.isPlaying());
        // The service returns to live play, in mode 5.
        assertEquals(5, dvb.getCurrentMode());
    }

    @Test
    public void recordedPlaybackRefusesAMissingFileAndPlaysAFileUnderControl() throws Exception {
        scan();
        play("One");
        dvb.startPvr(1, new File(tmp.getRoot(), "none.ts").getPath());
        CountDownLatch handled = new CountDownLatch(1);
        // A handler runs posted work in order, so once this runnable runs, work queued earlier on
        // manager.handler has run too; the missing file leaves live play in place.
        manager.handler.post(handled::countDown);
        assertTrue(handled.await(5, TimeUnit.SECONDS));
        assertTrue(dvb.isPlaying());
        assertEquals(5, dvb.getCurrentMode());
        // Waits until 40 transport stream packets exist to copy as a recording.
        waitUntil(() -> ts0().length() >= 188 * 40);
        dvb.stopPlaying(false);
        await(25);
        File recording = tmp.newFile("rec.ts");
        byte[] rec = Arrays.copyOf(Files.readAllBytes(ts0().toPath()), 188 * 40);
        Files.write(recording.toPath(), rec);
        // Clearing events lets await see only events that come after this point.
        clearEvents();
        dvb.startPvr(1, recording.getPath());
        assertEquals(1, await(26).value);
        waitUntil(() -> dvb.isPvrAvailable());
        assertFalse(dvb.isPlaying());
        // Recorded playback writes the file into ts0 byte for byte, without live play.
        waitUntil(() -> ts0().length() == rec.length);
        assertArrayEquals(rec, Files.readAllBytes(ts0().toPath()));
        dvb.seekPvr(0);
        dvb.pausePvr();
        waitUntil(() -> !ts0Grows());
        dvb.resumePvr();
        // Seeking to 0 and resuming replays the file, so ts0 reaches twice its length.
        waitUntil(() -> ts0().length() == rec.length * 2);
        clearEvents();
        // Stopping with true returns to live play: events 25 and 26 arrive, and live play resumes
        // without PVR.
        dvb.stopPvr(true);
        await(25);
        await(26);
        waitUntil(() -> dvb.isPlaying() && !dvb.isPvrAvailable());
    }
}
