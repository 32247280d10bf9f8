package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event sent by the DVB service to its clients: an is the event type (30 scan progress, 31
 * service found, 118 front end connected, ...), ao the message, ap a value, aq the service id and
 * ar the event id.
 */
public class DVBEvent implements Parcelable {
    public int an;
    public String ao;
    public int ap;
    public int aq;
    public int ar;

    public DVBEvent() {
    }

    public DVBEvent(int type, String message, int value, int serviceId, int eventId) {
        an = type;
        ao = message;
        ap = value;
        aq = serviceId;
        ar = eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(an);
        dest.writeString(ao);
        dest.writeInt(ap);
        dest.writeInt(aq);
        dest.writeInt(ar);
    }

    public static final Parcelable.Creator<DVBEvent> CREATOR = new Parcelable.Creator<DVBEvent>() {
        @Override
        public DVBEvent createFromParcel(Parcel in) {
            return new DVBEvent(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public DVBEvent[] newArray(int size) {
            return new DVBEvent[size];
        }
    };
}
