/*
 * Compares DVBService calls made in process with the same calls sent through a binder transaction.
 * setUp builds a DvbManager, checks that DVBServiceStub.asInterface returns its binder object
 * itself, and wraps that binder in DVBServiceProxy so each call is parceled. The first test
 * matches proxy answers to local answers and covers a nullable parcelable argument and an out
 * parameter. The second registers a callback that is reachable only through another Binder, scans
 * and plays through the proxy, and reads the provider in between. tearDown releases the manager
 * after each test.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls that cross a process boundary: DVBServiceProxy parcels each call to the service's binder
 * and must get what the local object answers, and events must reach a callback of another process.
 * Runs on a plain Application: the DVB package needs none of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderRoundTripTest {
    private DvbManager manager;
    private DVBService local;
    private DVBService remote;

    @Before
    public void setUp() {
        manager = new DvbManager(RuntimeEnvironment.getApplication());
        IBinder binder = manager.getBinder();
        local = DVBServiceStub.asInterface(binder);
        // Same object: local calls go straight to the service, with no parceling.
        assertSame(binder, local);
        remote = new DVBServiceProxy(binder);
    }

    @After
    public void tearDown() {
        manager.release();
    }

    @Test
    public void parceledCallsGiveTheLocalResults() throws RemoteException {
        remote.setParentalRating(12);
        remote.setSubtitleOn(false);
        remote.setCaServerAddress("10.0.0.7", "12686");
        assertEquals(12, remote.getParentalRating());
        assertFalse(remote.isSubtitleOn());
        assertEquals("10.0.0.7", remote.getCaServerIp());
        assertEquals("12686", remote.getCaServerPort());
        assertEquals(local.getLanguageNames(), remote.getLanguageNames());
        // Both paths are compared for the same service id, so any marshalling difference shows up
        // as a mismatch.
        assertEquals(local.requestService(28106), remote.requestService(28106));
        assertEquals(local.getCurrentServiceId(), remote.getCurrentServiceId());
        // An unknown key gives null through the reply as well.
        assertNull(remote.getTvConfig("volume"));

        // a nullable parcelable in, an out parameter filled from the reply
        DVBUnicableSetting setting = new DVBUnicableSetting();
        setting.setOn(true);
        setting.setUserBand(3);
        setting.setUbFrequencies(new int[] {1210, 1420});
        remote.setUnicableSetting(setting);
        // Passing null after a real setting leaves the stored setting unchanged, as the reads
        // below show.
        remote.setUnicableSetting(null);
        DVBUnicableSetting read = new DVBUnicableSetting();
        // read is an out parameter, filled from the reply parcel.
        remote.getUnicableSetting(read);
        assertTrue(read.isOn());
        assertEquals(3, read.getUserBand());
        assertArrayEquals(new int[] {1210, 1420}, read.getUbFrequencies());
    }

    @Test
    public void aClientOfAnotherProcessScansAndPlays() throws Exception {
        // A copy-on-write list, because events are added from binder threads while the test thread
        // reads them.
        List<DVBEvent> events = new CopyOnWriteArrayList<>();
        DVBCallback callback = new DVBCallback() {
            @Override
            public void onEvent(DVBEvent event) {
                events.add(event);
            }
        };
        // Not the callback itself, so asInterface (here and in the service) has to parcel each event.
        IBinder far = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw transaction to the callback's own binder, so each event is
                // unmarshalled before onEvent runs.
                return callback.transact(code, data, reply, flags);
            }
        };
        DVBEventCallback farCallback = DVBCallback.asInterface(far);
        // A different object proves the events arrive through a proxy.
        assertNotSame(callback, farCallback);
        remote.registerListener(farCallback);

        DVBFrontEndPara para = new DVBFrontEndPara();
        para.frequency = 474000;
        remote.startScan(0, 0, Collections.singletonList(para), null, 0, null, "eng");
        assertTrue(waitFor(events, 32));
        // The first type-31 event carries the found service's broadcast id and a non-empty
        // message.
        DVBEvent found = events.stream().filter(e -> e.type == 31).findFirst().get();
        assertFalse(found.message.isEmpty());
        remote.stopScan(true);
        assertTrue(waitFor(events, 37));

        int dbId = -1;
        // Maps the broadcast service_id to the provider's _id, which playByServiceId takes; if
        // several rows match, the last one wins.
        try (Cursor c = DVBDataProvider.queryServices(RuntimeEnvironment.getApplication())) {
            while (c.moveToNext())
                if (c.getInt(c.getColumnIndexOrThrow("service_id")) == found.serviceId)
                    dbId = c.getInt(c.getColumnIndexOrThrow("_id"));
        }
        assertTrue(dbId > 0);
        remote.playByServiceId(dbId, false, "eng");
        assertTrue(waitFor(events, 26));
        assertTrue(remote.isPlaying());
        // getCurrentServiceId reports the provider id, not the broadcast id.
        assertEquals(dbId, remote.getCurrentServiceId());
        // The EPG monitor runs while playing and takes the id list.
        remote.setUbFrequencies(new int[] {found.serviceId});
        // getDvbInfo ends with the id list the monitor took.
        assertTrue(remote.getDvbInfo().endsWith("ids [" + found.serviceId + "]"));
    }

    private static boolean waitFor(List<DVBEvent> events, int type) throws InterruptedException {
        // Up to 500 rounds of idling and 10 ms sleeps, about 5 s plus idle time; returns true as
        // soon as any event of the type is present.
        for (int i = 0; i < 500; i++) {
            if (events.stream().anyMatch(e -> e.type == type))
                return true;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return false;
    }
}
