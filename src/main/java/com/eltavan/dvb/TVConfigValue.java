/*
 * Carries one TV configuration value, an int and a string, across a Binder as a Parcelable.
 * writeToParcel and CREATOR must use the same order, the int first and then the string, or a value
 * read back comes out shifted.
 */
package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A value of one TV configuration entry (getTvConfig / setConfigValue): an int and a string.
 */
public class TVConfigValue implements Parcelable {
    public int intValue;
    public String stringValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(stringValue);
    }

    public static final Parcelable.Creator<TVConfigValue> CREATOR = new Parcelable.Creator<TVConfigValue>() {
        @Override
        public TVConfigValue createFromParcel(Parcel in) {
            // Reads the fields back in the order writeToParcel wrote them.
            TVConfigValue value = new TVConfigValue();
            value.intValue = in.readInt();
            value.stringValue = in.readString();
            return value;
        }

        @Override
        public TVConfigValue[] newArray(int size) {
            return new TVConfigValue[size];
        }
    };
}
