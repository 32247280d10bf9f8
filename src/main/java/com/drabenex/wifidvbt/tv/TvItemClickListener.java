/*
 * Opens the playback screen for a tapped channel row by starting ServicePlayActivity with the row
 * position in the "selected_index" extra.
 */
package com.drabenex.wifidvbt.tv;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabenex.wifidvbt.activity.ServicePlayActivity;
import com.drabenex.wifidvbt.util.IntentUtil;

class TvItemClickListener implements AdapterView.OnItemClickListener {
    final TvPager pager;

    TvItemClickListener(final TvPager pager){
    	this.pager = pager;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(pager.context, ServicePlayActivity.class);
        // The position equals the channel's index in the list TvListAdapter was built from,
        // because the adapter shows the items in order.
        intent.putExtra("selected_index", position);//给予索引编号
        IntentUtil.startActivity(intent);
    }
}
