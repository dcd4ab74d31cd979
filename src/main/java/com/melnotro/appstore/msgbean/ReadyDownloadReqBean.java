/*
 * Adds one field, the app's id, to the base request; it stays null until setApp_id runs.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: ReadyDownloadReqBean 
* @Description: 下载前请求
 */
public class ReadyDownloadReqBean extends BaseBeanReq {
	private String app_id;// 应用id

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
}
