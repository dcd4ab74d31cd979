/*
 * Opens AppletMoreActivity from HomeFragment with the str_youxiupaihang title and morekey "307".
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.AppletMoreActivity;

class RankingMoreClickListener implements android.view.View.OnClickListener
{	
	final HomeFragment fragment;

	RankingMoreClickListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AppletMoreActivity.class);
		intent.putExtra("titleKey", fragment.getResources().getString(R.string.str_youxiupaihang));
		// "307" is also the action_id that HotAppletFragment requests its list with.
		intent.putExtra("morekey", "307");
		fragment.startActivity(intent);
	}
}
