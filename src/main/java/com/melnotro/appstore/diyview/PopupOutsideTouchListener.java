/*
 * Dismisses the share popup when a touch is released above the top of pop_layout, measured in
 * popupView coordinates. All events are consumed.
 */
package com.melnotro.appstore.diyview;

import android.view.MotionEvent;
import android.view.View;

import com.melnotro.appstore.R;

class PopupOutsideTouchListener implements View.OnTouchListener {
	
	final SharePopupWindow popup;

	PopupOutsideTouchListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	public boolean onTouch(View v, MotionEvent event) {

		int bottom = popup.popupView.findViewById(R.id.pop_layout).getTop();
		
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// e.g. if the panel's top is 600 px, a release at y=200 dismisses and one at y=700
			// does not.
			if (y < bottom) {
				popup.dismiss();
			}
		}
		return true;
	}
}
