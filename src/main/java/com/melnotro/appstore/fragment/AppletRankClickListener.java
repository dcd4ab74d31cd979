/*
 * Starts AppletPaihangActivity when the bound view is tapped, building the intent from the
 * hot-applet fragment's host activity and launching it through the fragment.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.activity.AppletPaihangActivity;

class AppletRankClickListener implements View.OnClickListener{

	final HotAppletFragment fragment;

	AppletRankClickListener(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AppletPaihangActivity.class);
		fragment.startActivity(intent);
	}
}
