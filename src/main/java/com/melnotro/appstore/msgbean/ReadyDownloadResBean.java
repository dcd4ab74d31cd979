/*
 * Pre-download check response describing the available version of a package, with its version
 * number, publish date, upgrade notes and URL, and a mandatory-update flag. All six values are
 * strings, set and returned without conversion.
 */
package com.melnotro.appstore.msgbean;

/**
 * 
* @ClassName: ReadyDownloadResBean 
* @Description: 下载前检测是否升级版本
 */
public class ReadyDownloadResBean extends BaseBeanRes {
	/**
	 * A string flag, so deciding whether the upgrade is mandatory means comparing its text.
	 */
	private String is_mandatory_update;//是否强制升级
	private String package_name;//应用包名
	/**
	 * Held as text; no date type or format is applied here.
	 */
	private String publish_date;//发布日期
	private String upgrade_desc;//升级描述
	private String upgrade_url;//升级URL
	private String version_no;//版本号
	public String getIs_mandatory_update() {
		return is_mandatory_update;
	}
	public String getPackage_name() {
		return package_name;
	}
	public String getPublish_date() {
		return publish_date;
	}
	public String getUpgrade_desc() {
		return upgrade_desc;
	}
	public String getUpgrade_url() {
		return upgrade_url;
	}
	public String getVersion_no() {
		return version_no;
	}
	public void setIs_mandatory_update(String is_mandatory_update) {
		this.is_mandatory_update = is_mandatory_update;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	public void setPublish_date(String publish_date) {
		this.publish_date = publish_date;
	}
	public void setUpgrade_desc(String upgrade_desc) {
		this.upgrade_desc = upgrade_desc;
	}
	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}
	public void setVersion_no(String version_no) {
		this.version_no = version_no;
	}
	
}
