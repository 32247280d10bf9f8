/*
 * Shows a full-screen popup that reuses the connecting_device layout but replaces its icon with
 * the no_connection image and its text with the no_wifi string. The constructor inflates the
 * layout, sizes the window to match its parent, then calls initViews, which needs contentView
 * already set.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.FontManager;

public class NoConnectionPopupWindow extends PopupWindow {
	
    private View contentView;
    
    private ImageView iconView;
    private android.widget.TextView descriptionView;
    
    public NoConnectionPopupWindow(Context context) {
    	
        super(context);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.connecting_device, null);
        
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        
        // A BitmapDrawable with a null bitmap draws nothing, giving the window a non-null,
        // see-through background.
        setBackgroundDrawable(new BitmapDrawable(contentView.getContext().getResources(), (Bitmap) null));
        update();
        
        initViews();
   }
    
    private void initViews(){
    	
    	iconView = (ImageView) contentView.findViewById(R.id.iv_icon);
    	// Because the drawable is replaced, no animation is started here, and dismiss is not
    	// overridden.
    	iconView.setImageResource(R.drawable.no_connection);
    	
    	descriptionView = (android.widget.TextView) contentView.findViewById(R.id.txt_description);
    	descriptionView.setText(R.string.no_wifi);
    	FontManager.ROBOTO_LIGHT.apply(descriptionView);
    }
}
