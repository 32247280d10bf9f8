/*
 * Exercises the rules DvbManager applies through the DVBService binder that DvbTestBase builds. It
 * covers which service requests are allowed given what plays, records or is tuned, the bit test of
 * hasMode, delivery-type names, setters that ignore out-of-range indexes, and timer and
 * record-book collisions. Tests that need services call scan() first, so the ids come from the
 * stored list of the AIR text.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The rules the jobs rest on: requestService's verdicts, hasMode, delivery types, index bounds, collisions. */
@RunWith(RobolectricTestRunner.class)
public class DvbRulesTest extends DvbTestBase {
    @Test
    public void requestServiceJudgesAgainstThePlayingRecordingAndTunedService() throws Exception {
        // One, Pay and Pay2 share the 474000 multiplex, while News is alone on 602000.
        scan();
        int one = id("One"), pay = id("Pay"), pay2 = id("Pay2"), news = id("News");
        // Nothing is tuned yet, so the request succeeds and the manager takes One as its current
        // service.
        assertEquals(0, dvb.requestService(one));
        assertEquals(one, manager.curServiceId);
        // News needs the other multiplex, which is refused while One's multiplex is held.
        assertEquals(-1004, dvb.requestService(news));
        // Pay is marked scrambled in AIR, so it gets its own code even on the same multiplex.
        assertEquals(-2001, dvb.requestService(pay));
        assertEquals(0, dvb.requestService(one));
        play("One");
        // While One plays, the other-multiplex refusal changes from -1004 to -1002.
        assertEquals(-1002, dvb.requestService(news));
        assertEquals(-2001, dvb.requestService(pay));
        play("Pay");
        // Pay2 is also scrambled and on Pay's multiplex, but it is refused while Pay plays,
        // whereas Pay itself is accepted.
        assertEquals(-1003, dvb.requestService(pay2));
        assertEquals(0, dvb.requestService(pay));
        dvb.recordPlaying(pay, 600, false);
        waitUntil(() -> dvb.isRecording());
        // While a recording runs, both refusals take the recording codes -1000 and -1001 instead.
        assertEquals(-1000, dvb.requestService(news));
        assertEquals(-1001, dvb.requestService(pay2));
        dvb.stopRecording();
        dvb.stopPlaying(false);
        // stopPlaying(false) sends event 25, but the manager keeps the tune, so News is still
        // refused.
        await(25);
        waitUntil(() -> dvb.getCurrentMode() == 0);
        assertEquals(-1004, dvb.requestService(news));
        dvb.stopPlaying(true);
        // Only stopPlaying(true) clears currentTune, and after that News can be taken.
        waitUntil(() -> manager.currentTune == null);
        assertEquals(0, dvb.requestService(news));
        assertEquals(news, manager.curServiceId);
    }

    @Test
    public void hasModeNeedsEveryBit() {
        // Every bit of the second value must be set in the first. 0x107 contains 0x103, while 0x5
        // lacks 0x100 and 0x103 lacks 0x200.
        assertTrue(DvbManager.hasMode(0x107, 0x103));
        assertFalse(DvbManager.hasMode(0x5, 0x103));
        assertFalse(DvbManager.hasMode(0x103, 0x203));
        // An empty mask is always met.
        assertTrue(DvbManager.hasMode(0, 0));
    }

    @Test
    public void deliveryTypeMapsNamesAndOnlyDvbTFindsNumbers() throws Exception {
        String[] names = {"DVB-C", "DVB-T", "DVB-T2", "DVB-S", "ISDB-T", "", null, "ATSC"};
        // DVB-T and DVB-T2 both give 2, and an empty, null or unknown name falls back to 3, as
        // DVB-S does.
        int[] types = {1, 2, 2, 3, 5, 3, 3, 3};
        for (int i = 0; i < names.length; i++) {
            manager.deliveryType = names[i];
            assertEquals(types[i], dvb.getDeliveryType());
        }
        scan();
        manager.deliveryType = "DVB-C";
        // Under DVB-C, this lookup by number sends no play event.
        dvb.playByServiceNumber(0, 1, 1, false, null);
        manager.deliveryType = "DVB-T2";
        // Under DVB-T2, service type 2 (radio) with number 1 finds Radio.
        dvb.playByServiceNumber(0, 2, 1, false, null);
        assertEquals("Radio", await(26).message);
        // The listener adds events from another thread, so the list is read under its lock. A
        // count of one proves that the DVB-C call played nothing.
        synchronized (events) {
            assertEquals(1, events.stream().filter(e -> e.type == 26).count());
        }
    }

