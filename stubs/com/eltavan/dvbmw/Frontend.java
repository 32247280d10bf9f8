// Stand-in for the Wi-Fi DVB-T box's middleware, which can't be had: its tuner.
package com.eltavan.dvbmw;

import java.util.HashMap;
import java.util.Map;

/**
 * The box's DVB-T front end. Tuning locks only where the data of {@link Air} has a multiplex,
 * and the lock holds while that multiplex stays on air. Rotor and LNB commands only set state.
 */
public class Frontend {
    private int frequency = -1;
    private int voltage, tone, rotorPosition;
    private double[] rotorAngle;
    private final Map<Integer, Integer> properties = new HashMap<Integer, Integer>();

    /** Whether the box can be reached, that is, its data can be read. */
    public boolean isConnected() {
        return Air.read() != null;
    }

    /** Tunes to the frequency (kHz); true when it locks. */
    public synchronized boolean tune(int frequency, int bandwidth) {
        this.frequency = frequency;
        return getMux() != null;
    }

    /** The locked multiplex, or null. */
    public synchronized Air.Mux getMux() {
        Air air = Air.read();
        return air == null ? null : air.mux(frequency);
    }

    /** Status bits: 0x1F (signal, carrier, viterbi, sync, lock) while locked, else 0. */
    public int readStatus() {
        return getMux() != null ? 0x1F : 0;
    }

    public float getSnr() {
        Air.Mux m = getMux();
        return m == null ? 0 : m.snr;
    }

    public int getBer() {
        return getMux() == null ? -1 : 0;
    }

    public int getStrength() {
        Air.Mux m = getMux();
        return m == null ? 0 : m.strength;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setTone22k(int tone) {
        this.tone = tone;
    }

    public void setProperty(int property, int value) {
        properties.put(property, value);
    }

    public void resetRotorStatusCache() {
        rotorAngle = null;
    }

    public void rotorHalt() {
    }

    public void rotorLimitsOff() {
    }

    public void rotorSetEastLimit() {
    }

    public void rotorSetWestLimit() {
    }

    public void rotorDriveEast(int steps) {
        rotorPosition += steps;
    }

    public void rotorDriveWest(int steps) {
        rotorPosition -= steps;
    }

    public void rotorStorePosition(int cell) {
        properties.put(1000 + cell, rotorPosition);
    }

    public void rotorGotoPosition(int cell) {
        Integer p = properties.get(1000 + cell);
        if (p != null)
            rotorPosition = p;
    }

    public void rotorGotoAngle(double longitude, double latitude, double satellite) {
        rotorAngle = new double[] {longitude, latitude, satellite};
    }

    public void rotorRecalculate(int position) {
        rotorPosition = position;
    }
}
