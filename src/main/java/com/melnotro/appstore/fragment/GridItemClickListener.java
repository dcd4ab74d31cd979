/*
 * Opens AppletDetailActivity for a tapped row of HomeFragment's ranking grid, copying five fields
 * of the matching entry in rankingApplets into the intent extras.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;
import com.melnotro.appstore.util.FileLogger;

class GridItemClickListener implements AdapterView.OnItemClickListener
		{
			final HomeFragment fragment;
			
			GridItemClickListener(HomeFragment fragment)
			{
				this.fragment = fragment;
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				FileLogger.verbose("MainFragment-gridview_youxiupaihang-position="+position);
				Intent intent = new Intent(fragment.getActivity(), AppletDetailActivity.class);
				// The grid position indexes rankingApplets directly, so the grid's rows must
				// follow that list's order and length.
				intent.putExtra("apkurlkey", fragment.rankingApplets.get(position).getUpgrade_url());
	        	intent.putExtra("appidkey", fragment.rankingApplets.get(position).getApp_id());
	        	intent.putExtra("levelkey", fragment.rankingApplets.get(position).getStar_level());
	        	intent.putExtra("versionkey", fragment.rankingApplets.get(position).getVersion_no());
	        	intent.putExtra("packageNamekey", fragment.rankingApplets.get(position).getPackage_name());
				fragment.startActivity(intent);
			}
		}
