/*
 * Plain data holder for one app entry: ten string fields, each with a getter and setter, plus a
 * toString that prints them all. No field is checked or converted, so values such as price,
 * down_count or star_level stay as raw text and are null until set. Instances are independent and
 * share no state.
 */
package com.melnotro.appstore.entity;

public class Applet {

    /**
     * Field names keep their underscores. Under Gson's default mapping, which GsonRequest uses for
     * its result class, a JSON key fills a field only when it equals the field name, so renaming a
     * field changes which key it reads.
     */
    private String app_id;
    private String icon_url;
    private String app_name;
    private String category;
    private String price;
    private String down_count;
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

    public String getCategory() {
        return category;
    }

    public String getDown_count() {
        return down_count;
    }

    public String getIcon_url() {
        return icon_url;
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

    public void setDown_count(String down_count) {
        this.down_count = down_count;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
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

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    /**
     * Lists all ten fields in declaration order, each in quotes. A field that was never set prints
     * as 'null', so a fresh Applet shows app_id='null'.
     */
    @Override
    public String toString() {
        return "Applet{" +
                "app_id='" + app_id + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", app_name='" + app_name + '\'' +
                ", category='" + category + '\'' +
                ", price='" + price + '\'' +
                ", down_count='" + down_count + '\'' +
                ", star_level='" + star_level + '\'' +
                ", package_name='" + package_name + '\'' +
                ", upgrade_url='" + upgrade_url + '\'' +
                ", version_no='" + version_no + '\'' +
                '}';
    }
}
