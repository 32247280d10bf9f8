/*
 * A clickable, focusable compound view that inflates player_settings_button into itself and shows
 * a title and a subtitle. All constructors chain into the three-argument one. That constructor
 * inflates the layout, looks up the two text views and sets their fonts, then applies the custom
 * XML attributes for text, size and colour. setSubText changes the subtitle afterwards.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.StyleableRes;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.FontManager;

public class PlayerSettingsButton extends RelativeLayout {
	
	private static final String TAG = "PlayerSettingsButton";
	
    private android.widget.TextView titleView;
    private android.widget.TextView subTitleView;

    public PlayerSettingsButton(Context context) {
    	
        this(context, null);
    }
    
    public PlayerSettingsButton(Context context, AttributeSet attrs) {
    	
        this(context, attrs, 0);
    }
    
    public PlayerSettingsButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        
        // Inflating with this view as root must come before initViews, whose findViewById calls
        // need the children attached.
        inflate(context, R.layout.player_settings_button, this);
        
        initViews();
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableRes.PlayerSettingsButton, defStyle, 0);
        
        // Only attributes actually present are indexed, so the loop visits each set attribute once
        // and skips unset ones.
        final int count = attributes.getIndexCount();
        
        for (int i = 0; i < count; i++) {
        	
            int attr = attributes.getIndex(i);
            
            switch (attr) {
            
            case StyleableRes.PlayerSettingsButton_mainText:
                titleView.setText(attributes.getString(attr));
                break;
                
            case StyleableRes.PlayerSettingsButton_subText:
                subTitleView.setText(attributes.getString(attr));
                break;
                
            case StyleableRes.PlayerSettingsButton_mainTextSize:
                // Sizes are applied in pixels. The 16sp fallback is converted with the display
                // metrics, so at a scaled density of 2.0 it becomes 32 px.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, getResources().getDisplayMetrics())));
                break;
                
            case StyleableRes.PlayerSettingsButton_subTextSize:
                // Works like the title size, but with a 12sp fallback, which is 24 px at a scaled
                // density of 2.0.
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributes.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12F, getResources().getDisplayMetrics())));
                break;
                
            case StyleableRes.PlayerSettingsButton_mainTextColor:
            	ColorStateList titleColors = attributes.getColorStateList(attr);
            	// A colour attribute that yields no list falls back to plain black instead of
            	// passing null.
            	titleView.setTextColor(null == titleColors ? ColorStateList.valueOf(Color.BLACK) : titleColors);
            	break;
            	
            case StyleableRes.PlayerSettingsButton_subTextColor:
            	ColorStateList subTitleColors = attributes.getColorStateList(attr);
            	subTitleView.setTextColor(null == subTitleColors ? ColorStateList.valueOf(Color.BLACK) : subTitleColors);
            	break;
            	
            default:
            	// Unknown attribute indices are only logged, not treated as errors.
            	AppLog.info(TAG, "attr ==" + attr);
            	break;
            }
        }

        setClickable(true);
        setFocusable(true);
        
        // Recycled after the loop; the TypedArray must not be read after this.
        attributes.recycle();
    }
    
    private void initViews(){
    	
    	titleView = (android.widget.TextView) findViewById(R.id.txt_title);
    	subTitleView = (android.widget.TextView) findViewById(R.id.txt_sub_title);
    	
    	applyFonts();
    }
    
    private void applyFonts(){
    	
    	FontManager.ROBOTO_LIGHT.apply(titleView);
    	FontManager.ROBOTO_CONDENSED_LIGHT.apply(subTitleView);
    }
    
    public final void setSubText(int subText) {
    	
    	subTitleView.setText(subText);
    }
    
    public final void setSubText(CharSequence subText) {
    	
    	subTitleView.setText(subText);
    }
}
