/*
 * Scans the AIR multiplexes into the DVBDataProvider database and plays services into the ts0
 * file. It checks the packets written, stop and lock events, and audio-track choices. Events are
 * matched by type: 30 is scan progress, 31 a found service, 32 scan done with a count, 37 the end
 * of stopScan, 25 a stop, 26 a play with the service name, and 80 and 81 lock loss and return.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** Scanning into dvb.db, playing a service into ts0, stopping, and the stream's lock. */
@RunWith(RobolectricTestRunner.class)
public class DvbScanPlayTest extends DvbTestBase {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scanReportsAndStoresServicesWithTheirEvents() throws Exception {
        // 177500 has no multiplex in AIR, yet it is still reported first, with the kHz value shown
        // in MHz.
        dvb.startScan(0, 0, paras(177500, 474000, 602000), null, 0, null, "eng");
        assertEquals("Scanning 177.5MHz...", await(30).message);
        DVBEvent done = await(32);
        // The count is 5: four services on 474000 and News on 602000.
        assertEquals(5, done.value);
        DVBEvent first = await(31);
        assertEquals("One", first.message);
        // serviceId here is the DVB service id from AIR, not the database id.
        assertEquals(101, first.serviceId);
        dvb.stopScan(true);
        await(37);
        // Storing the scan sets the database version to 1.
        assertEquals(1, dvb.getDbVersion());
        try (Cursor c = DVBDataProvider.queryServices(context)) {
            assertEquals(5, c.getCount());
            // Radio is listed last, after all TV rows, although AIR puts it before News.
            c.moveToLast();
            assertEquals("Radio", c.getString(c.getColumnIndexOrThrow("name")));
            assertEquals(2, c.getInt(c.getColumnIndexOrThrow("type")));
            c.moveToPosition(3);
            assertEquals("News", c.getString(c.getColumnIndexOrThrow("name")));
            assertEquals(4, c.getInt(c.getColumnIndexOrThrow("number")));
            assertEquals(602000, c.getInt(c.getColumnIndexOrThrow("frequency")));
            // The audio column joins the track languages in track order.
            assertEquals("eng,deu", c.getString(c.getColumnIndexOrThrow("audio")));
        }
        long now = System.currentTimeMillis() / 1000;
        // One has two events for the day, Night and Day, and both fall within a day either side of
        // now.
        try (Cursor c = DVBDataProvider.queryEvents(context, id("One"), now - 86400, now + 86400)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void stopScanWithoutStoreKeepsTheOldList() throws Exception {
        dvb.startScan(0, 0, paras(474000), null, 0, null, "eng");
        await(32);
        dvb.stopScan(false);
        await(37);
        dvb.destroyScan();
        try (Cursor c = DVBDataProvider.queryServices(context)) {
            assertEquals(0, c.getCount());
        }
        // With no stored scan, the version reads -1.
        assertEquals(-1, dvb.getDbVersion());
    }

    @Test
    public void playWritesTheServicesPacketsAndStopEnds() throws Exception {
        scan();
        // Type 1 (TV) number 4 is News, and "deu" picks its second audio track.
        dvb.playByServiceNumber(0, 1, 4, false, "deu");
        assertEquals("News", await(26).message);
        assertTrue(dvb.isPlaying());
        assertEquals(id("News"), dvb.getCurrentServiceId());
        assertEquals(4, dvb.getCurrentServiceNumber());
        waitUntil(() -> ts0().length() >= 188 * 20);
        byte[] ts = Files.readAllBytes(ts0().toPath());
        Set<Integer> pids = new HashSet<Integer>();
        for (int i = 0; i + 188 <= ts.length; i += 188) {
            // Each 188-byte packet must open with the sync byte 0x47.
            assertEquals(0x47, ts[i]);
            pids.add((ts[i + 1] & 0x1F) << 8 | ts[i + 2] & 0xFF);
        }
        // The PIDs are 0 for the PAT, 1024 for News's PMT, 1025 for video, and 1027 for the German
        // track. The English 1026 is left out.
        assertEquals(Set.of(0, 1024, 1025, 1027), pids);
        try (Cursor c = DVBDataProvider.queryServices(context)) {
            c.moveToPosition(3);
            // Row 3 is News, and the track chosen by language is stored as cur_audio 1.
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("cur_audio")));
        }

        dvb.stopPlaying(true);
        await(25);
        assertFalse(dvb.isPlaying());
        assertEquals(0, dvb.getCurrentMode());
    }

    @Test
    public void lostLockIsReportedAndItsReturn() throws Exception {
        scan();
        play("One");
        // Rewriting the air file without the 474000 multiplex makes the Frontend lose One's lock,
        // which reports event 80.
        air(AIR.substring(AIR.indexOf("mux 602000")));
        await(80);
        // Restoring the full text brings the multiplex back, which reports event 81.
        air(AIR);
        await(81);
    }

    @Test
    public void audioTrackFollowsTheChoiceAndThePriorityLanguage() throws Exception {
        scan();
        play("News");
        dvb.switchCurrentAudio(1);
        waitUntil(() -> curAudio("News") == 1);
        dvb.switchPriorityAudioLanguage(0);
        // Setting the priority language to index 0 moves News back to track 0.
        waitUntil(() -> curAudio("News") == 0);
        dvb.switchCurrentAudio(2);
        dvb.setAudioOutputMode(2);
        assertEquals(2, dvb.getAudioOutputMode());
        // Index 2 is past News's two tracks and the output mode is separate, so the track stays 0.
        assertEquals(0, curAudio("News"));
    }

    /**
     * This helper returns -1 when the name is missing, so waitUntil keeps polling until the row
     * exists.
     */
    private int curAudio(String name) {
        try (Cursor c = DVBDataProvider.queryServices(context)) {
            while (c.moveToNext())
                if (c.getString(c.getColumnIndexOrThrow("name")).equals(name))
                    return c.getInt(c.getColumnIndexOrThrow("cur_audio"));
        }
        return -1;
    }
}
