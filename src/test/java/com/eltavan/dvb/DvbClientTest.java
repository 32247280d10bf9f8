/*
 * Drives DVBClient against the manager's binder through Robolectric's bindService. The shadow maps
 * the service action for the app's package to that binder. A listener records 0 for onConnected
 * and each event's type into heard, and the test then binds, checks the front-end state, scans on
 * 474000, plays by service number, stops, and finally deletes the air file. The steps run in
 * order, each waiting on the event or state the previous one produces.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's client DVBClient: connecting, events, the box's state and the calls it maps. */
@RunWith(RobolectricTestRunner.class)
public class DvbClientTest extends DvbTestBase {
    @Test
    public void connectsHearsEventsAndDrivesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this mapping, bind would find no service to connect to.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.eltavan.dvb.IDVBService").setPackage(app.getPackageName()),
                new ComponentName(app, "MYDVBService"), manager.getBinder());
        DVBClient client = new DVBClient(app);
        List<Integer> heard = new CopyOnWriteArrayList<Integer>();
        client.setListener(new DVBClientListener() {
            public void onConnected(DVBClient c) {
                heard.add(0);
            }

            public void onEvent(DVBClient c, DVBEvent event) {
                heard.add(event.type);
            }
        });
        assertFalse(client.isConnected());
        client.bind();
        // Idling the main looper delivers the service connection, so isConnected turns true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        waitUntil(() -> heard.contains(118));
        // Type 120 must be heard before type 118, and the onConnected marker 0 must be present.
        assertTrue(heard.contains(0) && heard.indexOf(120) < heard.indexOf(118));
        assertTrue(client.isFrontendConnected());

        // Only the first parameter set for 474000 is scanned.
        client.startScan(0, 0, List.of(paras(474000).get(0)), false, null, "eng");
        waitUntil(() -> heard.contains(32));
        client.stopScan(true);
        waitUntil(() -> heard.contains(37));
        client.destroyScan();
        client.playByServiceNumber(1, 1, false);
        waitUntil(() -> heard.contains(26));
        assertTrue(client.isPlaying());
        // The client reports the provider id of "One" and transport stream id 1.
        assertEquals(id("One"), client.getCurrentServiceId());
        assertEquals(1, client.getCurrentTsId());
        client.stopPlaying();
        waitUntil(() -> !client.isPlaying());

        // Removing the air file makes the front end report disconnected and produces a type-119
        // event.
        airFile.delete();
        waitUntil(() -> !client.isFrontendConnected());
        assertTrue(heard.contains(119));
    }
}
