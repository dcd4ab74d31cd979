/*
 * Response holding a newest-applet list and a total, stored and returned unchanged.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

/**
 * 
* @ClassName: AppletNewMoreResBean 
* @Description: 最新应用
 */
public class AppletNewMoreResBean extends BaseBeanRes {
	private ArrayList<Applet> newAppList;
	private int total;

	public ArrayList<Applet> getNewAppList() {
		return newAppList;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through the
	 * getter.
	 */
	public void setNewAppList(ArrayList<Applet> newAppList) {
		this.newAppList = newAppList;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
