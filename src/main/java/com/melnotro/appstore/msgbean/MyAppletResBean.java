/*
 * Response holding the user's downloaded applet list; unlike the other list responses, it has no
 * total field.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;

import java.util.ArrayList;

/**
 * 
* @ClassName: MyAppletResBean 
* @Description: 我下载的应用
 */
public class MyAppletResBean extends BaseBeanRes {
	private ArrayList<Applet> myAppList;

	public ArrayList<Applet> getMyAppList() {
		return myAppList;
	}

	public void setMyAppList(ArrayList<Applet> myAppList) {
		this.myAppList = myAppList;
	}

}
