/*
 * Category listing response holding an applet list and a total, with a toString that prints both.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

/**
 * 
* @ClassName: AppletTypeResBean 
* @Description: 应用分类 --响应体
 */
public class AppletTypeResBean extends BaseBeanRes{
	private int total;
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

	/**
	 * Uses the list's own toString for its elements, and prints appList=null when no list has been
	 * set.
	 */
	@Override
	public String toString() {
		return "AppletTypeResBean{" +
				"total=" + total +
				", appList=" + appList +
				'}';
	}
}
