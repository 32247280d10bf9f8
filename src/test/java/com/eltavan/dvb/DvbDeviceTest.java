/*
 * Exercises DvbTestBase's dvb across three areas. Tuning and signal readings go together with LNB,
 * unicable and rotor calls. Monitor status and DVB time are checked while a scanned channel plays.
 * CA and info values are read, and clearCacheData is shown to reset CA readiness, the database
 * version and the scanned services.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The front end (tuning, LNB, unicable, rotor, signal), the EPG monitor and time, the CA and info. */
@RunWith(RobolectricTestRunner.class)
public class DvbDeviceTest extends DvbTestBase {
    @Test
    public void frontendTunesAndReportsTheSignal() throws Exception {
        // The same info object is filled again after each tune, so each read overwrites the last.
        dvb.setFrontendPara(2, null, paras(602000).get(0));
        DVBFrontendSignalInfo info = new DVBFrontendSignalInfo();
        dvb.getSignalInfo(info);
        assertTrue(info.isLocked());
        assertEquals(21, info.getSnr());
        assertEquals(64, info.getStrength());
        dvb.setFrontendPara(2, new DVBSatelliteParameter(), paras(177500).get(0));
        dvb.getSignalInfo(info);
        assertFalse(info.isLocked());
        assertEquals(0, info.getStrength());

        dvb.setVoltage(1);
        assertEquals(1, dvb.getVoltage());
        dvb.setIncreasedLnbVoltage(true);
        assertTrue(dvb.isLnbVoltageIncreased());
        dvb.setLnbPower(true);
        dvb.setLnbOutput(false);
        DVBUnicableSetting unicable = new DVBUnicableSetting();
        unicable.setOn(true);
        unicable.setUserBand(2);
        unicable.setUbFrequencies(new int[] {1210, 1420});
        dvb.setUnicableSetting(unicable);
        DVBUnicableSetting back = new DVBUnicableSetting();
        dvb.getUnicableSetting(back);
        assertTrue(back.isOn());
        assertEquals(2, back.getUserBand());
        assertArrayEquals(new int[] {1210, 1420}, back.getUbFrequencies());
        // The unicable setting must also reach the manager's current tune, not only be read back.
        assertTrue(manager.currentTune.satellite.unicableOn);
        // Rotor commands are only checked to run without throwing.
        dvb.sendRotorCommand(6, "1");
        dvb.sendRotorCommand(8, "123 -45 0");
        dvb.resetRotorStatusCache();
    }

    @Test
    public void monitorStoresNewEventsAndTakesTheTime() throws Exception {
        scan();
        play("One");
        // While playing, the monitor status reads 0x3F; pauseMonitor drops it to 0.
        assertEquals(0x3F, dvb.getMonitorStatus());
        waitUntil(() -> dvb.isTdtReceived());
        dvb.setDvbTimeMode(1);
        assertEquals(1, dvb.getDvbTimeMode());
        assertTrue(dvb.getDvbInfo().contains("ts 1 time mode 1"));
        dvb.pauseMonitor();
        assertEquals(0, dvb.getMonitorStatus());
        dvb.resumeMonitor();
        dvb.setUbFrequencies(new int[] {101});
        // Rewriting the schedule changes One's events; the type-100 event must carry value 1, and
        // the provider then holds 3 events within a day on either side of now.
        air(AIR.replace("event 12:00 720 Day", "event 10:00 840 Day").replace("00:00 1440 Films", "01:00 1380 Films"));
        assertEquals(1, await(100).value);
        // Seconds, matching the provider's event times.
        long now = System.currentTimeMillis() / 1000;
        try (Cursor c = DVBDataProvider.queryEvents(RuntimeEnvironment.getApplication(), id("One"), now - 86400, now + 86400)) {
            assertEquals(3, c.getCount());
        }
        dvb.setUpdateSysTime(true);
        assertTrue(dvb.isUpdateSysTime());
        waitUntil(() -> dvb.isTdtReceived());
    }

    @Test
    public void caAndInfoFollowTheDeviceAndClearCacheData() throws Exception {
        scan();
        assertTrue(dvb.isCaReady());
        assertEquals("0.0.0.0", dvb.getCaServerIp());
        dvb.setCaServerAddress("10.0.0.2", "8080");
        assertEquals("10.0.0.2:8080", dvb.getCaServerIp() + ":" + dvb.getCaServerPort());
        assertEquals("20150826", dvb.getVersionDate());
        assertNull(dvb.getTvConfig("any"));
        DVBSatInfo astra = new DVBSatInfo();
        astra.name = "19.2E";
        assertEquals(1, dvb.preloadDbFromSatInfo(List.of(astra)));
        // An empty satellite list is refused with -1, while one satellite gives 1.
        assertEquals(-1, dvb.preloadDbFromSatInfo(List.of()));
        dvb.setDvbMode(true);
        waitUntil(() -> dvb.getMode() == 1);
        dvb.setStatus(3);
        assertEquals(3, dvb.getStatus());

        // After clearing, CA is not ready, the database version is -1 and "One" no longer resolves
        // to an id.
        dvb.clearCacheData();
        assertFalse(dvb.isCaReady());
        assertEquals(-1, dvb.getDbVersion());
        assertEquals(-1, id("One"));
    }
}
