/*
 * Starts AppletTypeActivity when the bound view is tapped, building the intent from the hot-applet
 * fragment's host activity and launching it through the fragment.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.activity.AppletTypeActivity;

class AppletTypeClickListener implements View.OnClickListener{

	final HotAppletFragment fragment;

	AppletTypeClickListener(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AppletTypeActivity.class);
		fragment.startActivity(intent);
	}
}
