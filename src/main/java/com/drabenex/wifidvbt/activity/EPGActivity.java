/*
 * Shows a channel list and, for the selected channel, the events EpgManager returns for one page
 * index, headed by the text from getDayText. initListener loads ChannelManager's channels, selects
 * the one currently tuned in the DVB client, passes its id to EpgManager and renders page 0. The
 * now, down and up buttons call showPage, which moves pageIndex and rebuilds the event adapter for
 * that page.
 */
package com.drabenex.wifidvbt.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.wifidvbt.BaseActivity;
import com.drabenex.wifidvbt.BaseApplication;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.ChannelManager;
import com.drabenex.wifidvbt.manager.EpgManager;
import com.drabenex.wifidvbt.model.ServiceInfo;
import com.drabenex.wifidvbt.util.ConsoleLog;
import com.drabenex.wifidvbt.util.FontManager;

import java.util.Calendar;

public class EPGActivity extends BaseActivity implements OnClickListener {
	/**
	 * Actions for showPage; the down button maps to ACTION_PREV and the up button to ACTION_NEXT.
	 */
	private static final int ACTION_NOW = 0;
	private static final int ACTION_PREV = 1;
	private static final int ACTION_NEXT = 2;

	private TextView titleText;
	TextView dataText;

	ListView infoListView;
	EpgInfoAdapter infoAdapter;
	EpgChannelListAdapter channelAdapter;

	/**
	 * Index into ChannelManager's list; stays -1 when there are no channels, and that -1 is passed
	 * to channelAdapter.setCurrentPosition.
	 */
	int currentChannel = -1;
	/**
	 * Kept within 0..20 by showPage.
	 */
	int pageIndex;

	private void showPage(int action) {
		switch (action) {
		case ACTION_NOW:
			pageIndex = 0;
			break;
		// Wraps both ways over the 21 indexes: previous from 0 goes to 20, next from 20 goes to 0.
		case ACTION_PREV:
			if (pageIndex > 0)
				pageIndex--;
			else
				pageIndex += 20;
			break;
		case ACTION_NEXT:
			if (pageIndex < 20)
				pageIndex++;
			else
				pageIndex = 0;
			break;
		}

		// Both the heading and the events are fetched again for the new pageIndex, and a new
		// adapter replaces the old one each time.
		dataText.setText(EpgManager.getInstance().getDayText(getBaseContext(),
				pageIndex, Calendar.SUNDAY));

		infoAdapter = new EpgInfoAdapter(this, EpgManager
				.getInstance().getEvents(getBaseContext(), pageIndex));
		infoListView.setAdapter(infoAdapter);
	}

	private void applyFont() {
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(titleText);
		FontManager.ROBOTO_CONDENSED_REGULAR.apply(dataText);
	}

	/**
	 * Finds the channel matching the tuned service id and transport stream id; List.indexOf
	 * compares by equals against a probe carrying only those two fields, and a miss falls back to
	 * 0, the first channel.
	 */
	private int findCurrentChannelIndex() {
		int currentServiceID = BaseApplication.getDvb().getCurrentServiceId();
		int currentTS = BaseApplication.getDvb().getCurrentTsId();

		ServiceInfo info = new ServiceInfo();
		info.id = currentServiceID;
		info.tsId = currentTS;
		int indexOf = ChannelManager.getInstance().getChannels().indexOf(info);

		ConsoleLog.e("----------------currentServiceID = "
				+ currentServiceID	+ "::" 
				+ currentTS
				+ "::indexOf = " + indexOf);
		return indexOf == -1 ? 0 : indexOf;
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void initListener() {
		super.initListener();
		setContentView(R.layout.activity_epg);

		Button nowBtn = (Button) findViewById(R.id.epg_btn_now);
		Button downBtn = (Button) findViewById(R.id.epg_btn_down);
		Button upBtn = (Button) findViewById(R.id.epg_btn_up);
		Button exitBtn = (Button) findViewById(R.id.epg_btn_exit);

		dataText = (TextView) findViewById(R.id.epg_tv_data);
		titleText = (TextView) findViewById(R.id.epg_tv_title);
		applyFont();

		FontManager.ROBOTO_CONDENSED_REGULAR.apply(nowBtn);
		nowBtn.setOnClickListener(this);
		downBtn.setOnClickListener(this);
		upBtn.setOnClickListener(this);
		exitBtn.setOnClickListener(this);

		
		// setup channel list adapter
		ChannelManager.getInstance().loadChannels(getBaseContext());
		ListView channelListView = (ListView) findViewById(R.id.epg_lv_channel);
		channelAdapter = new EpgChannelListAdapter(this, ChannelManager
				.getInstance().getChannels());
		channelListView.setAdapter(channelAdapter);
		channelListView.setOnItemClickListener(new EpgChannelItemClickListener(
				this));

		infoListView = (ListView) findViewById(R.id.epg_lv_infor);
		infoListView.setOnItemClickListener(new EpgItemClickListener(this));

		// Without channels no row is selected and setChannelDbId is not called.
		if (ChannelManager.getInstance().getChannelCount() > 0) {
			currentChannel = findCurrentChannelIndex();

			channelListView.setSelection(currentChannel);
			EpgManager.getInstance().setChannelDbId(
					((ServiceInfo) ChannelManager.getInstance().getChannels()
							.get(currentChannel)).id);
		}

		channelAdapter.setCurrentPosition(currentChannel);

		// Relies on dataText and infoListView, both found above.
		showPage(ACTION_NOW);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.epg_btn_now:
			showPage(ACTION_NOW);
			break;

		case R.id.epg_btn_down:
			showPage(ACTION_PREV);
			break;

		case R.id.epg_btn_up:
			showPage(ACTION_NEXT);
			break;

		case R.id.epg_btn_exit:
			finish();
			break;
		}
	}
}
