/*
 * Shows a single-choice list popup that serves three settings. setType retitles it, and
 * populateList fills the rows and checks the current choice, taking audio names from
 * ChannelManager and the decoder value from DecodeSettings. Row taps go to ListItemClickListener
 * and scrolls go to ListScrollListener, and both read the package-visible type, callback and
 * controller fields. PlayerController creates one instance and, on each show, calls setType,
 * populateList and showAtLocation. The constructor runs onInit, initViews, onPostInit and then
 * setType, so a subclass hook sees the views only from onPostInit on.
 */
package com.drabenex.wifidvbt.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.DecodeSettings;
import com.drabenex.wifidvbt.util.FontManager;
import com.drabenex.wifidvbt.model.ServiceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsListPopup extends PopupWindow
     implements ControllerAware{
    static final String TAG = SettingsListPopup.class.getSimpleName();
    
	protected SettingsListAdapter adapter;
	protected ListView listView;
	
	SettingsType type;
	
	PlayerController controller;
	
	SettingsCallback callback;
	
	private View contentView;
    private TextView titleView;
    
    /**
     * These values serve both as row positions in the decoder list and as the decode types
     * compared with the stored DecodeSettings value, in ListItemClickListener and
     * PlayerSettingsPopup alike.
     */
    static final int MODE_HARD_INDEX = 0;
    static final int MODE_SOFT_INDEX = 1;
    static final int MODE_MHARD_INDEX = 2;
    static final int MODE_AUTO_INDEX = 3;

	@SuppressWarnings("unchecked")
	public SettingsListPopup(final Context context, final SettingsType type){
		
		LayoutInflater layoutInflater = (LayoutInflater) context
		            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = layoutInflater.inflate(R.layout.player_settings_list, null);
		
		setContentView(contentView);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable(contentView.getContext().getResources(), (Bitmap) null));
		setAnimationStyle(R.style.menu_animation);
		
		update();
		
		onInit();
        
        initViews();
        
        onPostInit();
        
        // setType runs after initViews so that titleView exists and the title is already set when
        // construction ends.
        setType(type);

	}
	
	private void applyFonts() {
	    FontManager.ROBOTO_LIGHT.apply(titleView);
	}
	
	protected void onInit() {
	}
	
	@Override
	public void setController(PlayerController controller) {
		this.controller = controller;
	}

	public void setCallback(SettingsCallback callback) {
	    this.callback = callback;
	}

	public void setType(SettingsType type) {
	    this.type = type;
	    // If titleView has not been looked up yet, only the type is stored and the title is left
	    // unchanged.
	    if (null != titleView) {
            if (SettingsType.AUDIO_TRACK == type) {
                titleView.setText(R.string.audio_track);
            } else if (SettingsType.SUBTITLE == type) {
                titleView.setText(R.string.subtitle);
            } else if (SettingsType.VIDEO_DECODE == type) {
                titleView.setText(R.string.video_decoder);
            }
        }else {
            AppLog.error(TAG, "");
        }
	}
	
	/**
	 * Null or empty input clears the rows; otherwise the rows are replaced by the items, in order.
	 * The adapter is created and attached only when absent, so one adapter is reused across calls,
	 * and listView must already exist.
	 */
	public void setItems(final List<String> items) {
	    if (items == null || items.isEmpty()) {
	        AppLog.error(TAG, "setDatas（） null == list || list.isEmpty()");
	        if (null == adapter) {
	            adapter = new SettingsListAdapter(
	                    contentView.getContext());
	        }
	        adapter.clear();
	        
	        if (listView.getAdapter() == null) {
	            listView.setAdapter(adapter);
	        }
	    } else {
	        if (adapter == null) {
	            adapter = new SettingsListAdapter(contentView.getContext());
	        }
	        adapter.clear();
	        adapter.addAll(items);
	        
	        if (listView.getAdapter() == null) {
	            listView.setAdapter(adapter);
	        }
	    }
	}
	
	protected void initViews() {
	    listView = (ListView) contentView.findViewById(R.id.list_view);
	    titleView = (TextView) contentView.findViewById(R.id.txt_title);
	    
	    // Single-choice mode lets setItemChecked mark exactly one row as the current choice.
	    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	    listView.setOnScrollListener(new ListScrollListener(this));
	    listView.setOnItemClickListener(new ListItemClickListener(this));
	    
	    // Until populateList runs, the list shows five rows, "1 Test" to "5 Test".
	    adapter = new SettingsListAdapter(contentView.getContext());
	    
	    // placeholder items until real data is set
	    List<String> list = new ArrayList<String>();
	    for (int i = 0; 5 > i; i++) {
	        list.add((i+1) + " Test");
	    }
	    adapter.addAll(list);
	    
	    listView.setAdapter(adapter);
	    
	    applyFonts();
	}
	
	protected void onPostInit() {
	}
	
	public void populateList() {
        // For a type other than these three, the rows stay as they were.
        if (SettingsType.AUDIO_TRACK == type) {
             if (callback != null) {
				// Without a callback the audio list keeps its previous items. The value from
				// getCurrentServiceIndex picks the channel, and curAudioIndex picks the track.
				ServiceInfo sInfo = (ServiceInfo) ChannelManager.getInstance().getChannels().get(callback.getCurrentServiceIndex());
				
				List<String> list = Arrays.asList(ChannelManager.getInstance().getAudioTrackNames(sInfo));
				
				setItems(list);
				
				// This checks the current track. With three names, a curAudioIndex of -1 checks
				// row 0, 2 checks row 2, and 5 checks no row.
				if (sInfo.curAudioIndex < 0) {
				    listView.setItemChecked(0, true);
				} else if (sInfo.curAudioIndex < list.size()) {
				    listView.setItemChecked(sInfo.curAudioIndex, true);
				}
				
				AppLog.debug(TAG, "sInfo.mCurAudioIndex == " + sInfo.curAudioIndex);
				AppLog.debug(TAG, "list.size() == " + list.size());
			}
        } else if (SettingsType.SUBTITLE == type) {
            List<String> list = new ArrayList<String>();
            list.add("Off");
            setItems(list);
            // The list here always holds one row, so "Off" is always checked.
            if (1 == list.size()) {
                listView.setItemChecked(0, true);
            }
        } else if (SettingsType.VIDEO_DECODE == type) {
            // The row order matches the MODE_ values (Hard 0, Soft 1, MHard 2, AutoMH 3), so a
            // tapped row's position is the decode value ListItemClickListener sends.
            List<String> list = new ArrayList<String>();
            list.add("Hard");
            list.add("Soft");
            list.add("MHard");
            list.add("AutoMH");
            setItems(list);
            
            // The decoder value from DecodeSettings. An unknown value checks no row.
            int decodeType = DecodeSettings.getDecodeType(contentView.getContext());
            if (decodeType == MODE_HARD_INDEX){
            	listView.setItemChecked(0, true);
            }else if (MODE_SOFT_INDEX == decodeType){
            	listView.setItemChecked(1, true);
            }else if (MODE_MHARD_INDEX == decodeType){
            	listView.setItemChecked(2, true);
            }else if (MODE_AUTO_INDEX == decodeType) {
				listView.setItemChecked(3, true);
			}
        }
    }
	
	public SettingsType getType() {
	    return this.type;
	}
}
