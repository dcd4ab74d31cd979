/*
 * Restarts the category list at page one, clearing applets so the next response builds a new list,
 * then ends the header refresh.
 */
package com.melnotro.appstore.fragment;

class AppletTypeHeaderRefreshTask implements Runnable {
	final AppletTypeFragment fragment;

	AppletTypeHeaderRefreshTask(final AppletTypeFragment appletTypeFragment){
		super();
		this.fragment = appletTypeFragment;
	}
	@Override
	public void run() {
		fragment.pageNum=1;
		fragment.applets = null;
		fragment.doRequestTypeApplet();
		fragment.refreshView.onHeaderRefreshComplete();

	}

}
