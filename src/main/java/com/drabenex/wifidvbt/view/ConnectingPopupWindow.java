/*
 * Shows a full-screen popup built from the connecting_device layout and runs the frame animation
 * of its icon while the popup is up. The constructor inflates the layout, sizes the window to
 * match its parent, then calls initViews, which starts the animation. dismiss stops that same
 * drawable before the window closes.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.FontManager;

public class ConnectingPopupWindow extends PopupWindow {
	
	private static final String TAG = "ConnecttingPopupWindow";
	
    private View contentView;
    
    private ImageView iconView;
    private android.widget.TextView descriptionView;
    
    public ConnectingPopupWindow(Context context) {
    	
        super(context);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.connecting_device, null);
        
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        
        // A BitmapDrawable with a null bitmap draws nothing, so the window gets a non-null but
        // see-through background.
        setBackgroundDrawable(new BitmapDrawable(contentView.getContext().getResources(), (Bitmap) null));
        update();
        
        initViews();
   }
    
    private void initViews(){
    	
    	iconView = (ImageView) contentView.findViewById(R.id.iv_icon);
    	
    	descriptionView = (android.widget.TextView) contentView.findViewById(R.id.txt_description);
    	FontManager.ROBOTO_LIGHT.apply(descriptionView);
    	
    	// The icon's drawable must be an AnimationDrawable from the layout. Any other drawable
    	// type makes this cast throw, and a missing drawable is only logged.
    	AnimationDrawable animation = (AnimationDrawable) iconView.getDrawable();
    	if (null != animation) {
    		animation.start();
    	} else {
    		AppLog.debug(TAG, "null == animation");
    	}
    }
    
    @Override
    public void dismiss() {
    	
    	// Stopped before super.dismiss so the frame loop started in initViews does not keep
    	// running.
    	AnimationDrawable animation = (AnimationDrawable) iconView.getDrawable();
    	if (null != animation) {
    		animation.stop();
    	} else {
    		AppLog.debug(TAG, "null == animation");
    	}
    	super.dismiss();
    }
}
