/*
 * Receives integer min and max values when a range changes, is set or is reset.
 */
package com.drabenex.wifidvbt.view;

public interface SizeChangeListener {
	public void onRangeChanged(int minValue,int maxValue);
	public void onRangeSet(int minValue,int maxValue);
	public void onRangeReset(int minValue,int maxValue);

}
