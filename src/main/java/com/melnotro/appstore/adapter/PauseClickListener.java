/*
 * Handles the pause button: the row goes back to the operation button, with no text and the
 * btn_pause background, and the activity's cancelDownload is called with the app id;
 * downloadingStates is not touched here.
 */
package com.melnotro.appstore.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnotro.appstore.R;

class PauseClickListener implements View.OnClickListener{
	
	final AppListAdapter adapter;
	
	final AppViewHolder holder;
	
	final int position;
	PauseClickListener(AppListAdapter adapter, AppViewHolder holder,int position){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.pauseButton.setVisibility(View.INVISIBLE);
		holder.operationButton.setVisibility(View.VISIBLE);
		holder.operationButton.setText("");
		Drawable drawable = adapter.activity.getResources().getDrawable(R.drawable.btn_pause);
		holder.operationButton.setBackground(drawable);
		adapter.activity.cancelDownload(adapter.applets.get(position).getApp_id());
	}
	
}
