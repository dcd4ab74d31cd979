/*
 * Search response holding matching applets and a total, stored and returned unchanged.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

public class SearchResBean extends BaseBeanRes {
	private int total;//返回的记录数
	/**
	 * Null until setAppList is called, while total defaults to 0.
	 */
	private ArrayList<Applet>appList;
	public int getTotal() {
		return total;
	}

	public ArrayList<Applet> getAppList() {
		return appList;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setAppList(ArrayList<Applet> appList) {
		this.appList = appList;
	}
}
