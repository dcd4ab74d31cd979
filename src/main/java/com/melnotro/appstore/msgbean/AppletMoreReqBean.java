/*
 * Adds two paging values to the base request; both ints stay 0 until their setters run, and the
 * class checks neither for range.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: AppletMoreReqBean 
* @Description: 更多应用（最新、最佳、热门）的分页请求
 */
public class AppletMoreReqBean extends BaseBeanReq {
	private int perPageNum;// 每页个数
	private int startNum;// 页码，从1开始

	public int getPerPageNum() {
		return perPageNum;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setPerPageNum(int perPageNum) {
		this.perPageNum = perPageNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
}
