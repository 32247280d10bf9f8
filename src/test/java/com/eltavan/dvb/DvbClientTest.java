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

/** The app's client b: connecting, events, the box's state and the calls it maps. */
@RunWith(RobolectricTestRunner.class)
public class DvbClientTest extends DvbTestBase {
    @Test
    public void connectsHearsEventsAndDrivesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.eltavan.dvb.IDVBService").setPackage(app.getPackageName()),
                new ComponentName(app, "MYDVBService"), manager.getBinder());
        b client = new b(app);
        List<Integer> heard = new CopyOnWriteArrayList<Integer>();
        client.a(new e() {
            public void a(b c) {
                heard.add(0);
            }

            public void a(b c, DVBEvent event) {
                heard.add(event.an);
            }
        });
        assertFalse(client.c());
        client.a();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.c());
        waitUntil(() -> heard.contains(118));
        assertTrue(heard.contains(0) && heard.indexOf(120) < heard.indexOf(118));
        assertTrue(client.an());

        client.a(0, 0, List.of(paras(474000).get(0)), false, null, "eng");
        waitUntil(() -> heard.contains(32));
        client.l(true);
        waitUntil(() -> heard.contains(37));
        client.aa();
        client.a(1, 1, false);
        waitUntil(() -> heard.contains(26));
        assertTrue(client.K());
        assertEquals(id("One"), client.G());
        assertEquals(1, client.I());
        client.M();
        waitUntil(() -> !client.K());

        airFile.delete();
        waitUntil(() -> !client.an());
        assertTrue(heard.contains(119));
    }
}
