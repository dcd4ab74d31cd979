/*
 * Search request carrying a keyword and a paging start and size alongside the base request fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: SearchReqBean 
* @Description: 搜索接口
 */
public class SearchReqBean extends BaseBeanReq {

	private int perPageNum;//每行请求个数
	/**
	 * May be null or empty; this class does not check it.
	 */
	private String search;//搜索的关键字
	private int startNum;//开始位置
	public int getPerPageNum() {
		return perPageNum;
	}
	public String getSearch() {
		return search;
	}
	public int getStartNum() {
		return startNum;
	}
	public void setPerPageNum(int perPageNum) {
		this.perPageNum = perPageNum;
	}
	public void setSearch(String search) {
		this.search = search;
	}
	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
		

}
