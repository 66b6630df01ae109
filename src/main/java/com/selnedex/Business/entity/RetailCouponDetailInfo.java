/*
 * Holds a retail coupon as its edit form reads it: every field is a String holding the reply's
 * value unchanged, with no checks and no conversions.
 */
package com.selnedex.Business.entity;


/**
 * A retail coupon as its edit form reads it.
 */
public class RetailCouponDetailInfo {
    private String couponsId;
    /**
     * Raw type text; this class maps it to nothing.
     */
    private String couponsType;
    /**
     * Amounts are text and must be parsed before any arithmetic or comparison, for example with
     * requireAmount.
     */
    private String discountAmount;
    /**
     * Goods id and name are stored side by side; nothing here keeps the two consistent.
     */
    private String goodsId;
    private String goodsName;
    /**
     * A flag carried as text rather than a boolean, so a missing value is null, not false.
     */
    private String isSupportAct;
    /**
     * Count in text form; null or empty text must be handled before parsing it.
     */
    private String issueQuantity;
    /**
     * Stored as given; the class neither sets nor checks it.
     */
    private String modifyTimeParam;
    /**
     * All three dates are text as received; this class never compares them, so the order of the
     * start and end dates is not enforced here.
     */
    private String releaseEndDate;
    private String requireAmount;
    private String useEndDate;
    private String useStartDate;
    private String remark;

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIsSupportAct() {
        return isSupportAct;
    }

    public void setIsSupportAct(String isSupportAct) {
        this.isSupportAct = isSupportAct;
    }

    public String getIssueQuantity() {
        return issueQuantity;
    }

    public void setIssueQuantity(String issueQuantity) {
        this.issueQuantity = issueQuantity;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }

    public String getReleaseEndDate() {
        return releaseEndDate;
    }

    public void setReleaseEndDate(String releaseEndDate) {
        this.releaseEndDate = releaseEndDate;
    }

    public String getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(String requireAmount) {
        this.requireAmount = requireAmount;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