    @Test
    public void outOfRangeIndexesAreIgnored() throws Exception {
        dvb.setSubRegion(5);
        // Index 19 is out of range and ignored, so 5 stays.
        dvb.setSubRegion(19);
        dvb.setTtxRegion(2);
        // Index 2 reads back as code 18, and index 8 is ignored.
        dvb.setTtxRegion(8);
        dvb.setFirstAudioLanguage(20);
        // AUDIO_LANGUAGE_CODES has 22 entries, so 22 is one past the end and index 20 stays.
        dvb.setFirstAudioLanguage(22);
        dvb.switchPriorityAudioLanguage(-1);
        assertEquals(5, dvb.getSubRegionId());
        assertEquals(18, dvb.getTtxRegionCode());
        assertEquals("Original(mul)", dvb.getFirstAudioLanguage());
        assertEquals(22, DvbManager.AUDIO_LANGUAGE_CODES.length);
        scan();
        play("News");
        dvb.switchCurrentAudio(1);
        // News has two tracks, so indexes 2 and -1 are ignored and the choice of 1 stands.
        dvb.switchCurrentAudio(2);
        dvb.switchCurrentAudio(-1);
        // Clearing the events makes the next awaits see only this stop and replay.
        clearEvents();
        dvb.stopPlaying(true);
        await(25);
        dvb.playByServiceId(id("News"), false, null);
        await(26);
        // Waiting for more than 20 packets of 188 bytes lets enough stream arrive to check its
        // PIDs.
        waitUntil(() -> ts0().length() > 188 * 20);
        // Track 1 of News is 1027=deu. The kept choice carries over the replay, so 1026 never
        // appears.
        assertTrue(ts0Has(1027));
        assertFalse(ts0Has(1026));
    }

    @Test
    public void collisionsFollowRepeatsAndWeekdays() throws Exception {
        Calendar c = Calendar.getInstance();
        // Tomorrow at 20:00:00 is used, in epoch seconds.
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 20);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        int tomorrow = (int) (c.getTimeInMillis() / 1000);
        // Calendar counts Sunday as 1, so Sunday maps to bit 0 of the weekday mask.
        int day = 1 << (c.get(Calendar.DAY_OF_WEEK) - 1);
        // The timer starts today at 20:00 for an hour with repeat 1, and the next line shows that
        // it repeats daily.
        assertTrue(dvb.addServiceTimer(tomorrow - 86400, 3600, 1, 0, 1));
        // The window 20:30 to 20:40 tomorrow lies inside the daily 20:00 to 21:00 slot.
        assertEquals(1, dvb.timerGetCollision(0, tomorrow + 1800, 600, 0, 0));
        // A window starting exactly at 21:00 does not collide, so the slot's end is exclusive.
        assertEquals(0, dvb.timerGetCollision(0, tomorrow + 3600, 600, 0, 0));
        assertEquals(0, dvb.timerGetCollision(1, tomorrow + 1800, 600, 0, 0));
        // A weekly window on that weekday, from 19:50 to 20:10 a week on, overlaps the daily 20:00
        // start.
        assertEquals(1, dvb.timerGetCollision(0, tomorrow + 7 * 86400 - 600, 1200, 2, day));
        dvb.recordByServiceId(1, tomorrow, 3600, 2, day, false);
        // The weekly recording repeats seven days later, and 20:01 falls inside it.
        assertEquals(1, dvb.recBookGetCollision(0, tomorrow + 86400 * 7 + 60, 60, 0, 0));
        // The next day is another weekday, which the weekly recording skips.
        assertEquals(0, dvb.recBookGetCollision(0, tomorrow + 86400 + 60, 60, 0, 0));
        // 0x7F holds all seven weekday bits, so clearing the recording's own day leaves only days
        // it never runs.
        assertEquals(0, dvb.recBookGetCollision(0, tomorrow + 60, 60, 2, 0x7F & ~day));
    }

    /**
     * A PID is 13 bits: the low five bits of byte 1 followed by byte 2, so bytes 0x04 and 0x03
     * give 1027.
     */
    private boolean ts0Has(int pid) throws Exception {
        byte[] ts = java.nio.file.Files.readAllBytes(ts0().toPath());
        for (int i = 0; i + 188 <= ts.length; i += 188)
            if (((ts[i + 1] & 0x1F) << 8 | ts[i + 2] & 0xFF) == pid)
                return true;
        return false;
    }
}
