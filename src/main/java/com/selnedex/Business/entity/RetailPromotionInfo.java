/*
 * Holds one item of the retail promotion list, with every field kept as the text the reply sent
 * and read through plain accessors.
 */
package com.selnedex.Business.entity;

/**
 * 零售满减活动列表项
 */
public class RetailPromotionInfo {

    /**
     * Identifies the activity; text, not a number.
     */
    private String actId;
    private String actImg;
    private String actTitle;
    /**
     * Start and end times stay text and are never compared here, so nothing in this class checks
     * that the start comes before the end.
     */
    private String actBtime;
    private String actEtime;
    /**
     * Both amounts are text, so they must be parsed before any arithmetic, since text comparison
     * of "100" and "20" puts "100" first.
     */
    private String requireAmount;//满
    private String discountAmount;//减
    /**
     * Raw state text; no meaning is attached here.
     */
    private String actState;
    /**
     * Time text kept unchanged from the reply.
     */
    private String modifyTime;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getActBtime() {
        return actBtime;
    }

    public void setActBtime(String actBtime) {
        this.actBtime = actBtime;
    }

    public String getActEtime() {
        return actEtime;
    }

    public void setActEtime(String actEtime) {
        this.actEtime = actEtime;
    }

    public String getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(String requireAmount) {
        this.requireAmount = requireAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
