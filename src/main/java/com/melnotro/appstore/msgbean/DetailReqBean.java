/*
 * Detail request naming one applet by id, with a comment query value and a paging start and size
 * for its comment list.
 */
package com.melnotro.appstore.msgbean;

public class DetailReqBean extends BaseBeanReq {
	private String app_id;// 应用id 每个app都有自己的唯一id
	private int perPageNum;// 请求的每行个数
	/**
	 * A string, not a boolean; its accepted values are not checked here.
	 */
	private String queryComment;// 查询评论
	private int startNum;// 评论开始位置

	public String getApp_id() {
		return app_id;
	}

	public int getPerPageNum() {
		return perPageNum;
	}

	public String getQueryComment() {
		return queryComment;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setPerPageNum(int perPageNum) {
		this.perPageNum = perPageNum;
	}

	public void setQueryComment(String queryComment) {
		this.queryComment = queryComment;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

}
