/*
 * Restarts the ranking list at page one, clearing applets so the next response builds a new list,
 * then ends the header refresh.
 */
package com.melnotro.appstore.fragment;

class AppletPaihangHeaderRefreshTask implements Runnable {
	final AppletPaihangFragment fragment;
	AppletPaihangHeaderRefreshTask(final AppletPaihangFragment fragment){
		super();
		this.fragment = fragment;
	}
	@Override
	public void run() {
		fragment.pageNum=1;
		fragment.applets = null;
		fragment.doRequestPaihangApplet();
		fragment.refreshView.onHeaderRefreshComplete();
	}

}
