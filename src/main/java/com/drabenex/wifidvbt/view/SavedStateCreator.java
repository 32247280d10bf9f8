/*
 * Parcel creator callbacks for LazyViewPager.SavedState. createFromParcel rebuilds one state from
 * a parcel with the supplied class loader, and newArray allocates an empty typed array. Each
 * untyped method delegates to a typed helper.
 */
package com.drabenex.wifidvbt.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class SavedStateCreator implements ParcelableCompatCreatorCallbacks {

	public LazyViewPager.SavedState createState(Parcel data, ClassLoader loader) {
		return new LazyViewPager.SavedState(data, loader);
	}

	public LazyViewPager.SavedState[] newStateArray(int size) {
		return new LazyViewPager.SavedState[size];
	}

	@Override
	public Object createFromParcel(Parcel data, ClassLoader loader) {
		return createState(data, loader);
	}

	@Override
	public Object[] newArray(int size) {
		return newStateArray(size);
	}
}
