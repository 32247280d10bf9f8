/*
 * Cubic ease-out, (t-1)^3+1: an input of 0 gives 0, 0.5 gives 0.875, and 1 gives 1.
 */
package com.drabenex.wifidvbt.view;

import android.view.animation.Interpolator;

class EaseOutInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float input) {
		input -= 1;
		return input * input * input + 1;
	}
}
