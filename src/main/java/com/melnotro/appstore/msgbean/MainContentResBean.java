/*
 * Home-page response bundling four lists, which are ad gallery items plus best, newest and top
 * applets, each set and read on its own.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Applet;
import com.melnotro.appstore.entity.GalleryItem;

import java.util.ArrayList;

/**
 * 
* @ClassName: MainContentResBean 
* @Description:首页展示的内容数据
 */
public class MainContentResBean extends BaseBeanRes {
	/**
	 * Uses the GalleryItem type, unlike the three Applet lists below.
	 */
	private ArrayList<GalleryItem> appAdList;//广告列表
	private ArrayList<Applet> bestAppList;//最佳应用列表
	private ArrayList<Applet> newAppList;//新应用列表
	private ArrayList<Applet> topAppList;//热门应用列表
	/**
	 * Each getter returns null for a list whose setter was never called, so callers should expect
	 * any of the four to be missing.
	 */
	public ArrayList<GalleryItem> getAppAdList() {
		return appAdList;
	}
	public ArrayList<Applet> getBestAppList() {
		return bestAppList;
	}
	public ArrayList<Applet> getNewAppList() {
		return newAppList;
	}
	public ArrayList<Applet> getTopAppList() {
		return topAppList;
	}
	public void setAppAdList(ArrayList<GalleryItem> appAdList) {
		this.appAdList = appAdList;
	}
	public void setBestAppList(ArrayList<Applet> bestAppList) {
		this.bestAppList = bestAppList;
	}
	public void setNewAppList(ArrayList<Applet> newAppList) {
		this.newAppList = newAppList;
	}
	public void setTopAppList(ArrayList<Applet> topAppList) {
		this.topAppList = topAppList;
	}
	
}
