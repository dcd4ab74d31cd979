/*
 * Read-only comment record with five string fields (score, phone model, text, date, avatar url)
 * and a getter for each. Nothing here sets them.
 */
package com.melnotro.appstore.entity;

public class Comment {

    private String score;
    private String mobile_model;
    private String comment_content;
    private String comment_date;
    private String header_url;

    public String getScore() {
        return score;
    }

    public String getMobile_model() {
        return mobile_model;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_date() {
        return comment_date;
    }

    public String getHeader_url() {
        return header_url;
    }
}
