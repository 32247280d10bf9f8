/*
 * Carries one transponder's tuning values across binder. writeToParcel writes frequency and then
 * bandwidth as two ints, and CREATOR reads them back in that same order into a new object, so the
 * two orders must stay matched.
 */
package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tuning parameters of one DVB-T transponder: the frequency in kHz and the bandwidth in MHz (0 lets
 * the front end choose).
 */
public class DVBFrontEndPara implements Parcelable {
    public int frequency;
    public int bandwidth;

    public DVBFrontEndPara() {
    }

    /**
     * Copies both int fields, giving an independent object; other must not be null.
     */
    public DVBFrontEndPara(DVBFrontEndPara other) {
        frequency = other.frequency;
        bandwidth = other.bandwidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frequency);
        dest.writeInt(bandwidth);
    }

    public static final Parcelable.Creator<DVBFrontEndPara> CREATOR = new Parcelable.Creator<DVBFrontEndPara>() {
        @Override
        public DVBFrontEndPara createFromParcel(Parcel in) {
            // Built with the empty constructor, then filled field by field in the order
            // writeToParcel wrote them.
            DVBFrontEndPara para = new DVBFrontEndPara();
            para.frequency = in.readInt();
            para.bandwidth = in.readInt();
            return para;
        }

        @Override
        public DVBFrontEndPara[] newArray(int size) {
            return new DVBFrontEndPara[size];
        }
    };
}
