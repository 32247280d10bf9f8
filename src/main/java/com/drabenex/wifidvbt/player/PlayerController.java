/*
 * Owns the two player settings popups, a three-button menu and a single-choice list, and shows at
 * most one of them at a time, centred over the anchor view. Each show method first calls hideAll
 * and then opens its popup. It then posts a delayed MSG_HIDE through ControllerHandler, which
 * calls hideAll when it arrives. The popups' listeners call resetHideTimer on every tap or scroll,
 * so the popups close only after timeoutMs without activity. Callers set the anchor view, the
 * callback and the dismiss listener before showing, and call release last.
 */
package com.drabenex.wifidvbt.player;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.drabenex.wifidvbt.util.AppLog;

public class PlayerController {
    private static final String TAG = PlayerController.class.getSimpleName();
    
    /**
     * This is the only message code ControllerHandler acts on, and on it ControllerHandler calls
     * hideAll.
     */
    static final int MSG_HIDE = 0;
    private static final long DEFAULT_TIMEOUT_MS = 3000L;
    
	private View anchorView;
	private Context context;
	private SettingsType currentType = null;

    private Handler hideHandler;
    /**
     * This is the idle time before both popups close: 3000 ms unless setTimeoutMs changes it, and
     * never negative.
     */
    private long timeoutMs = DEFAULT_TIMEOUT_MS;

    private PopupWindow.OnDismissListener dismissListener;

    private PlayerSettingsPopup settingsPopup;
    private SettingsListPopup listPopup;

    private SettingsCallback settingsCallback;

    public PlayerController(Context context) {
        super();
        
        this.context = context;
        // The no-argument Handler constructor binds to the calling thread's looper, so the
        // controller must be built on a thread that has one, such as the UI thread.
        initHandler();
    }

    private void initHandler() {
        hideHandler = new ControllerHandler(this);
    }
    public void showSettings() {
        hideAll();
        
        if (anchorView == null) {
            AppLog.error(TAG, "null== mDecorView");
        } else {
            // The menu is built once, and the callback is copied into it only here, so
            // setSettingsCallback must come before the first show to reach this popup.
            if (settingsPopup == null) {
                settingsPopup = new PlayerSettingsPopup(context);
                settingsPopup.setController(this);
               
                settingsPopup.setSettingsCallback(settingsCallback);
            }
            
            // The sub-texts are refreshed on every show so the buttons reflect the stored decode
            // type and the current channel's audio track.
            settingsPopup.refreshSubTexts();
            
            settingsPopup.showAtLocation(anchorView, Gravity.CENTER,
                    0, 0);

            settingsPopup.setOnDismissListener(dismissListener);
            resetHideTimer();
        }
    }
    
    public void setTimeoutMs(long ms) {
        // A negative value is clamped: -500 becomes 0, so the hide message runs as soon as the
        // handler gets to it.
        if (0 > ms) {
            AppLog.error(TAG, "time must > 0 , time set to be 0.");
            ms = 0;
        }
        
        timeoutMs = ms;
    }

    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setSettingsCallback(SettingsCallback callback) {
        this.settingsCallback = callback;
    }

    public void showSettingsList(SettingsType type) {
        hideAll();
        
        if (anchorView == null) {
            AppLog.warn(TAG, "null== mDecorView");
        } else {
            if (listPopup == null){
            	// The list popup is also built once, with the first requested type; later calls
            	// reuse it and only retitle it through setType.
            	listPopup = new SettingsListPopup(context,type);
            	listPopup.setController(this);
            	listPopup.setCallback(settingsCallback);
            	
			}else{
			     if (listPopup != null && currentType == type
                         && listPopup.isShowing()) {
                     return;
                 } else{
				    listPopup.setType(type);
			     }
			}
           
            
            // Refills the rows for the type and checks the current choice before the list is
            // shown.
            listPopup.populateList();
            
            listPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            listPopup.setOnDismissListener(dismissListener);
            resetHideTimer();
        }
    }
    
    public void hideAll() {
        if (settingsPopup != null &&
                settingsPopup.isShowing()) {
            settingsPopup.dismiss();
        }
        if (listPopup != null &&
                listPopup.isShowing()) {
            listPopup.dismiss();
        }
    }
    //定时延迟
    public void resetHideTimer() {
        // Removing the pending hide first keeps a single countdown running: with 3000 ms, a tap 2
        // s into the countdown moves the hide to 3 s after that tap.
        if (hideHandler.hasMessages(MSG_HIDE)) {
            hideHandler.removeMessages(MSG_HIDE);
        }
        
        hideHandler.sendEmptyMessageDelayed(MSG_HIDE, timeoutMs);
    }

    /**
     * Call this last: hideHandler is null afterwards, and both show methods call resetHideTimer,
     * so this object must not be shown again.
     */
    public void release() {
        if (hideHandler != null) {
            // A null token removes every pending message, so a queued MSG_HIDE cannot fire after
            // release.
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
        
        hideAll();
        
        // Clearing the controller and the callback makes the popups' listeners skip their work if
        // they still receive events.
        if (settingsPopup != null) {
            settingsPopup
                    .setController(null);
            settingsPopup
                    .setSettingsCallback(null);
            settingsPopup = null;
        }
        
        if (listPopup != null) {
            listPopup.setController(null);
            listPopup.setCallback(null);
            listPopup = null;
        }
    }
  

}
