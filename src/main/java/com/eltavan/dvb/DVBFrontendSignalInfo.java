package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The front end's signal as getSignalInfo reports it: locked or not, bit error rate, SNR (dB) and
 * strength. An out parameter: the service fills it and the proxy reads it back with readFromParcel.
 */
public class DVBFrontendSignalInfo implements Parcelable {
    private boolean locked;
    private int ber;
    private int snr;
    private int strength;

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setBer(int ber) {
        this.ber = ber;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locked ? 1 : 0);
        dest.writeInt(ber);
        dest.writeInt(snr);
        dest.writeInt(strength);
    }

    public void readFromParcel(Parcel in) {
        locked = in.readInt() != 0;
        ber = in.readInt();
        snr = in.readInt();
        strength = in.readInt();
    }
}
