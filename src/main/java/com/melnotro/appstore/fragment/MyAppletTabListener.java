/*
 * Tab handler for the user's-applets tab: shows the first focus marker, hides the second, and
 * places a newly created list fragment in the shared container via showFragment.
 */
package com.melnotro.appstore.fragment;

import android.view.View;

import com.melnotro.appstore.R;

class MyAppletTabListener implements View.OnClickListener{

	final MyAppletFragment fragment;

	MyAppletTabListener(MyAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void onClick(View view) {
		fragment.focusImage1.setVisibility(View.VISIBLE);
		fragment.focusImage2.setVisibility(View.GONE);
		fragment.appletListFragment = new MyAppletContainerFragment();
		fragment.showFragment(fragment.appletListFragment, R.id.myapplet_container);
	}
}
