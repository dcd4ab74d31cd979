/*
 * Ranking response holding an applet list and a total, stored and returned unchanged.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

public class AppletPaihangResBean extends BaseBeanRes {
	private ArrayList<Applet> appList;
	/**
	 * Defaults to 0 until setTotal is called.
	 */
	private int total;

	public ArrayList<Applet> getAppList() {
		return appList;
	}

	public int getTotal() {
		return total;
	}

	public void setAppList(ArrayList<Applet> appList) {
		this.appList = appList;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
