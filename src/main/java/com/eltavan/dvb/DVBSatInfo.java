package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One satellite for DVBDataProvider.preloadFromSatInfo: its name and orbital position in tenths
 * of a degree (east positive, e.g. 192 for 19.2E).
 */
public class DVBSatInfo implements Parcelable {
    public String name;
    public int longitude;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(longitude);
    }

    public static final Parcelable.Creator<DVBSatInfo> CREATOR = new Parcelable.Creator<DVBSatInfo>() {
        @Override
        public DVBSatInfo createFromParcel(Parcel in) {
            DVBSatInfo info = new DVBSatInfo();
            info.name = in.readString();
            info.longitude = in.readInt();
            return info;
        }

        @Override
        public DVBSatInfo[] newArray(int size) {
            return new DVBSatInfo[size];
        }
    };
}
