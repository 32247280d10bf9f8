/*
 * Caches one TV row's three text views in that row's tag, so rebinding a recycled row skips
 * findViewById.
 */
package com.drabenex.wifidvbt.tv;

import android.widget.TextView;

class ViewHolder {
    final TvListAdapter adapter;

    ViewHolder(TvListAdapter adapter){
    	this.adapter = adapter;
    }
    
    TextView indexView;
    TextView nameView;
    TextView descView;
}
