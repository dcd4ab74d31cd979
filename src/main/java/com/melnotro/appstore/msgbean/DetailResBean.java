/*
 * Detail response for one applet, covering its identity, descriptive text, image and icon URLs,
 * price, rating, upgrade link, and a page of comments with a total. Every field is a plain holder,
 * and list-like data such as categories and images stays packed in single strings, so parsing is
 * left to whoever reads this bean.
 */
package com.melnotro.appstore.msgbean;

import com.melnotro.appstore.entity.Comment;

import java.util.ArrayList;

/**
 * 
* @ClassName: DetailResBean 
* @Description:应用的详情
 */
public class DetailResBean extends BaseBeanRes {
	private String app_id;// 应用id 每个app都有自己的唯一id
	private String app_name;// 应用的名称
	/**
	 * Stored as one packed string in the format noted, not split into pairs here.
	 */
	private String category;//所属分类信息 格式为：分类ID1|分类名称；分类ID2|分类名称
	/**
	 * Holds the caller's list reference, and the getter returns that same list, not a copy.
	 */
	private ArrayList<Comment> comment_list;//用户对应用的评论列表
	private String company_name;// 应用的开发商
	private String detail_desc;//详细描述
	private String icon_url;//应用的图标
	/**
	 * One string; splitting it into separate URLs happens outside this class.
	 */
	private String img_list;//应用描述的多张图片，格式为url；url
	private String package_name;//应用的包名,唯一标示一个应用的
	/**
	 * Price and star level are strings, so the caller must parse them before comparing them as
	 * numbers.
	 */
	private String price;//应用的价格
	private String star_level;//星级分值
	/**
	 * Separate from comment_list, so nothing here keeps it equal to the list size.
	 */
	private int total;
	private String upgrade_url;//应用升级包
	private String version_no;//应用的版本号
	public String getApp_id() {
		return app_id;
	}
	public String getApp_name() {
		return app_name;
	}
	public String getCategory() {
		return category;
	}
	public ArrayList<Comment> getComment_list() {
		return comment_list;
	}
	public String getCompany_name() {
		return company_name;
	}
	public String getDetail_desc() {
		return detail_desc;
	}
	public String getIcon_url() {
		return icon_url;
	}
	public String getImg_list() {
		return img_list;
	}
	public String getPackage_name() {
		return package_name;
	}
	public String getPrice() {
		return price;
	}
	public String getStar_level() {
		return star_level;
	}
	public int getTotal() {
		return total;
	}
	public String getUpgrade_url() {
		return upgrade_url;
	}
	public String getVersion_no() {
		return version_no;
	}
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}
	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setComment_list(ArrayList<Comment> comment_list) {
		this.comment_list = comment_list;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public void setDetail_desc(String detail_desc) {
		this.detail_desc = detail_desc;
	}
	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}
	public void setImg_list(String img_list) {
		this.img_list = img_list;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setStar_level(String star_level) {
		this.star_level = star_level;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}
	public void setVersion_no(String version_no) {
		this.version_no = version_no;
	}
	
	
}
