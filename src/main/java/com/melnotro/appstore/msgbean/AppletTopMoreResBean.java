/*
 * Response for the featured-applet listing, holding a list and a total that are stored and
 * returned unchanged.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

/**
 * 
* @ClassName: AppletTopMoreResBean 
* @Description: 点击特色应用时返回
 */
public class AppletTopMoreResBean extends BaseBeanRes {
	/**
	 * Null until setTopAppList is called; the getter then returns null rather than an empty list.
	 */
	private ArrayList<Applet> topAppList;
	private int total;

	public ArrayList<Applet> getTopAppList() {
		return topAppList;
	}
	public int getTotal() {
		return total;
	}
	public void setTopAppList(ArrayList<Applet> topAppList) {
		this.topAppList = topAppList;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
}
