/*
 * Tab handler for the all-applets tab: hides the first focus marker, shows the second, and places
 * a newly created all-applets fragment in the shared container via showFragment.
 */
package com.melnotro.appstore.fragment;

import android.view.View;

import com.melnotro.appstore.R;

class MyTotalAppletTabListener implements View.OnClickListener{

	final MyAppletFragment fragment;

	MyTotalAppletTabListener(MyAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onClick(View view) {
		fragment.focusImage1.setVisibility(View.GONE);
		fragment.focusImage2.setVisibility(View.VISIBLE);
		fragment.totalAppletFragment = new MyAllAppletContainerFragment();
		fragment.showFragment(fragment.totalAppletFragment, R.id.myapplet_container);
	}
}
