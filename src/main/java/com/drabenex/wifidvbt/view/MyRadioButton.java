/*
 * A RadioButton subclass. Each of its three constructors passes its arguments to RadioButton,
 * keeps the context, then calls init, whose body is empty, so it behaves like a plain RadioButton.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RadioButton;

/**
 * 
 * 自定义RadioButton控件
 * 
 * 
 */
public class MyRadioButton extends RadioButton {

	private ImageView iconView;

	private ImageView arrowView;

	private android.widget.TextView textView;

	private Context context;

	public MyRadioButton(Context context) {

		super(context);
		this.context = context;
		init();
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {

	}

}
