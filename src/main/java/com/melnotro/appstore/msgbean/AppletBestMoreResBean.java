/*
 * Response holding a best-applet list and a total, stored and returned unchanged.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

/**
 * 
* @ClassName: AppletBestMoreResBean 
* @Description: 最佳应用
 */
public class AppletBestMoreResBean extends BaseBeanRes {
	private ArrayList<Applet> bestAppList;
	/**
	 * Set separately from the list, so nothing here keeps it equal to the list size.
	 */
	private int total;
	public ArrayList<Applet> getBestAppList() {
		return bestAppList;
	}
	public int getTotal() {
		return total;
	}
	public void setBestAppList(ArrayList<Applet> bestAppList) {
		this.bestAppList = bestAppList;
	}
	public void setTotal(int total) {
		this.total = total;
	}

}
