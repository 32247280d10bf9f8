/*
 * Checks both directions of the decoder setting. A type stored through DecodeSettings must show as
 * the right name on PlayerSettingsPopup's btn_2 and as the right checked row in a
 * SettingsListPopup of VIDEO_DECODE. A clicked row must reach the callback as a decode type. Types
 * 0 to 3 map one to one, while an unknown stored type shows as soft with no row checked, and row 4
 * also yields soft.
 */
package com.drabenex.wifidvbt.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.util.DecodeSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoder choice: 0 hard, 1 soft, 2 mhard, 3 auto; any other value shows as soft.
 */
@RunWith(RobolectricTestRunner.class)
public class DecoderChoiceTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void storedTypesShowAsTheirDecoderAndAnyOtherValueAsSoft() {
		// Parallel arrays indexed by i; the unknown type 7 expects the soft name and checked
		// position -1, meaning no row is checked.
		int[] types = {0, 1, 2, 3, 7};
		int[] names = {R.string.hard_ware, R.string.soft_ware, R.string.mhard_ware, R.string.mhard_ware_auto, R.string.soft_ware};
		int[] checkedRows = {0, 1, 2, 3, -1};
		// One menu is reused, with refreshSubTexts re-reading the setting each round, while a
		// fresh list popup is built each round so that populateList reads the new type.
		PlayerSettingsPopup menu = new PlayerSettingsPopup(context);
		for (int i = 0; i < types.length; i++) {
			DecodeSettings.setDecodeType(context, types[i]);
			menu.refreshSubTexts();
			TextView decoder = menu.getContentView().findViewById(R.id.btn_2).findViewById(R.id.txt_sub_title);
			assertEquals(context.getString(names[i]), decoder.getText().toString());
			SettingsListPopup list = new SettingsListPopup(context, SettingsType.VIDEO_DECODE);
			list.populateList();
			assertEquals(checkedRows[i], list.listView.getCheckedItemPosition());
		}
	}

	@Test
	public void listRowsChooseTheirDecoderAndAnyOtherRowSoft() {
		final List<Integer> chosen = new ArrayList<>();
		SettingsListPopup list = new SettingsListPopup(context, SettingsType.VIDEO_DECODE);
		// Only decode choices are recorded; the other callbacks are no-ops, and the service index
		// is fixed at 0.
		list.setCallback(new SettingsCallback() {
			public void onVideoDecodeSelected(int type) {
				chosen.add(type);
			}

			public void onAudioTrackSelected(int index) {
			}

			public int getCurrentServiceIndex() {
				return 0;
			}

			public void onSubtitleSelected(int index) {
			}
		});
		// Clicking rows 0 to 4 yields 0, 1, 2, 3 and then 1 for row 4, the soft type.
		for (int row = 0; row < 5; row++)
			list.listView.performItemClick(null, row, 0);
		assertArrayEquals(new Object[] {0, 1, 2, 3, 1}, chosen.toArray());
	}
}
