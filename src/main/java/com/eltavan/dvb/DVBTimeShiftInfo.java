package com.eltavan.dvb;

import android.os.Parcel;

/**
 * Timeshift position (current and total time, seconds) as getTimeShiftingInfo reports it. Not a
 * Parcelable: the Stub writes it with writeTo and the proxy reads it back with readFrom.
 */
public class DVBTimeShiftInfo {
    public int currentTime;
    public int totalTime;

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void writeTo(Parcel dest, int flags) {
        dest.writeInt(currentTime);
        dest.writeInt(totalTime);
    }

    public void readFrom(Parcel in) {
        currentTime = in.readInt();
        totalTime = in.readInt();
    }
}
