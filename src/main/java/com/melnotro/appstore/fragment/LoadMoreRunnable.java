/*
 * Footer pull handler for the hot-applet list: it requests the next page unless the accumulated
 * list already holds totalCount items, and it ends the footer refresh in every case.
 */
package com.melnotro.appstore.fragment;

import android.widget.Toast;

class LoadMoreRunnable implements Runnable{

	final HotAppletFragment fragment;

	LoadMoreRunnable(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void run() {
		// A totalCount of 0 skips both the message and the request.
		if(fragment.totalCount != 0) {
			if (fragment.applets != null && fragment.applets.size() > 0 && fragment.totalCount == fragment.applets.size())
				fragment.mainActivity.sendMessage(0, "亲，没有更多记录了！");
					else {
									fragment.startNum++;
									fragment.requestHotApplets();
							}
		}
		fragment.refreshView.onFooterRefreshComplete();
	}
}
