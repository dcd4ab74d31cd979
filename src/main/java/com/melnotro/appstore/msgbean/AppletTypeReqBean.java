/*
 * Category listing request that adds a category id, a start position and a page size to the base
 * request's action id and IMEI.
 */
package com.melnotro.appstore.msgbean;

/**
 * @ClassName: AppletTypeReqBean
 * @Description: 应用分类 --请求体
 */
public class AppletTypeReqBean extends BaseBeanReq {
	private String category_id;// 类别ID
	private int perPageNum;// 请求的每行个数
	/**
	 * Neither this nor perPageNum is validated, so zero or negative values pass through unchanged.
	 */
	private int startNum;// 开始位置

	public String getCategory_id() {
		return category_id;
	}

	public int getPerPageNum() {
		return perPageNum;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setPerPageNum(int perPageNum) {
		this.perPageNum = perPageNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

}
