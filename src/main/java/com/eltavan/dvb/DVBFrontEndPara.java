package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tuning parameters of one DVB-T transponder: ak is the frequency in kHz and ap the bandwidth in
 * MHz (0 lets the front end choose).
 */
public class DVBFrontEndPara implements Parcelable {
    public int ak;
    public int ap;

    public DVBFrontEndPara() {
    }

    public DVBFrontEndPara(DVBFrontEndPara other) {
        ak = other.ak;
        ap = other.ap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ak);
        dest.writeInt(ap);
    }

    public static final Parcelable.Creator<DVBFrontEndPara> CREATOR = new Parcelable.Creator<DVBFrontEndPara>() {
        @Override
        public DVBFrontEndPara createFromParcel(Parcel in) {
            DVBFrontEndPara para = new DVBFrontEndPara();
            para.ak = in.readInt();
            para.ap = in.readInt();
            return para;
        }

        @Override
        public DVBFrontEndPara[] newArray(int size) {
            return new DVBFrontEndPara[size];
        }
    };
}
