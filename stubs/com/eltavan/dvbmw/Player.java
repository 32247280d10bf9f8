// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its stream output.
package com.eltavan.dvbmw;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;

/**
 * Sends the chosen stream to a file as 188-byte transport-stream packets, about 250 a second:
 * live, a service's PAT, PMT, video and audio packets while the front end is locked; in
 * timeshift, the same from the buffer (nothing while paused); or the packets of a recorded file,
 * at the position that speed and seek give.
 */
public class Player {
    private static final int TICK_MS = 40, PACKETS = 10;
    private final Frontend frontend;
    private Air.Service service;
    private int tsId, audioPid, speed = 1;
    private RandomAccessFile input;
    private long position;
    private File output;
    private OutputStream out;
    private boolean paused, timeshift;
    private Thread thread;
    private final byte[] counters = new byte[8192];

    public Player(Frontend frontend) {
        this.frontend = frontend;
    }

    /** Plays the service of the multiplex live into the file, with the audio track of that PID. */
    public synchronized void play(Air.Mux mux, Air.Service service, int audioPid, File output) {
        stop();
        this.service = service;
        tsId = mux.tsId;
        this.audioPid = audioPid;
        start(output);
    }

    /** Plays a recorded stream file into the output file. */
    public synchronized void playFile(File recording, File output) throws DvbException {
        stop();
        try {
            input = new RandomAccessFile(recording, "r");
        } catch (IOException e) {
            throw new DvbException("can't read " + recording);
        }
        start(output);
    }

    public synchronized void startTimeshift() throws DvbException {
        if (service == null)
            throw new DvbException("no live service");
        timeshift = true;
    }

    /** Back to live. */
    public synchronized void stopTimeshift() {
        timeshift = paused = false;
        speed = 1;
    }

    /** Pauses a timeshift or a recording (live can't pause). */
    public synchronized void pause() {
        paused = timeshift || input != null;
    }

    public synchronized void resume() {
        paused = false;
    }

    /** Play speed: 1 normal, above 1 forward, below 0 backward. */
    public synchronized void setSpeed(int speed) {
        this.speed = speed;
    }

    public synchronized void seek(int ms) {
        position = Math.max(0, (long) ms * PACKETS / TICK_MS);
    }

    /** The audio track to send, by PID; unknown PIDs are ignored. */
    public synchronized void setAudioPid(int pid) {
        if (service != null)
            for (int i = 0; i < service.audioPids.length; i++)
                if (service.audioPids[i] == pid)
                    audioPid = pid;
    }

    /** Empties the output file. */
    public synchronized void clear() {
        if (out != null)
            open();
    }

    public synchronized void stop() {
        if (thread != null)
            thread.interrupt();
        thread = null;
        close();
        try {
            if (input != null)
                input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        input = null;
        service = null;
        timeshift = paused = false;
        speed = 1;
        position = 0;
    }

    public synchronized boolean isActive() {
        return thread != null;
    }

    public synchronized boolean isTimeshift() {
        return timeshift;
    }

    public synchronized boolean isFile() {
        return input != null;
    }

    /** Whether the live service's AV data is scrambled: without the CA's server none is descrambled. */
    public synchronized boolean isScrambled() {
        return service != null && service.scrambled;
    }

    private void start(File output) {
        this.output = output;
        open();
        final Thread t = new Thread("ts-output") {
            @Override
            public void run() {
                while (tick(this))
                    try {
                        Thread.sleep(TICK_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
            }
        };
        thread = t;
        t.setDaemon(true);
        t.start();
    }

    private synchronized boolean tick(Thread t) {
        if (t != thread)
            return false;
        try {
            if (paused)
                return true;
            if (input != null)
                copyFromInput();
            else if (frontend.readStatus() != 0)
                writeService();
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void copyFromInput() throws IOException {
        byte[] p = new byte[188];
        for (int i = 0; i < PACKETS * Math.abs(speed); i++) {
            if (position < 0 || position * 188 + 188 > input.length())
                return;
            input.seek(position * 188);
            input.readFully(p);
            out.write(p);
            position += speed < 0 ? -1 : 1;
        }
    }

    private void writeService() throws IOException {
        int program = service.serviceId;
        byte[] pat = {0, (byte) 0xB0, 13, (byte) (tsId >> 8), (byte) tsId, (byte) 0xC1, 0, 0,
                (byte) (program >> 8), (byte) program, (byte) (0xE0 | service.pmtPid >> 8), (byte) service.pmtPid};
        packet(0, section(pat));
        int n = service.audioPids.length + (service.videoPid < 0 ? 0 : 1);
        byte[] pmt = new byte[12 + 11 * n];
        int pcr = service.videoPid < 0 ? service.audioPids[0] : service.videoPid;
        System.arraycopy(new byte[] {2, (byte) 0xB0, 0, (byte) (program >> 8), (byte) program,
                (byte) 0xC1, 0, 0, (byte) (0xE0 | pcr >> 8), (byte) pcr, (byte) 0xF0, 0}, 0, pmt, 0, 12);
        int offset = 12;
        if (service.videoPid >= 0)
            offset = stream(pmt, offset, 0x1B, service.videoPid, null);
        for (int i = 0; i < service.audioPids.length; i++)
            offset = stream(pmt, offset, 0x04, service.audioPids[i], service.audioLanguages[i]);
        pmt[2] = (byte) (offset + 1);
        packet(service.pmtPid, section(Arrays.copyOf(pmt, offset)));
        for (int i = 0; i < PACKETS - 2; i++)
            packet(service.videoPid >= 0 && i % 4 != 3 ? service.videoPid : audioPid, null);
    }

    private static int stream(byte[] pmt, int offset, int type, int pid, String language) {
        byte[] head = {(byte) type, (byte) (0xE0 | pid >> 8), (byte) pid, (byte) 0xF0, (byte) (language == null ? 0 : 6)};
        System.arraycopy(head, 0, pmt, offset, 5);
        offset += 5;
        if (language == null)
            return offset;
        pmt[offset] = 0x0A;
        pmt[offset + 1] = 4;
        for (int i = 0; i < 3; i++)
            pmt[offset + 2 + i] = (byte) language.charAt(i);
        return offset + 6;
    }

    /** The section with its MPEG-2 CRC32 appended. */
    private static byte[] section(byte[] s) {
        int crc = 0xFFFFFFFF;
        for (byte b : s)
            for (int i = 7; i >= 0; i--)
                crc = (crc << 1) ^ ((((crc >>> 31) ^ (b >> i)) & 1) != 0 ? 0x04C11DB7 : 0);
        byte[] r = Arrays.copyOf(s, s.length + 4);
        for (int i = 0; i < 4; i++)
            r[s.length + i] = (byte) (crc >>> (24 - 8 * i));
        return r;
    }

    private void packet(int pid, byte[] section) throws IOException {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47;
        p[1] = (byte) ((section != null ? 0x40 : 0) | (pid >> 8 & 0x1F));
        p[2] = (byte) pid;
        p[3] = (byte) (0x10 | (counters[pid]++ & 0x0F));
        if (section != null) {
            p[4] = 0;
            System.arraycopy(section, 0, p, 5, section.length);
        }
        out.write(p);
    }

    private void open() {
        close();
        try {
            out = new FileOutputStream(output);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void close() {
        try {
            if (out != null)
                out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        out = null;
    }
}
