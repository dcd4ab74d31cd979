/*
 * Dismisses the SharePopupWindow it was built with; SharePopupWindow attaches it to its cancel
 * button.
 */
package com.melnotro.appstore.diyview;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
	
	final SharePopupWindow popup;

	PopupCancelClickListener(SharePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.dismiss();
	}
}
