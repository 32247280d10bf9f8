package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's pager (layout_content in activity_main).
 */
public class MyViewPager extends LazyViewPager {

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
