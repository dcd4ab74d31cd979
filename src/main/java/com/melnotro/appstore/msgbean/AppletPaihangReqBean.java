/*
 * Request for a ranking page, made of a ranking flag plus paging start and size, carried with the
 * base request fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: AppletPaihangReqBean 
* @Description:应用排行
 */
public class AppletPaihangReqBean extends BaseBeanReq {
	private int perPageNum ;//请求的每行个数
	/**
	 * A plain int with no range check; its meaning is decided by whatever reads this request.
	 */
	private int rankingFlag;//排行标记
	private int startNum ;//开始位置
	public int getPerPageNum() {
		return perPageNum;
	}
	public int getRankingFlag() {
		return rankingFlag;
	}
	public int getStartNum() {
		return startNum;
	}
	public void setPerPageNum(int perPageNum) {
		this.perPageNum = perPageNum;
	}
	public void setRankingFlag(int rankingFlag) {
		this.rankingFlag = rankingFlag;
	}
	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
	

}
