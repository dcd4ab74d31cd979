/*
 * Feedback request that adds the phone model and the feedback text, as raw bytes, to the base
 * request fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: FeedBackReqBean 
 */
public class FeedBackReqBean extends BaseBeanReq {	
	private String mobile_model;//手机型号
	/**
	 * Raw bytes with no text encoding fixed here.
	 */
	private byte[] content;//反馈
	public byte[] getContent() {
		return content;
	}
	public String getMobile_model() {
		return mobile_model;
	}
	public void setContent(byte[] content) {
		this.content = content;
	}
	public void setMobile_model(String mobile_model) {
		this.mobile_model = mobile_model;
	}
	

}
