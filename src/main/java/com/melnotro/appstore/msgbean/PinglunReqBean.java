/*
 * Comment submission request that adds the target applet id, the comment body as bytes, the phone
 * model and the star level to the base request fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: PinglunReqBean 
* @Description: 评论请求
 */
public class PinglunReqBean extends BaseBeanReq{
	private String app_id;//应用编号
	private byte[] content;//评论内容
	private String mobile_model;//手机型号
	/**
	 * Kept as a string, so no rating range is enforced here.
	 */
	private String star_level;//级别
	public String getApp_id() {
		return app_id;
	}
	public byte[] getContent() {
		return content;
	}
	public String getMobile_model() {
		return mobile_model;
	}
	public String getStar_level() {
		return star_level;
	}
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	public void setContent(byte[] content) {
		this.content = content;
	}
	public void setMobile_model(String mobile_model) {
		this.mobile_model = mobile_model;
	}
	public void setStar_level(String star_level) {
		this.star_level = star_level;
	}
	
}
