/*
 * Plain item with a type code, title, image value and unread count, all set through its only
 * constructor.
 */
package com.elrivia.baiyaohealth.model;

public class HomeItemBean {
    /**
     * Plain int code; no allowed values are defined or checked here.
     */
    private int type;// 类型
    private String title;// 标题
    private int imgPtah;// 图标资源
    /**
     * Held as a double, so showing a whole count means converting, e.g. 3.0 to 3.
     */
    private double unReadNumber;// 消息条数

    /**
     * With no no-argument constructor, every instance needs all four values up front; setters can
     * change them later.
     */
    public HomeItemBean(int type, String title, int imgPtah, double unReadNumber) {
        this.type = type;
        this.title = title;
        this.imgPtah = imgPtah;
        this.unReadNumber = unReadNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgPtah() {
        return imgPtah;
    }

    public void setImgPtah(int imgPtah) {
        this.imgPtah = imgPtah;
    }

    public double getUnReadNumber() {
        return unReadNumber;
    }

    public void setUnReadNumber(double unReadNumber) {
        this.unReadNumber = unReadNumber;
    }
}
