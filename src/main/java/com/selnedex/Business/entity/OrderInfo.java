/*
 * Holds one order's data as plain strings with no logic of its own. Each setter stores its
 * argument unchanged and the paired getter returns it, so any field that was never set reads back
 * as null. OrderSearchResultInfo uses this class as the element type of its page list.
 */
package com.selnedex.Business.entity;

public class OrderInfo {
    /**
     * The count is a String, not a number, so callers must parse it before any arithmetic; nothing
     * here checks that it is numeric.
     */
    private String goodsCount;
    /**
     * The amount is also kept as text, so sums or comparisons need parsing by the caller, and a
     * blank or non-numeric value is accepted as is.
     */
    private String paymentAmount;
    private String purchaserFirmName;
    private String evalState;
    /**
     * orderState and orderStateCN are set independently; nothing here derives one from the other,
     * so changing one leaves the other as it was.
     */
    private String orderState;
    private String goods;
    private String orderNo;
    private String suppierFirmName;
    /**
     * orderTime is returned exactly as stored, with no reformatting on read, unlike the time
     * getters in RetailGroupBuyInfo.
     */
    private String orderTime;
    private String orderStateCN;
    /**
     * This is the only field that OrderSearchResultInfo.PageDataBean lacks; data copied from an
     * OrderInfo into that bean loses it.
     */
    private String purchaserUserId;

    private String suppierFirmId;
    private String tradeType;

    public String getEvalState() {
        return evalState;
    }

    public void setEvalState(String evalState) {
        this.evalState = evalState;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateCN() {
        return orderStateCN;
    }

    public void setOrderStateCN(String orderStateCN) {
        this.orderStateCN = orderStateCN;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPurchaserFirmName() {
        return purchaserFirmName;
    }

    public void setPurchaserFirmName(String purchaserFirmName) {
        this.purchaserFirmName = purchaserFirmName;
    }

    public String getPurchaserUserId() {
        return purchaserUserId;
    }

    public void setPurchaserUserId(String purchaserUserId) {
        this.purchaserUserId = purchaserUserId;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getSuppierFirmName() {
        return suppierFirmName;
    }

    public void setSuppierFirmName(String suppierFirmName) {
        this.suppierFirmName = suppierFirmName;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
