/*
 * Plain data holder for one gallery entry, close to Applet but with img_url and ranking in place
 * of icon_url, category, price and down_count. All eight values are unchecked strings with getters
 * and setters and no toString. Because ranking is text, sorting it as a string puts "10" before
 * "9", so any ordering must parse it first.
 */
package com.melnotro.appstore.entity;

public class GalleryItem {

    /**
     * As in Applet, these underscore names must equal the JSON keys when the object is filled
     * through Gson's default mapping.
     */
    private String app_id;
    private String img_url;
    private String app_name;
    private String ranking;
    private String star_level;
    private String package_name;
    private String upgrade_url;
    private String version_no;

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getRanking() {
        return ranking;
    }

    public String getStar_level() {
        return star_level;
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

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }
}
