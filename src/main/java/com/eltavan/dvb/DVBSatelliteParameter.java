package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The satellite part of a scan or tune request: the satellite's name, the LNB's low and high
 * local-oscillator frequencies in MHz, and whether the LNB sits behind a unicable switch.
 */
public class DVBSatelliteParameter implements Parcelable {
    public String name;
    public int lnbLow;
    public int lnbHigh;
    public boolean unicable;

    public DVBSatelliteParameter() {
    }

    public DVBSatelliteParameter(DVBSatelliteParameter other) {
        name = other.name;
        lnbLow = other.lnbLow;
        lnbHigh = other.lnbHigh;
        unicable = other.unicable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(lnbLow);
        dest.writeInt(lnbHigh);
        dest.writeInt(unicable ? 1 : 0);
    }

    public static final Parcelable.Creator<DVBSatelliteParameter> CREATOR = new Parcelable.Creator<DVBSatelliteParameter>() {
        @Override
        public DVBSatelliteParameter createFromParcel(Parcel in) {
            DVBSatelliteParameter sat = new DVBSatelliteParameter();
            sat.name = in.readString();
            sat.lnbLow = in.readInt();
            sat.lnbHigh = in.readInt();
            sat.unicable = in.readInt() != 0;
            return sat;
        }

        @Override
        public DVBSatelliteParameter[] newArray(int size) {
            return new DVBSatelliteParameter[size];
        }
    };
}
