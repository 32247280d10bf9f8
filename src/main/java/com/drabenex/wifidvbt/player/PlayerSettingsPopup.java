/*
 * Shows the top-level player settings menu with three buttons: audio track, subtitle and video
 * decoder. A click goes through SettingsButtonClickListener and asks the shared PlayerController
 * to open the matching list. PlayerController builds this popup once, sets its controller and
 * callback, and calls refreshSubTexts before each show. Each button's second line then shows the
 * stored decoder mode, the current channel's audio track name and a fixed subtitle text. The
 * controller field is package-visible so the click listener can read it.
 */
package com.drabenex.wifidvbt.player;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.util.FontManager;
import com.drabenex.wifidvbt.model.ServiceInfo;
import com.drabenex.wifidvbt.view.PlayerSettingsButton;

import java.util.Arrays;
import java.util.List;

public class PlayerSettingsPopup extends PopupWindow
    implements ControllerAware {
    private static final String TAG = "PlayerSettings";

    /**
     * Buttons are found by the resource names btn_0 to btn_2. Index 0 is audio, 1 is subtitle and
     * 2 is decoder, matching the ids SettingsButtonClickListener switches on.
     */
    private static final int BUTTON_COUNT = 3;
    
    private static final int INDEX_AUDIO_TRACK = 0;

    private static final int INDEX_SUBTITLE = 1;
    
    private static final int INDEX_VIDEO_DECODE = 2;
	
	PlayerController controller;

    private SettingsCallback settingsCallback;

    private TextView titleView;
    private PlayerSettingsButton[] buttons;
    private View.OnClickListener buttonClickListener;

    private View contentView;
    
    public PlayerSettingsPopup(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = layoutInflater.inflate(R.layout.player_settings, null);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With focus and outside touch enabled, a touch outside the menu dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // An empty but non-null background is set because PopupWindow needs a background for
        // outside touches and the back key to dismiss it.
        setBackgroundDrawable(new BitmapDrawable(contentView.getContext().getResources(), (Bitmap) null));
        setAnimationStyle(R.style.menu_animation);
        update();
        
        setupDefaults();
        
        initViews();
    }
    
    private void setupDefaults() {
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.txt_title);
        buttonClickListener = new SettingsButtonClickListener(this);
        
        buttons = new PlayerSettingsButton[BUTTON_COUNT];
        Resources resources = contentView.getContext().getResources();
        String packageName = contentView.getContext().getPackageName();
        
        int buttonId;
        
        for(int i = 0; BUTTON_COUNT > i; i++) {
            // getIdentifier resolves "btn_0", "btn_1" and "btn_2" at runtime. A name missing from
            // the layout yields 0, findViewById then returns null, and the next line throws.
            buttonId = resources.getIdentifier("btn_" + i, "id", packageName);
            buttons[i] = (PlayerSettingsButton) contentView.findViewById(buttonId);
            buttons[i].setOnClickListener(buttonClickListener);
        }

        applyFonts();
    }

    private void applyFonts() {
        FontManager.ROBOTO_LIGHT.apply(titleView);
    }
    
    public void refreshSubTexts() {
        int decodeType = DecodeSettings.getDecodeType(contentView.getContext());
        
        // The stored decode type is compared with SettingsListPopup's MODE_ values: 0 is hard, 1 soft,
        // 2 mhard, 3 auto mhard, and any other value is shown as soft.
        if (decodeType == SettingsListPopup.MODE_HARD_INDEX) {
        	   buttons[INDEX_VIDEO_DECODE].setSubText(R.string.hard_ware);
        }else if (SettingsListPopup.MODE_SOFT_INDEX == decodeType) {
             buttons[INDEX_VIDEO_DECODE].setSubText(R.string.soft_ware);
        }else if (SettingsListPopup.MODE_MHARD_INDEX == decodeType){
             buttons[INDEX_VIDEO_DECODE].setSubText(R.string.mhard_ware);
        }else if (SettingsListPopup.MODE_AUTO_INDEX == decodeType) {
       	   buttons[INDEX_VIDEO_DECODE].setSubText(R.string.mhard_ware_auto);
		}else {
		     buttons[INDEX_VIDEO_DECODE].setSubText(R.string.soft_ware);//others
		}
        
			// Without a callback, the audio button keeps whatever sub-text it had before.
			if (settingsCallback != null) {
				// The value from getCurrentServiceIndex selects the channel in ChannelManager's
				// list, and that channel's curAudioIndex selects the track.
				ServiceInfo serviceInfo = (ServiceInfo) ChannelManager.getInstance().getChannels().get(settingsCallback.getCurrentServiceIndex());
				
				// getAudioTrackNames gives an array that is wrapped as a list. A curAudioIndex of
				// -1 shows the first name, 1 shows the second, and an index at or past the size
				// leaves the text unchanged.
				List<String> list = Arrays.asList(ChannelManager.getInstance().getAudioTrackNames(serviceInfo));
				if (serviceInfo.curAudioIndex < 0) {
					 buttons[INDEX_AUDIO_TRACK].setSubText(list.get(0));
				} else if (serviceInfo.curAudioIndex < list.size()) {
					 buttons[INDEX_AUDIO_TRACK].setSubText(list.get(serviceInfo.curAudioIndex));
				}
			}else {
			    AppLog.error(TAG, "null == mIPlayerSetting");
			}
			 // The subtitle button always shows "Off", matching the single row the subtitle list
			 // offers.
			 buttons[INDEX_SUBTITLE].setSubText("Off");
       
    }
    
    @Override
    public void setController(PlayerController controller) {
        this.controller = controller;
    }

    public void setSettingsCallback(SettingsCallback callback) {
        this.settingsCallback = callback;
    }
	
}
