/*
 * Holds the status every response shares; with no setters, its private fields stay null unless
 * reflection fills them.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: BaseBeanRes 
* @Description: 响应对象基类，所有响应对象必须继承此对象
 */
public class BaseBeanRes {
	private String result_code; // 返回码，"0"为成功
	private String result_desc; // 返回描述

	public String getResult_code() {
		return result_code;
	}

	public String getResult_desc() {
		return result_desc;
	}
}
