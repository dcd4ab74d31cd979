/*
 * Header pull handler: resets to page 1, drops the accumulated list, requests again, then ends the
 * header refresh.
 */
package com.melnotro.appstore.fragment;

class RefreshRunnable implements Runnable{

	final HotAppletFragment fragment;

	RefreshRunnable(HotAppletFragment frag){
		super();
		fragment=frag;
	}

	@Override
	public void run() {
					fragment.startNum = 1;
					fragment.applets = null;
					fragment.requestHotApplets();
				fragment.refreshView.onHeaderRefreshComplete();
	}
}
