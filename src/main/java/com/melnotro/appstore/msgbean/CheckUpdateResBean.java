/*
 * Update-check response with the download URL, force flag, new version code and name, and update
 * notes, all held as strings and returned as set.
 */
package com.melnotro.appstore.msgbean;

public class CheckUpdateResBean extends BaseBeanRes {
	private String apk_url;//apk下载路径
	/**
	 * A string rather than a boolean, so callers must compare its text to decide whether the
	 * update is forced.
	 */
	private String force_update;//是否强制更新
	private String new_version_code;//最新版本号
	private String update_info;//更新信息
	private String version_name;//最新版本名
	public String getApk_url() {
		return apk_url;
	}
	public String getForce_update() {
		return force_update;
	}
	public String getNew_version_code() {
		return new_version_code;
	}
	public String getUpdate_info() {
		return update_info;
	}
	public String getVersion_name() {
		return version_name;
	}
	public void setApk_url(String apk_url) {
		this.apk_url = apk_url;
	}
	public void setForce_update(String force_update) {
		this.force_update = force_update;
	}
	public void setNew_version_code(String new_version_code) {
		this.new_version_code = new_version_code;
	}
	public void setUpdate_info(String update_info) {
		this.update_info = update_info;
	}
	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}
	

}
