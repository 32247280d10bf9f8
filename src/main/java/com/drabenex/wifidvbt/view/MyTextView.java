/*
 * A RelativeLayout that inflates widget_mytextview into itself and keeps references to its two
 * images and its text view.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabenex.wifidvbt.R;

public class MyTextView extends RelativeLayout {
	/**
	 * Set by every constructor before init, because init inflates the layout with it.
	 */
	private Context context;

	private ImageView iconView;
	private ImageView iconDownView;

	private android.widget.TextView countyTextView;

	public MyTextView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		/**
		 * 初始化布局
		 */
		LayoutInflater.from(context).inflate(R.layout.widget_mytextview, this, true);
		// These lookups find the children only because the inflate call above used this view as
		// root with attachToRoot true.
		iconView = (ImageView) findViewById(R.id.id_img);
		iconDownView = (ImageView) findViewById(R.id.id_img_down);
		countyTextView = (android.widget.TextView) findViewById(R.id.id_text_county);
	}
}
