package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.StyleableRes;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.FontManager;

/**
 * The constructor chain passes null attrs and defStyle 0 to the three-argument form, which does
 * all the setup.
 */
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
        
        // Inflate before initViews, otherwise findViewById finds neither text view.
        inflate(context, R.layout.player_settings_button, this);
        
        initViews();
        
        // Only attributes actually present are visited by the index loop below; unset ones leave
        // the layout's own values in place.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.PlayerSettingsButton, defStyle, 0);
        
        final int N = a.getIndexCount();
        
        for (int i = 0; i < N; i++) {
        	
            int attr = a.getIndex(i);
            
            // Case numbers are positions within StyleableRes.PlayerSettingsButton, so reordering
            // that array changes which view each attribute styles.
            switch (attr) {
            
            case 0:
                titleView.setText(a.getString(attr));
                break;
                
            case 1:
                subTitleView.setText(a.getString(attr));
                break;
                
            case 2:
                // Sizes are applied in pixels; the fallback is 16sp converted to pixels, e.g. 32px
                // at a scaled density of 2.0.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16F, getResources().getDisplayMetrics())));
                break;
                
            case 3:
                subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12F, getResources().getDisplayMetrics())));
                break;
                
            case 4:
            	ColorStateList stateList1 = a.getColorStateList(attr);
            	// A missing color state list falls back to opaque black.
            	titleView.setTextColor(null == stateList1 ? ColorStateList.valueOf(0xFF000000) : stateList1);
            	break;
            	
            case 5:
            	ColorStateList stateList2 = a.getColorStateList(attr);
            	subTitleView.setTextColor(null == stateList2 ? ColorStateList.valueOf(0xFF000000) : stateList2);
            	break;
            	
            default:
            	AppLog.info(TAG, "attr ==" + attr);
            	break;
            }
        }

        // Made clickable and focusable so the whole layout takes focus and clicks like a button.
        setClickable(true);
        setFocusable(true);
        
        // The TypedArray must not be read after recycle.
        a.recycle();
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
