/*
 * Requests arrive as handler messages, whose obj carries the request, and dispatch sends each to
 * its do* method on one looper thread. Most fields are read and written only there; the volatile
 * ones can also be read from other threads. Results go back to registered callbacks as numbered
 * DVBEvents through sendEvent. A play request stays in requested, so that poll can start it once
 * the tuner reports lock. A scan advances one frequency per MSG_SCAN_STEP message, so other
 * messages, such as a stop, can run between steps. release ends the poller, the looper, the
 * player, the monitor and the callback list.
 */
package com.eltavan.dvb;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.eltavan.dvbmw.Air;
import com.eltavan.dvbmw.CaManager;
import com.eltavan.dvbmw.DvbException;
import com.eltavan.dvbmw.Frontend;
import com.eltavan.dvbmw.Monitor;
import com.eltavan.dvbmw.Player;
import com.eltavan.dvbmw.RecordException;
import com.eltavan.dvbmw.Recorder;
import com.eltavan.dvbmw.SatellitePara;
import com.eltavan.dvbmw.Timer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The DVB service's state and work; getBinder gives its binder face, DvbServiceImpl. The work runs
 * on the handler's own thread, which sends each message code to its do* method and, about once a
 * second, polls the box (118/119/120), the requested service's lock (80/81) and the EPG monitor (100).
 * It drives the box's middleware (com.eltavan.dvbmw) and keeps currentMode's bits: 1 the player is
 * on, 2 the recorder is busy (a recording, the timeshift buffer or a recording played back), 4 the
 * EPG monitor runs (while playing), 0x100 timeshift, 0x200 recorded playback. Service ids here are
 * database ids (DVBDataProvider's _id).
 */
public class DvbManager {
    private static final String TAG = "DvbManager";
    /**
     * Internal message codes. They sit well below the 2001-and-up request codes handled by
     * dispatch, so the two sets never collide.
     */
    private static final int MSG_SCAN_STEP = 1, MSG_POLL = 2;

    static boolean directCall = false;
    static int dvbMode;
    static int status;
    /**
     * The ISO 639-2 codes of the 22 priority audio languages. There is no ISO 639-2 code for
     * audio description, so "Description" takes "qad" from the local-use range qaa-qtz, the same
     * range "Local(qaa)" comes from.
     */
    static final String[] AUDIO_LANGUAGE_CODES = {"eng", "deu", "rus", "fra", "ita", "por", "tur", "eus", "ara", "srp",
            "spa", "bul", "ces", "dan", "hrv", "hun", "nld", "pol", "ukr", "qaa", "mul", "qad"};
    static final String VIDEO_AXIS_PATH = "/sys/class/video/axis";
    static final String VIDEO_DISABLE_PATH = "/sys/class/video/disable_video";
    static final String BLACKOUT_POLICY_PATH = "/sys/class/video/blackout_policy";
    static final String BRIGHTNESS_PATH = "/sys/class/video/brightness";
    static final String AV_SYNC_PATH = "/sys/class/tsync/enable";
    static final String CONTRAST_PATH = "/sys/class/video/contrast";
    static final String SATURATION_PATH = "/sys/class/video/saturation";
    static final String SCREEN_MODE_PATH = "/sys/class/video/screen_mode";
    static final String OSD_BLANK_PATH = "/sys/class/graphics/fb0/blank";
    static final String DEFAULT_CA_SERVER_IP = "0.0.0.0";
    static final String DEFAULT_CA_SERVER_PORT = "0";

    SharedPreferences prefs;
    final Context context;
    /**
     * Bound to the looper of thread, so every message and posted Runnable runs in order on that
     * one thread.
     */
    final Handler handler;
    /**
     * Listeners for sendEvent; a dead binder is dropped by the list itself.
     */
    final RemoteCallbackList<DVBEventCallback> callbacks = new RemoteCallbackList<DVBEventCallback>();
    Frontend frontend = new Frontend();
    Timer timer = new Timer();
    Recorder recorder = new Recorder();
    Monitor monitor = new Monitor(frontend);
    CaManager caManager;
    /**
     * Rebuilt from the player, recorder and monitor by refreshMode; volatile so reads from other
     * threads see the latest value.
     */
    volatile int currentMode;
    /**
     * Database id of the current service, or -1 before any tune. tuneTo sets it, and setLocked
     * uses it to fill the event's service_id.
     */
    volatile int curServiceId = -1;
    /**
     * The last tune made by tuneTo. doDestroyScan re-tunes with it; doStopPlaying with releaseTs
     * clears it.
     */
    volatile FrontendTuneRequest currentTune;
    int okListSortMode;
    volatile boolean monitorPaused;
    volatile boolean gotTdt;
    boolean primaryFlag;
    boolean secondaryFlag;
    boolean increasedLnbVoltage;
    String deliveryType = "DVB-T";
    volatile boolean dvbIsPlaying;
    volatile boolean blocked;
    /**
     * Passed as the mode argument to monitor.setup when playback starts.
     */
    int monitorMode = 0x3F;
    boolean defaultLcnSwitch;
    int parentalRating;
    boolean staticFrameMode;
    int videoOutputMode;
    boolean skipFlag;

    private final Player player = new Player(frontend);
    private final HandlerThread thread = new HandlerThread("DvbManager");
    private final Thread poller;
    private final DvbServiceImpl binder;
    /**
     * File in the app's files dir handed to the player for both live and file playback.
     */
    private final File ts0;
    private Air.Service playing;
    /** The service requested for play: it starts when its frequency locks, now or later. */
    private PlayRequest requested;
    /** The AV data was last reported scrambled (22); a service then playing in the clear sends 21. */
    private boolean avScrambled;
    /**
     * connected and locked hold the last state reported. poll and setLocked send an event only
     * when the new reading differs.
     */
    private boolean monitorOn, connected, locked;
    private ScanRequest scan;
    private int scanIndex, tvCount, radioCount;
    private List<ContentValues> found;
    private List<List<ContentValues>> foundEvents;

    /**
     * Reads the stored LNB voltage, parental rating and static-frame settings first. Then it
     * starts the looper thread, builds the handler on it and starts the one-second poller.
     */
    public DvbManager(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        increasedLnbVoltage = prefs.getBoolean("LNB_VOLTAGE", false);
        SatellitePara.setIncreasedLnbVoltage(increasedLnbVoltage);
        parentalRating = prefs.getInt("PARENTAL_RATING", 0);
        staticFrameMode = prefs.getBoolean("IS_STATIC_FRAME_MODE", false);
        caManager = new CaManager(context.getFileStreamPath("Verimatrix.store"));
        ts0 = new File(context.getFilesDir(), "ts0");
        // Seeds the connection state so the first poll only reports a real change.
        connected = frontend.isConnected();
        // The thread must be started before getLooper is called below, or there is no looper to
        // bind the handler to.
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
        binder = new DvbServiceImpl(this);
        // Posts MSG_POLL about once a second. The actual polling runs on the handler thread, so it
        // never overlaps a request.
        poller = new Thread("DvbManager-poll") {
            @Override
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(1000);
                        handler.sendEmptyMessage(MSG_POLL);
                    }
                } catch (InterruptedException e) {
                    // released
                }
            }
        };
        // Daemon, so the poller alone never keeps the process alive; release ends it with
        // interrupt.
        poller.setDaemon(true);
        poller.start();
    }

    public IBinder getBinder() {
        return binder;
    }

    /** Ends the thread, stops streaming and closes the device. */
    public void release() {
        // Stops new polls first, then lets the looper finish its queue and waits at most 2 s for
        // it. Afterwards the player and monitor are stopped from the caller's thread.
        poller.interrupt();
        thread.quit();
        try {
            thread.join(2000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        player.stop();
        monitor.stop();
        callbacks.kill();
    }

    /**
     * True only if every bit of bits is set in mode. For example, hasMode(0x103, 0x101) is true,
     * hasMode(0x103, 0x201) is false, and bits 0 always gives true.
     */
    static boolean hasMode(int mode, int bits) {
        return (mode & bits) == bits;
    }

    /**
     * Unknown codes fall through the switch and are ignored.
     */
    private void dispatch(Message msg) {
        switch (msg.what) {
        case 2001: doForceParentalRatingCheck(); break;
        case 2002: doPlay((PlayRequest) msg.obj); break;
        case 2003: doStopPlaying((StopPlayRequest) msg.obj); break;
        case 2004: doSetDvbMode((Integer) msg.obj); break;
        case 2006: doSwitchCurrentAudio((Integer) msg.obj); break;
        case 2007: switchPriorityAudioLanguage((String) msg.obj); break;
        case 2107: doStartTimeShifting(); break;
        case 2108: doPlayTimeShifting(); break;
        case 2109: doStopTimeShifting((Integer) msg.obj != 0); break;
        case 2110: doPauseTimeShifting(); break;
        case 2111: doResumeTimeShifting(); break;
        case 2112: doForwardTimeShifting((Integer) msg.obj); break;
        case 2113: doBackwardTimeShifting((Integer) msg.obj); break;
        case 2114: doSeekTimeShifting((Integer) msg.obj); break;
        case 2115: doSwitchTimeshiftAudio((AudioSwitchRequest) msg.obj); break;
        case 2201: doStartPvr((PvrStartRequest) msg.obj); break;
        case 2202: doStopPvr((Boolean) msg.obj); break;
        case 2203: doPausePvr(); break;
        case 2204: doResumePvr(); break;
        case 2205: doForwardPvr((Integer) msg.obj); break;
        case 2206: doBackwardPvr((Integer) msg.obj); break;
        case 2207: doSeekPvr((Integer) msg.obj); break;
        case 2301: doStartScan((ScanRequest) msg.obj); break;
        case 2302: doStopScan((Boolean) msg.obj); break;
        case 2303: doDestroyScan(); break;
        case 2401: doStopRecording(); break;
        case 2501: doClearVideoBuffer(); break;
        case MSG_SCAN_STEP: scanStep(); break;
        case MSG_POLL: poll(); break;
        }
    }

    // ---- events

    private void sendEvent(int type, String message, int value, int serviceId, int eventId) {
        DVBEvent event = new DVBEvent(type, message, value, serviceId, eventId);
        // Each beginBroadcast must be matched by finishBroadcast with no broadcast in between, so
        // concurrent senders are serialized on the list.
        synchronized (callbacks) {
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; i++)
                send(callbacks.getBroadcastItem(i), event);
            callbacks.finishBroadcast();
        }
    }

    private static void send(DVBEventCallback callback, DVBEvent event) {
        try {
            callback.onEvent(event);
        } catch (RemoteException e) {
            Log.w(TAG, "event " + event.type + " not delivered", e);
        }
    }

    /** Sends the box's state to a new callback, from the handler's thread. */
    void onCallbackRegistered(final DVBEventCallback callback) {
        // Posted so that connected is read on the thread that writes it. The event order, 120 then
        // 118 or 119 alone, matches what poll sends on a change.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    send(callback, new DVBEvent(120, null, 0, 0, 0));
                    send(callback, new DVBEvent(118, null, 0, 0, 0));
                } else {
                    send(callback, new DVBEvent(119, null, 0, 0, 0));
                }
            }
        });
    }

    void warningMessage(int code, String msg) {
        sendEvent(code, msg, 0, 0, 0);
    }

    /**
     * Runs once per MSG_POLL. It reports connection changes, retries a pending play on regained
     * lock, stores EPG data while live play and the monitor run, and then rebuilds currentMode.
     */
    private void poll() {
        boolean nowConnected = frontend.isConnected();
        if (nowConnected != connected) {
            connected = nowConnected;
            if (nowConnected) {
                sendEvent(120, null, 0, 0, 0);
                sendEvent(118, null, 0, 0, 0);
            } else {
                sendEvent(119, null, 0, 0, 0);
            }
        }
        // Lock is watched only while a play is pending or running; stopStream clears requested.
        if (requested != null) {
            boolean nowLocked = (frontend.readStatus() & 0x10) != 0;
            if (nowLocked != locked) {
                setLocked(nowLocked);
                // If doPlay found no service on the first tune, requested stays set. The play is
                // retried here when lock comes back after being lost.
                if (nowLocked && !dvbIsPlaying)
                    doPlay(requested);
            }
        }
        if (dvbIsPlaying && monitorOn && !monitorPaused) {
            storeEit();
            if (monitor.hasTdt())
                gotTdt = true;
        }
        refreshMode();
    }

    /**
     * For example, with the player active, the monitor on and timeshift running, m = 1 | 2 | 4 |
     * 0x100 = 0x107; recorded playback gives 0x200 instead of 0x100.
     */
    void refreshMode() {
        int m = 0;
        if (player.isActive())
            m |= 1;
        if (recorder.getRecordingServiceId() != -1 || player.isTimeshift() || player.isFile())
            m |= 2;
        if (monitorOn)
            m |= 4;
        if (player.isTimeshift())
            m |= 0x100;
        if (player.isFile())
            m |= 0x200;
        currentMode = m;
    }

    // ---- the channel database

    private ContentValues service(int dbId) {
        return DVBDataProvider.findService(context, "_id = ?", Integer.toString(dbId));
    }

    /**
     * Gives -1 when no row has that database id, so callers can use -1 as "unknown".
     */
    private int column(int dbId, String name) {
        ContentValues s = service(dbId);
        return s == null ? -1 : s.getAsInteger(name);
    }

    int getTsId(int serviceId) {
        return column(serviceId, "ts_id");
    }

    boolean isScrambled(int serviceId) {
        // An unknown service (-1) counts as not scrambled.
        return column(serviceId, "scrambled") == 1;
    }

    int getServiceNumber(int serviceId) {
        return column(serviceId, "number");
    }

    int getServiceType(int serviceId) {
        return column(serviceId, "type");
    }

    /** The database id of the service numbered number in the list (1 TV, 2 radio); only DVB-T (2) has services. */
    int getServiceIdByNumber(int deliveryType, int listType, int number) {
        if (deliveryType != 2)
            return -1;
        ContentValues s = DVBDataProvider.findService(context, "type = ? AND number = ?", Integer.toString(listType), Integer.toString(number));
        // Gives -1 both for another delivery type and for a number that has no row.
        return s == null ? -1 : s.getAsInteger("_id");
    }

    int getRecordingServiceId() {
        return recorder.getRecordingServiceId();
    }

    int getPlayingServiceId() {
        // Needs both the player bit and live play. Recorded playback clears dvbIsPlaying through
        // stopStream, so it gives -1.
        return hasMode(currentMode, 1) && dvbIsPlaying ? curServiceId : -1;
    }

    private static List<ContentValues> eventValues(List<Air.Event> events) {
        List<ContentValues> list = new ArrayList<ContentValues>();
        for (Air.Event ev : events) {
            ContentValues v = new ContentValues();
            v.put("event_id", ev.eventId);
            v.put("start", ev.start);
            v.put("duration", ev.duration);
            v.put("name", ev.name);
            v.put("description", ev.description);
            list.add(v);
        }
        return list;
    }

    /** Stores the events the monitor sees on the tuned stream; sends 100 when any is new. */
    private void storeEit() {
        // A null mux means nothing new to read, and the method does nothing.
        Air.Mux mux = monitor.readEit();
        if (mux == null)
            return;
        int added = 0;
        for (Air.Service s : mux.services) {
            // Each EIT service is matched on both its service_id and the mux's ts_id. Services
            // with no row in the database are skipped.
            ContentValues row = DVBDataProvider.findService(context, "service_id = ? AND ts_id = ?",
                    Integer.toString(s.serviceId), Integer.toString(mux.tsId));
            if (row != null)
                added += DVBDataProvider.storeEvents(context, row.getAsInteger("_id"), eventValues(s.events));
        }
        if (added > 0)
            sendEvent(100, null, added, 0, 0);
    }

    // ---- tuning and playing

    private FrontendTuneRequest tuneRequest(int frequency) {
        // Only the frequency is set; the other tuning fields keep DVBFrontEndPara's defaults.
        DVBFrontEndPara para = new DVBFrontEndPara();
        para.frequency = frequency;
        return new FrontendTuneRequest(this, binder.getDeliveryType(), new TuneParamWrapper(this, para), null);
    }

    void lockTs(FrontendTuneRequest request, boolean force) {
        // The tune result goes through setLocked, so a lock change from tuning also sends 81 or
        // 80.
        setLocked(frontend.tune(request.tune.para.frequency, request.tune.para.bandwidth));
    }

    /** Keeps the tuned frequency's lock; a change sends 81 (locked) or 80 (lost). */
    private void setLocked(boolean nowLocked) {
        if (nowLocked != locked) {
            locked = nowLocked;
            // Looks up service_id from curServiceId's row; with no current service the event
            // carries -1.
            sendEvent(nowLocked ? 81 : 80, null, 0, column(curServiceId, "service_id"), 0);
        }
    }

    /** Tunes to the service's stream so that it can be taken; gives 0, or -1 for an unknown service. */
    int requestService(int serviceId) {
        ContentValues s = service(serviceId);
        if (s == null)
            return -1;
        // Unlike doPlay, this neither stops playback nor sets requested, so poll will not start
        // the service later.
        tuneTo(s, serviceId);
        return 0;
    }

    /** Tunes to the stream of the service (row s, database id serviceId) and makes it current. */
    private void tuneTo(ContentValues s, int serviceId) {
        currentTune = tuneRequest(s.getAsInteger("frequency"));
        curServiceId = serviceId;
        lockTs(currentTune, true);
    }

    boolean setupMonitor(int dmx, int mode) {
        try {
            monitor.setup(dmx, mode);
            return true;
        } catch (DvbException e) {
            Log.w(TAG, "setupMonitor", e);
            return false;
        }
    }

    /**
     * Starts live play of a database service. An unknown id only logs. Otherwise it stops the
     * stream, tunes, remembers the id for doResumePlayback and finds the service in the tuned mux
     * by service_id. A service missing from the mux sends 80 and leaves the request pending.
     */
    void doPlay(PlayRequest req) {
        ContentValues s = service(req.serviceId);
        if (s == null) {
            Log.w(TAG, "doPlay: no service " + req.serviceId);
            return;
        }
        // stopStream clears requested, so the new request must be set after it.
        stopStream();
        requested = req;
        tuneTo(s, req.serviceId);
        prefs.edit().putInt("SERVICEIDDB", req.serviceId).commit();
        Air.Mux mux = frontend.getMux();
        if (mux != null)
            for (Air.Service a : mux.services)
                if (a.serviceId == s.getAsInteger("service_id"))
                    playing = a;
        if (playing == null) {
            sendEvent(80, null, 0, s.getAsInteger("service_id"), 0);
            return;
        }
        // Starts from the stored track index; a track in the requested language overrides it. With
        // languages {eng, deu, eng} and request eng, the loop ends at 2, because the last match
        // wins.
        int audio = s.getAsInteger("cur_audio");
        for (int i = 0; i < playing.audioLanguages.length; i++)
            if (playing.audioLanguages[i].equals(req.audioLanguage))
                audio = i;
        player.play(mux, playing, playing.audioPids[audio], ts0);
        dvbIsPlaying = true;
        // Run after play starts, because the check reads playing, which the loop above just set.
        doForceParentalRatingCheck();
        // Also writes the chosen index back as the service's cur_audio.
        doSwitchCurrentAudio(audio);
        monitorOn = setupMonitor(0, monitorMode);
        monitorPaused = false;
        refreshMode();
        sendEvent(26, playing.name, 0, playing.serviceId, 0);
        // 22 is sent while the stream is scrambled. 21 is sent only on a change from scrambled to
        // clear, because avScrambled is updated after these checks.
        if (player.isScrambled())
            sendEvent(22, playing.name, 0, playing.serviceId, 0);
        else if (avScrambled)
            sendEvent(21, playing.name, 0, playing.serviceId, 0);
        avScrambled = player.isScrambled();
        // Stores the EPG at once rather than waiting for the next poll.
        storeEit();
    }

    /** Stops the player and the monitor without an event; no service stays requested. */
    private void stopStream() {
        // Clearing requested keeps poll from restarting live play after a stop, a scan or file
        // playback.
        requested = null;
        player.stop();
        monitor.stop();
        monitorOn = false;
        dvbIsPlaying = false;
        blocked = false;
        playing = null;
    }

    void doStopPlaying(StopPlayRequest req) {
        stopStream();
        // Without a saved tune, a later doDestroyScan has nothing to re-tune to.
        if (req.releaseTs)
            currentTune = null;
        refreshMode();
        sendEvent(25, null, 0, 0, 0);
    }

    void doResumePlayback() {
        // Uses the id doPlay saved. Does nothing if live play is running or no service was ever
        // played.
        int id = prefs.getInt("SERVICEIDDB", -1);
        if (!dvbIsPlaying && id != -1)
            doPlay(playRequest(id));
    }

    private PlayRequest playRequest(int serviceId) {
        PlayRequest req = new PlayRequest(this);
        req.serviceId = serviceId;
        return req;
    }

    /** Blocked: a scrambled service while the CA is not ready. */
    void doForceParentalRatingCheck() {
        // Recomputed on every call; false whenever nothing is playing.
        blocked = playing != null && playing.scrambled && !caManager.isReady(0);
    }

    void doClearVideoBuffer() {
        player.clear();
    }

    void doSetDvbMode(int value) {
        dvbMode = value;
    }

    void doSetAudioOutputMode(int outputMode) {
        // Only stored in preferences here.
        prefs.edit().putInt("AUDIOOUTMODE", outputMode).commit();
    }

    /** Chooses audio track index of the playing service (ignored when out of range). */
    void doSwitchCurrentAudio(int index) {
        Air.Service s = playing;
        // An index outside the playing service's audio PIDs, or no playing service, changes
        // nothing.
        if (s == null || index < 0 || index >= s.audioPids.length)
            return;
        player.setAudioPid(s.audioPids[index]);
        DVBDataProvider.setCurrentAudio(context, curServiceId, index);
    }

    /** Switches the playing service to its track in that language, when it has one. */
    void switchPriorityAudioLanguage(String code) {
        // Each matching track calls doSwitchCurrentAudio, so the last match ends as the chosen and
        // stored track.
        Air.Service s = playing;
        if (s != null)
            for (int i = 0; i < s.audioLanguages.length; i++)
                if (s.audioLanguages[i].equals(code))
                    doSwitchCurrentAudio(i);
    }

    // ---- scanning

    void doStartScan(ScanRequest req) {
        // Live play is stopped so the tuner is free for the scan; counters reset so TV and radio
        // numbers each start at 1.
        stopStream();
        refreshMode();
        scan = req;
        scanIndex = tvCount = radioCount = 0;
        found = new ArrayList<ContentValues>();
        foundEvents = new ArrayList<List<ContentValues>>();
        handler.sendEmptyMessage(MSG_SCAN_STEP);
    }

    /** Scans the next frequency, or sends 32 when all are done. */
    private void scanStep() {
        if (scan == null)
            return;
        // A request with no frequency list finishes on the first step with 32 and a count of 0.
        DVBFrontEndPara[] paras = scan.frontParas == null ? new DVBFrontEndPara[0] : scan.frontParas;
        if (scanIndex >= paras.length) {
            // No further step is posted; scan stays set, so doStopScan can still store the
            // results.
            sendEvent(32, null, found.size(), 0, 0);
            return;
        }
        DVBFrontEndPara p = paras[scanIndex++];
        // Frequencies in whole thousands print as integers: 474000 gives "474", while 474500 gives
        // "474.5". Progress uses the incremented index: step 3 of 10 gives 3 * 100 / 10 = 30.
        String mhz = p.frequency % 1000 == 0 ? String.valueOf(p.frequency / 1000) : String.valueOf(p.frequency / 1000.0);
        sendEvent(30, "Scanning " + mhz + "MHz...", scanIndex * 100 / paras.length, 0, 0);
        // A failed tune or an empty mux adds nothing, and the scan moves on.
        Air.Mux mux = frontend.tune(p.frequency, p.bandwidth) ? frontend.getMux() : null;
        if (mux != null)
            for (Air.Service s : mux.services) {
                ContentValues v = new ContentValues();
                v.put("service_id", s.serviceId);
                v.put("ts_id", mux.tsId);
                v.put("frequency", mux.frequency);
                v.put("name", s.name);
                v.put("type", s.type);
                // Type 1 takes the next TV number; every other type takes the next radio number.
                v.put("number", s.type == 1 ? ++tvCount : ++radioCount);
                v.put("scrambled", s.scrambled ? 1 : 0);
                v.put("audio", String.join(",", s.audioLanguages));
                v.put("cur_audio", 0);
                found.add(v);
                // Kept at the same index as its service row in found, so storeScan can pair them.
                foundEvents.add(eventValues(s.events));
                sendEvent(31, s.name, s.type, s.serviceId, 0);
            }
        // Each step posts the next step, so requests queued meanwhile run between frequencies.
        handler.sendEmptyMessage(MSG_SCAN_STEP);
    }

    /** Ends the scan; store keeps what it found (services and events) in dvb.db. Sends 37. */
    void doStopScan(boolean store) {
        if (scan == null)
            return;
        // Drops any pending step, so no more frequencies are scanned after the stop.
        handler.removeMessages(MSG_SCAN_STEP);
        if (store) {
            DVBDataProvider.storeScan(context, found, foundEvents);
            // A stored scan bumps DATABASEVERSION by one, starting from 0 if it was never set.
            prefs.edit().putInt("DATABASEVERSION", prefs.getInt("DATABASEVERSION", 0) + 1).commit();
        }
        scan = null;
        sendEvent(37, null, found.size(), 0, 0);
    }

    /** Drops the scan's results and tunes back to the stream tuned before it. */
    void doDestroyScan() {
        // When no scan is running, doStopScan returns without an event, but the results are still
        // dropped and the re-tune still happens.
        doStopScan(false);
        found = null;
        foundEvents = null;
        if (currentTune != null)
            lockTs(currentTune, true);
    }

    // ---- recording, timeshift and recorded playback

    void doStopRecording() {
        try {
            recorder.stopCurrent();
        } catch (RecordException e) {
            Log.w(TAG, "doStopRecording", e);
        }
        // Runs even after a failed stop, so bit 2 matches the recorder's actual state.
        refreshMode();
    }

    void doStartTimeShifting() {
        try {
            player.startTimeshift();
        } catch (DvbException e) {
            Log.w(TAG, "doStartTimeShifting", e);
        }
        // Runs whether or not the start threw, so currentMode reflects the player's actual state.
        refreshMode();
    }

    void doPlayTimeShifting() {
        if (player.isTimeshift()) {
            // Resets any fast or reverse speed before resuming at normal rate.
            player.setSpeed(1);
            player.resume();
        }
    }

    void doPauseTimeShifting() {
        if (player.isTimeshift())
            player.pause();
    }

    void doResumeTimeShifting() {
        if (player.isTimeshift())
            player.resume();
    }

    void doForwardTimeShifting(int speed) {
        // Every timeshift control does nothing unless the player is in timeshift.
        if (player.isTimeshift())
            player.setSpeed(speed);
    }

    void doBackwardTimeShifting(int speed) {
        // The speed is negated for reverse: 4 becomes -4.
        if (player.isTimeshift())
            player.setSpeed(-speed);
    }

    void doSeekTimeShifting(int ms) {
        if (player.isTimeshift())
            player.seek(ms);
    }

    void doSwitchTimeshiftAudio(AudioSwitchRequest req) {
        // Unlike the other timeshift controls, this one is not gated on timeshift being active.
        player.setAudioPid(req.pid);
    }

    /** Ends timeshift: back to live, or stopped when playLastChannel is false. */
    void doStopTimeShifting(boolean playLastChannel) {
        if (!player.isTimeshift())
            return;
        player.stopTimeshift();
        if (!playLastChannel)
            doStopPlaying(new StopPlayRequest(this));
        refreshMode();
    }

    /** Plays a recording; a path that is no file is refused before live play is touched. */
    void doStartPvr(PvrStartRequest req) {
        File file = new File(req.filePath);
        if (!file.isFile()) {
            Log.w(TAG, "doStartPvr: no file " + req.filePath);
            return;
        }
        // stopStream also clears requested, so poll will not bring live play back during file
        // playback.
        stopStream();
        try {
            player.playFile(file, ts0);
            // Sent only when playFile succeeds; it carries the path and the recording id, not a
            // service.
            sendEvent(26, req.filePath, req.recId, 0, 0);
        } catch (DvbException e) {
            Log.w(TAG, "doStartPvr", e);
        }
        refreshMode();
    }

    /** Ends recorded playback (sends 25); playLastService plays the last service again. */
    void doStopPvr(boolean playLastService) {
        // Does nothing unless recorded playback is running, so event 25 is not sent twice.
        if (!player.isFile())
            return;
        player.stop();
        refreshMode();
        sendEvent(25, null, 0, 0, 0);
        if (playLastService)
            doResumePlayback();
    }

    void doPausePvr() {
        // Each recorded-playback control does nothing unless the player is playing a file.
        if (player.isFile())
            player.pause();
    }

    void doResumePvr() {
        if (player.isFile())
            player.resume();
    }

    void doForwardPvr(int speed) {
        if (player.isFile())
            player.setSpeed(speed);
    }

    void doBackwardPvr(int speed) {
        // The speed is negated for reverse, as in timeshift.
        if (player.isFile())
            player.setSpeed(-speed);
    }

    void doSeekPvr(int ms) {
        if (player.isFile())
            player.seek(ms);
    }
}
