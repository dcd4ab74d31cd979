/*
 * Opens AppletDetailActivity for a tapped banner entry, passing the entry's upgrade_url, app_id,
 * star_level, version_no and package_name values as extras.
 */
package com.melnotro.appstore.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melnotro.appstore.activity.AppletDetailActivity;

class HomeGalleryItemClickListener implements AdapterView.OnItemClickListener {
final HomeFragment fragment;
HomeGalleryItemClickListener(final HomeFragment fragment){
	super();
	this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Gallery positions run past the list, since initBanner selects position
		// galleryItems.size() at start; e.g. 3 entries and position 7 give entry 1.
		position %= fragment.galleryItems.size();
		Intent intent = new Intent(fragment.getActivity(),AppletDetailActivity.class);
		intent.putExtra("apkurlkey", fragment.galleryItems.get(position).getUpgrade_url());
		intent.putExtra("appidkey",fragment.galleryItems.get(position).getApp_id());
		intent.putExtra("levelkey",fragment.galleryItems.get(position).getStar_level());
		intent.putExtra("versionkey", fragment.galleryItems.get(position).getVersion_no());
		intent.putExtra("packageNamekey",fragment.galleryItems.get(position).getPackage_name());
		fragment.startActivity(intent);
	}
}
