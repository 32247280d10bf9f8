/*
 * Shows a focusable popup holding a title and a description, sized from the screen and centred
 * vertically in the anchor's window.
 */
package com.drabenex.wifidvbt.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.ConsoleLog;
import com.drabenex.wifidvbt.util.IntentUtil;

public class EpgDescriptionPopup {
    /**
     * Builds and shows a new popup on every call; anchor supplies the window token for showAtLocation.
     */
    public static void showEpgDescription(Context context, View anchor,String title,String desc,SizeChangeListener listener){
        View contentView = LayoutInflater.from(context).inflate(R.layout.epg_descr_view, null);

        int screenWH[] = IntentUtil.getScreenSize();
        ConsoleLog.print("------------screenWH[0] = " + screenWH[0] + "::screenWH[1]"+ screenWH[1] );
        // The popup is half the screen width by two thirds of its height, in integer pixels. On a
        // 1920 by 1080 screen that is 960 by 720. The multiply comes before the divide, so
        // 1080*2/3 gives exactly 720.
        PopupWindow popupWindow = new PopupWindow(contentView,screenWH[0]/2,screenWH[1]*2/3);
        
        // Making the popup focusable and outside-touchable, with a background drawable, lets a
        // touch outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
       
        android.widget.TextView titleTextView = (android.widget.TextView)contentView.findViewById(R.id.epg_tv_descr_title);
        titleTextView.setText(title);
        
        android.widget.TextView descTextView = (android.widget.TextView)contentView.findViewById(R.id.epg_tv_descr_value);
        descTextView.setText(desc);


        // Both offsets are 0, so the position comes from the gravity alone.
        popupWindow.showAtLocation(anchor, Gravity.CENTER_VERTICAL, 0, 0);
        popupWindow.setOnDismissListener(new NoopDismissListener());
    }
    
}
