package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event sent by the DVB service to its clients: its type (30 scan progress, 31 service found,
 * 118 front end connected, ...), a message, a value, the service id and the event id.
 */
public class DVBEvent implements Parcelable {
    public int type;
    public String message;
    public int value;
    public int serviceId;
    public int eventId;

    public DVBEvent() {
    }

    public DVBEvent(int type, String message, int value, int serviceId, int eventId) {
        this.type = type;
        this.message = message;
        this.value = value;
        this.serviceId = serviceId;
        this.eventId = eventId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(message);
        dest.writeInt(value);
        dest.writeInt(serviceId);
        dest.writeInt(eventId);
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
