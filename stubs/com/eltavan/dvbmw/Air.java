// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: what the box receives.
package com.eltavan.dvbmw;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * What is on air, read from the data file named by the system property "dvb.air.file", or else
 * from the classpath resource "/dvbt-air.txt" (stubs/dvbt-air.txt, which describes the format).
 * The EPG events' daily start times are placed on the current day when read.
 */
public class Air {
    /** One multiplex: frequency in kHz, TS id, SNR in dB and strength in percent. */
    public static class Mux {
        public int frequency, tsId, strength;
        public float snr;
        public final List<Service> services = new ArrayList<Service>();
    }

    /** One service: DVB service id, type 1 TV / 2 radio, PIDs and the audio tracks' languages. */
    public static class Service {
        public int serviceId, type, pmtPid, videoPid;
        public boolean scrambled;
        public String name;
        public int[] audioPids;
        public String[] audioLanguages;
        public final List<Event> events = new ArrayList<Event>();
    }

    /** One EPG event; start in epoch seconds, duration in seconds. */
    public static class Event {
        public int eventId, duration;
        public long start;
        public String name, description;
    }

    public final List<Mux> muxes = new ArrayList<Mux>();

    /** The multiplex at that frequency, or null. */
    public Mux mux(int frequency) {
        for (Mux m : muxes)
            if (m.frequency == frequency)
                return m;
        return null;
    }

    /** The data as it is now, or null when it can't be read (the box is out of reach). */
    public static Air read() {
        String path = System.getProperty("dvb.air.file");
        try (InputStream in = path != null ? new FileInputStream(path) : Air.class.getResourceAsStream("/dvbt-air.txt")) {
            if (in == null)
                return null;
            return parse(new BufferedReader(new InputStreamReader(in, "UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    private static Air parse(BufferedReader r) throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis() / 1000;
        Air air = new Air();
        Mux mux = null;
        Service srv = null;
        String line;
        while ((line = r.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] fields = line.split("\\s+", 7);
            if (fields[0].equals("mux")) {
                mux = new Mux();
                mux.frequency = Integer.parseInt(fields[1]);
                mux.tsId = Integer.parseInt(fields[2]);
                mux.snr = Float.parseFloat(fields[3]);
                mux.strength = Integer.parseInt(fields[4]);
                air.muxes.add(mux);
            } else if (fields[0].equals("service")) {
                srv = new Service();
                srv.serviceId = Integer.parseInt(fields[1]);
                srv.type = fields[2].equals("radio") ? 2 : 1;
                srv.scrambled = fields[3].equals("scrambled");
                String[] pids = fields[4].split(",");
                srv.pmtPid = Integer.parseInt(pids[0]);
                srv.videoPid = pids[1].equals("-") ? -1 : Integer.parseInt(pids[1]);
                String[] audio = fields[5].split(",");
                srv.audioPids = new int[audio.length];
                srv.audioLanguages = new String[audio.length];
                for (int i = 0; i < audio.length; i++) {
                    String[] a = audio[i].split("=");
                    srv.audioPids[i] = Integer.parseInt(a[0]);
                    srv.audioLanguages[i] = a[1];
                }
                srv.name = fields[6];
                mux.services.add(srv);
            } else if (fields[0].equals("event")) {
                String[] hm = fields[1].split(":");
                String[] text = line.split("\\s+", 4)[3].split("\\|", 2);
                Event ev = new Event();
                ev.eventId = srv.serviceId * 100 + srv.events.size() + 1;
                ev.start = midnight + Integer.parseInt(hm[0]) * 3600 + Integer.parseInt(hm[1]) * 60;
                ev.duration = Integer.parseInt(fields[2]) * 60;
                ev.name = text[0].trim();
                ev.description = text.length > 1 ? text[1].trim() : "";
                srv.events.add(ev);
            }
        }
        return air;
    }
}
