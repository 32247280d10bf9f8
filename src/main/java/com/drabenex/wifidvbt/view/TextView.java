/*
 * A TextView that reapplies the condensed regular font every time setText(CharSequence,
 * BufferType) runs, which is the overload the other setText variants reach.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.util.AttributeSet;

import com.drabenex.wifidvbt.util.FontManager;

public class TextView extends android.widget.TextView {

	public TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView(Context context) {
		super(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		
		// The font is set before the text, so the new text is laid out with it.
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(this);
		super.setText(text, type);
	}
}
