/*
 * A Toast whose view is a TextView inflated from toast_txt with a condensed font, placed at the
 * bottom centre and shown long by default. createText works like Toast.makeText, and the setText
 * overrides write into that TextView.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.FontManager;

public class TextToast extends Toast {
	
	private android.widget.TextView textView;
	
	public TextToast(Context context) {
		
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		textView = (android.widget.TextView) inflater.inflate(R.layout.toast_txt, null);
		
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(textView);
		
		// Anchored to the bottom centre and raised 40 px.
		setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 40);
		
		// Long by default; createText replaces this with its duration argument.
		setDuration(Toast.LENGTH_LONG);
		
		setView(textView);
	}
	
	public static Toast createText (final Context context, final int resId, final int duration) {
		
		return createText(context, context.getText(resId), duration);
	}
	
	public static Toast createText (final Context context, final CharSequence text, final int duration) {
		
		Toast result = new TextToast(context);
		result.setText(text);
		result.setDuration(duration);
		
		return result;
	}
	
	/**
	 * Overridden to write into the inflated TextView rather than through Toast's own text
	 * handling.
	 */
	@Override
	public void setText(int resId) {
		
		textView.setText(resId);
	}
	
	@Override
	public void setText(CharSequence s) {
		
		textView.setText(s);
	}
}
