/*
 * Follows the gallery selection on the indicator dots: the previously marked dot gets ic_focus
 * again, the selected entry's dot gets ic_focus_select, and fragment.selectedIndicator records the
 * new index.
 */
package com.melnotro.appstore.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.melnotro.appstore.R;
import com.melnotro.appstore.util.FileLogger;

class HomeGallerySelectedListener implements AdapterView.OnItemSelectedListener {
	final HomeFragment fragment;
	HomeGallerySelectedListener(final HomeFragment fragment){
		super();
		this.fragment=fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		try {
			// Maps the gallery position to an entry index; e.g. 5 entries and position 12 give 2.
			int selectItemId = position % fragment.galleryItems.size();
			// The reset comes first, so if the index is unchanged the same dot still ends with
			// ic_focus_select.
			ImageView iv = ((ImageView) fragment.indicatorContainer.findViewById(fragment.selectedIndicator));
			iv.setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.ic_focus));
			iv = ((ImageView) fragment.indicatorContainer.findViewById(selectItemId));
			iv.setImageDrawable(fragment.context.getResources().getDrawable(R.drawable.ic_focus_select));
			fragment.selectedIndicator = selectItemId;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FileLogger.logError(e);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
