/*
 * Keeps a settings list popup on screen while the user scrolls it, because each scroll callback
 * restarts the controller's hide countdown.
 */
package com.drabenex.wifidvbt.player;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final SettingsListPopup popup;

    ListScrollListener(final SettingsListPopup popup){
    	this.popup = popup;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The controller is null before setController or after release, and then scrolling has no
        // effect.
        if (popup.controller != null) {
            popup.controller.resetHideTimer();
        }
    }
    
}
