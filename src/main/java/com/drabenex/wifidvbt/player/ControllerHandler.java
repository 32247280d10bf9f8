package com.drabenex.wifidvbt.player;

import android.os.Handler;
import android.os.Message;

class ControllerHandler extends Handler{
	final PlayerController controller;

	ControllerHandler(final PlayerController controller){
		 super();
		this.controller = controller;
	}
	
	@Override
	public void handleMessage(Message msg) {
		 // Messages run on the looper of the thread that built this handler.
		 switch (msg.what) {
         // hide message
         case PlayerController.MSG_HIDE:
        	 controller.hideAll();
             break;
         default:
             break;
		 }
	}
}
