/*
 * Opens AppletMoreActivity from HomeFragment with the str_xinpin title and morekey "305".
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;

import com.melnotro.appstore.R;
import com.melnotro.appstore.activity.AppletMoreActivity;

class NewAppletMoreClickListener implements android.view.View.OnClickListener
		{
			final HomeFragment fragment;

			NewAppletMoreClickListener(HomeFragment fragment)
			{
				this.fragment = fragment;
			}

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fragment.getActivity(), AppletMoreActivity.class);
				intent.putExtra("titleKey", fragment.getResources().getString(R.string.str_xinpin));
				// Each of the three more-listeners sends its own code: 305 here, 306 and 307 in
				// the others.
				intent.putExtra("morekey", "305");
				fragment.startActivity(intent);
			}
			
		}
