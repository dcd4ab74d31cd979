/*
 * Base request holding the action id and device IMEI; the Req beans alongside it extend it to
 * inherit both fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: BaseBeanReq 
* @Description: 请求对象基类，所有请求对象必须继承此对象
 */
public class BaseBeanReq {
	private String action_id; // 功能ID
	private String imei; // 手机IMEI号

	public String getAction_id() {
		return action_id;
	}

	public String getImei() {
		return imei;
	}

	public void setAction_id(String action_id) {
		this.action_id = action_id;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
}
