/*
 * Handler that keeps the NavigateBarView it is built with in a final field for its message
 * handling.
 */
package com.melnotro.appstore.diyview;

import android.os.Handler;
import android.os.Message;

class NavigateBarHandler extends Handler {
	
	final NavigateBarView view;

	NavigateBarHandler(NavigateBarView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
