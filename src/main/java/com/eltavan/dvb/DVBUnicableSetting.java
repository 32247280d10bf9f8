/*
 * Carries the unicable setup across a binder call as a Parcelable. writeToParcel writes the on
 * flag, the user band and the frequency array in that order, and readFromParcel and CREATOR read
 * them back in the same order.
 */
package com.eltavan.dvb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The unicable (single-cable) setup: on or off, the user band the receiver uses and the
 * frequencies (MHz) of the user bands.
 */
public class DVBUnicableSetting implements Parcelable {
    private boolean on;
    private int userBand;
    private int[] ubFrequencies;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public int getUserBand() {
        return userBand;
    }

    public void setUserBand(int userBand) {
        this.userBand = userBand;
    }

    public int[] getUbFrequencies() {
        return ubFrequencies;
    }

    public void setUbFrequencies(int[] ubFrequencies) {
        this.ubFrequencies = ubFrequencies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as an int, 1 or 0; readFromParcel turns any nonzero value back into
        // true.
        dest.writeInt(on ? 1 : 0);
        dest.writeInt(userBand);
        // writeIntArray writes the length and then the elements, which createIntArray reads back
        // into a new array.
        dest.writeIntArray(ubFrequencies);
    }

    /**
     * The reads must follow writeToParcel's order: flag, band, then array. Reordering either side
     * shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        on = in.readInt() != 0;
        userBand = in.readInt();
        ubFrequencies = in.createIntArray();
    }

    /**
     * Builds an empty setting and fills it through readFromParcel, so the parcel layout is defined
     * in one place.
     */
    public static final Parcelable.Creator<DVBUnicableSetting> CREATOR = new Parcelable.Creator<DVBUnicableSetting>() {
        @Override
        public DVBUnicableSetting createFromParcel(Parcel in) {
            DVBUnicableSetting setting = new DVBUnicableSetting();
            setting.readFromParcel(in);
            return setting;
        }

        @Override
        public DVBUnicableSetting[] newArray(int size) {
            return new DVBUnicableSetting[size];
        }
    };
}
