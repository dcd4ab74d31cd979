/*
 * Update-check request that adds the client's version code, kept as a string, to the base request
 * fields.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: CheckUpdateReqBean 
* @Description: 检测更新接口
 */
public class CheckUpdateReqBean extends BaseBeanReq {
	private String version_code;//版本号

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	
}
