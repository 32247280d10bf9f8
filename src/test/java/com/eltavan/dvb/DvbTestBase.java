package com.eltavan.dvb;

import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Ground of the DVB tests: an air file and a sysfs folder of the test's own, a DvbManager reached
 * through DVBService as a caller does, and the events it sends. The plain Application keeps the
 * app's own start-up out of these tests.
 */
@Config(application = Application.class)
abstract class DvbTestBase {
    /** Two multiplexes: TV 1 One, 2 Pay, 3 Pay2 (scrambled), 4 News (two tracks), radio 1 Radio. */
    static final String AIR = "mux 474000 1 27.5 82\n"
            + "service 101 tv free 256,257 258=eng One\nevent 00:00 720 Night | n\nevent 12:00 720 Day | d\n"
            + "service 102 tv scrambled 512,513 514=eng Pay\nevent 00:00 1440 Films | f\n"
            + "service 104 tv scrambled 600,601 602=eng Pay2\nevent 00:00 1440 Films | f\n"
            + "service 103 radio free 768,- 769=deu Radio\nevent 00:00 1440 Music | m\n"
            + "mux 602000 2 21.0 64\n"
            + "service 201 tv free 1024,1025 1026=eng,1027=deu News\nevent 00:00 1440 News | n\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File airFile, sysfs;
    DvbManager manager;
    DVBService dvb;
    final List<DVBEvent> events = new ArrayList<DVBEvent>();

    interface Check {
        boolean ok() throws Exception;
    }

    @Before
    public void setUpDvb() throws Exception {
        airFile = tmp.newFile("air.txt");
        air(AIR);
        sysfs = tmp.newFolder("sys");
        System.setProperty("dvb.air.file", airFile.getPath());
        System.setProperty("dvb.sysfs.root", sysfs.getPath());
        manager = new DvbManager(RuntimeEnvironment.getApplication());
        dvb = DVBServiceStub.asInterface(manager.getBinder());
        dvb.registerListener(new DVBCallback() {
            @Override
            public void onEvent(DVBEvent event) {
                synchronized (events) {
                    events.add(event);
                }
            }
        });
    }

    @After
    public void tearDownDvb() {
        manager.release();
        System.clearProperty("dvb.air.file");
        System.clearProperty("dvb.sysfs.root");
    }

    void air(String text) throws Exception {
        Files.write(airFile.toPath(), text.getBytes("UTF-8"));
    }

    static void waitUntil(Check check) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !check.ok(); Thread.sleep(20))
            if (System.currentTimeMillis() > end)
                fail("timed out");
    }

    /** The first event of that type sent since the last clear, waiting for it. */
    DVBEvent await(int type) throws Exception {
        DVBEvent[] found = new DVBEvent[1];
        waitUntil(() -> {
            synchronized (events) {
                for (DVBEvent e : events)
                    if (e.type == type && found[0] == null)
                        found[0] = e;
            }
            return found[0] != null;
        });
        return found[0];
    }

    void clearEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    static List<DVBFrontEndPara> paras(int... frequencies) {
        List<DVBFrontEndPara> list = new ArrayList<DVBFrontEndPara>();
        for (int f : frequencies) {
            DVBFrontEndPara p = new DVBFrontEndPara();
            p.frequency = f;
            list.add(p);
        }
        return list;
    }

    /** Scans both multiplexes and stores what was found. */
    void scan() throws Exception {
        dvb.startScan(0, 0, paras(474000, 602000), null, 0, null, "eng");
        await(32);
        dvb.stopScan(true);
        await(37);
        clearEvents();
    }

    /** The database id of the stored service with that name, or -1. */
    int id(String name) {
        try (Cursor c = DVBDataProvider.queryServices(RuntimeEnvironment.getApplication())) {
            while (c.moveToNext())
                if (c.getString(c.getColumnIndexOrThrow("name")).equals(name))
                    return c.getInt(0);
        }
        return -1;
    }

    void play(String name) throws Exception {
        clearEvents();
        dvb.playByServiceId(id(name), false, null);
        await(26);
    }

    File ts0() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "ts0");
    }

    /** Whether ts0 grows within half a second. */
    boolean ts0Grows() throws Exception {
        long size = ts0().length();
        Thread.sleep(500);
        return ts0().length() > size;
    }
}
