/*
 * Message handler bound to the hot-applet fragment; handleMessage returns without action for every
 * message, whatever its what code.
 */
package com.melnotro.appstore.fragment;

import android.os.Handler;
import android.os.Message;

class AppStoreMessageHandler extends Handler{

	final HotAppletFragment fragment;

	AppStoreMessageHandler(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
			default:
				return;
		}
	}
}
