/*
 * Builds the rows of the TV channel list. Each row shows its 1-based number and the channel name.
 * When EpgManager has programs for the channel's service id, the row also shows the first
 * program's begin time and name. Rows are recycled through ViewHolder, which caches the three text
 * views, so fonts are applied once per inflated row.
 */
package com.drabenex.wifidvbt.tv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabenex.wifidvbt.BaseListAdapter;
import com.drabenex.wifidvbt.R;
import com.drabenex.wifidvbt.manager.EpgManager;
import com.drabenex.wifidvbt.util.AppLog;
import com.drabenex.wifidvbt.util.FontManager;
import com.drabenex.wifidvbt.model.Program;
import com.drabenex.wifidvbt.model.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class TvListAdapter extends BaseListAdapter {
	private Context context;

	public TvListAdapter(Context context, List list) {
		super(list);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = View.inflate(context, R.layout.tv_list_item, null);
			holder.indexView = (TextView) convertView.findViewById(R.id.txt_radio_index);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_radio_name);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_radio_desc);
			applyFonts(holder);
			// The holder stored in the tag is what lets a recycled row skip findViewById and font
			// setup.
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Numbering starts at 1, so position 0 shows "1" and position 9 shows "10".
		holder.indexView.setText(position+1+"");
		// items comes from BaseListAdapter and must hold ServiceInfo objects, or this cast throws
		// ClassCastException.
		ServiceInfo serviceInfo = (ServiceInfo) items.get(position);
		holder.nameView.setText(serviceInfo.name);
		// The program list is fetched on every getView call, including for recycled rows.
		final ArrayList list = EpgManager.getInstance().getPrograms(context, serviceInfo.serviceId, true);
		if ((null != list)&&!list.isEmpty()) {
			AppLog.debug("TVPager","list.size()"+list.size()+"  firstItem == "+((Program)list.get(0)).toString());
			Program firstItem = (Program) list.get(0);
			holder.descView.setVisibility(View.VISIBLE);
			holder.descView.setText(firstItem.beginTime+"  "+firstItem.name);
			
		}else {
			// INVISIBLE rather than GONE keeps the row height the same whether or not a program is
			// shown. The old text stays in the view but is hidden.
			holder.descView.setVisibility(View.INVISIBLE);
			AppLog.debug("TVPager","null == list ? "+(list == null ? "true" : "false"));
			if (list != null) {
				AppLog.debug("TVPager","list.size()=="+list.size());
			}
		}
		return convertView;
	}

	private void applyFonts(ViewHolder holder) {
        FontManager.ROBOTO_LIGHT.apply(holder.nameView);
        FontManager.ROBOTO_LIGHT.apply(holder.indexView);
        FontManager.ROBOTO_LIGHT.apply(holder.descView);
    }
}
