/*
 * Opens AppletMoreActivity from HomeFragment with the str_jingxuan title and morekey "306".
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.AppletMoreActivity;

class SelectedAppletMoreClickListener implements android.view.View.OnClickListener
{
	final HomeFragment fragment;

	SelectedAppletMoreClickListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AppletMoreActivity.class);
		// The title is read from HomeFragment's resources, so the fragment must still be attached
		// when the click arrives.
		intent.putExtra("titleKey", fragment.getResources().getString(R.string.str_jingxuan));
		intent.putExtra("morekey", "306");
		fragment.startActivity(intent);
	}
}
