/*
 * Gathers one group-buy activity for a single goods id: its time window, title, description, image
 * path, price and state, all as strings. Each value has its own accessor pair with no checks
 * between them. Nothing here enforces that actBtime comes before actEtime or that actPrice is
 * numeric.
 */
package com.selnedex.Business.uploadVo;

public class GroupAddDTO {

    /**
     * actBtime : 1493199866
     * actDesc : 为法国阿发斯蒂芬
     * actEtime : 1494409464
     * actId : 0
     * actImg : sgsd/sf/W4H5cAV141793065935209900200170804154355.png
     * actPrice : 52.00
     * actState : 0
     * actTitle : 双十二
     * goodsId : 897
     * modifyTime : 1493199866(修改的时候需要)
     */

    private String actBtime;
    private String actDesc;
    private String actEtime;
    /**
     * No default is assigned. The sample shows 0, but an instance whose setActId was never called
     * returns null, not "0".
     */
    private String actId;
    private String actImg;
    /**
     * Held as text, so a price like "52.00" keeps its two decimals exactly as given rather than
     * passing through binary floating point.
     */
    private String actPrice;
    private String actState;
    private String actTitle;
    private String goodsId;
    /**
     * Null unless a caller sets it. The class itself makes no difference between adding and
     * modifying an activity.
     */
    private String modifyTime;

    public String getActBtime() {
        return actBtime;
    }

    public void setActBtime(String actBtime) {
        this.actBtime = actBtime;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getActEtime() {
        return actEtime;
    }

    public void setActEtime(String actEtime) {
        this.actEtime = actEtime;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
