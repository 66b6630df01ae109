/*
 * Holds retail order totals as a flat set of text fields, one value per order state. Most states
 * carry an amount and a count side by side, and the grand totals are kept in count and money.
 * Values go in through the setters and come back unchanged through the getters. No method parses,
 * sums or cross-checks them, so a caller that reads a figure before it was filled gets null rather
 * than zero.
 */
package com.selnedex.Business.entity;

/**
 * Every figure is a String, so the text a producer stored, such as "12.50" or "3", is exactly what
 * a reader gets back, formatting included; arithmetic needs the caller to parse first.
 */
public class SupRetailOrderTotalInfo {
    /**
     * 关闭金额
     */
    private String closedAmount;
    /**
     * 关闭数量
     */
    private String closedCount;
    /**
     * 订单总数量
     */
    private String count;
    /**
     * 改价金额
     */
    private String differAmount;
    /**
     * 改价数量
     */
    private String differCount;
    /**
     * 已评数量
     */
    private String evaledCount;
    /**
     * 已评金额
     */
    private String evaledAmount;
    /**
     * 交易总金额
     */
    private String money;
    /**
     * 待审核金额
     */
    private String noAuditAmount;
    /**
     * 待审核数量
     */
    private String noAuditCount;
    /**
     * 待发货金额
     */
    private String noDeliveryAmount;
    /**
     * 待发货数量
     */
    private String noDeliveryCount;
    /**
     * 待评数量
     */
    private String noEvalCount;
    /**
     * 待评金额
     */
    private String noEvalAmount;
    /**
     * 待支付金额
     */
    private String noPayAmount;
    /**
     * 待支付数量
     */
    private String noPayCount;
    /**
     * 待收货金额
     */
    private String noReceiptAmount;
    /**
     * 待收货数量
     */
    private String noReceiptCount;
    /**
     * 线上金额
     */
    private String onlineAmount;
    /**
     * 线上数量
     */
    private String onlineCount;
    /**
     * 退款中金额
     */
    private String refundingAmount;
    /**
     * 退款中数量
     */
    private String refundingCount;
    /**
     * 完成金额
     */
    private String successAmount;
    /**
     * 完成数量
     */
    private String successCount;

    /**
     * Returns the closed amount as last set. Nothing here ties it to closedCount, so each of the
     * pair must be set on its own.
     */
    public String getClosedAmount() {
        return closedAmount;
    }

    public void setClosedAmount(String closedAmount) {
        this.closedAmount = closedAmount;
    }

    public String getClosedCount() {
        return closedCount;
    }

    public void setClosedCount(String closedCount) {
        this.closedCount = closedCount;
    }

    /**
     * count is the overall order count, kept apart from the per-state counts and never computed
     * from them. A caller that sets only noPayCount and successCount still leaves count null.
     */
    public String getCount() {
        return count;
    }

    /**
     * Because values are strings, adding two counts with + concatenates them: "10" + "5" gives
     * "105", so parse before summing.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getDifferAmount() {
        return differAmount;
    }

    public void setDifferAmount(String differAmount) {
        this.differAmount = differAmount;
    }

    public String getDifferCount() {
        return differCount;
    }

    public void setDifferCount(String differCount) {
        this.differCount = differCount;
    }

    public String getEvaledAmount() {
        return evaledAmount;
    }

    public void setEvaledAmount(String evaledAmount) {
        this.evaledAmount = evaledAmount;
    }

    public String getEvaledCount() {
        return evaledCount;
    }

    public void setEvaledCount(String evaledCount) {
        this.evaledCount = evaledCount;
    }

    /**
     * money is the grand total amount that goes with count; like count it is stored as passed and
     * never derived from the state amounts.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The get/set pairs follow JavaBean naming, so bean-based tools derive each property name from
     * its method, e.g. getNoAuditAmount gives noAuditAmount; renaming a method renames that
     * property.
     */
    public String getNoAuditAmount() {
        return noAuditAmount;
    }

    public void setNoAuditAmount(String noAuditAmount) {
        this.noAuditAmount = noAuditAmount;
    }

    public String getNoAuditCount() {
        return noAuditCount;
    }

    public void setNoAuditCount(String noAuditCount) {
        this.noAuditCount = noAuditCount;
    }

    public String getNoDeliveryAmount() {
        return noDeliveryAmount;
    }

    public void setNoDeliveryAmount(String noDeliveryAmount) {
        this.noDeliveryAmount = noDeliveryAmount;
    }

    public String getNoDeliveryCount() {
        return noDeliveryCount;
    }

    public void setNoDeliveryCount(String noDeliveryCount) {
        this.noDeliveryCount = noDeliveryCount;
    }

    public String getNoEvalAmount() {
        return noEvalAmount;
    }

    public void setNoEvalAmount(String noEvalAmount) {
        this.noEvalAmount = noEvalAmount;
    }

    public String getNoEvalCount() {
        return noEvalCount;
    }

    public void setNoEvalCount(String noEvalCount) {
        this.noEvalCount = noEvalCount;
    }

    /**
     * A null here means only that setNoPayAmount was never called on this instance, since the
     * field starts null.
     */
    public String getNoPayAmount() {
        return noPayAmount;
    }

    public void setNoPayAmount(String noPayAmount) {
        this.noPayAmount = noPayAmount;
    }

    public String getNoPayCount() {
        return noPayCount;
    }

    public void setNoPayCount(String noPayCount) {
        this.noPayCount = noPayCount;
    }

    public String getNoReceiptAmount() {
        return noReceiptAmount;
    }

    public void setNoReceiptAmount(String noReceiptAmount) {
        this.noReceiptAmount = noReceiptAmount;
    }

    public String getNoReceiptCount() {
        return noReceiptCount;
    }

    public void setNoReceiptCount(String noReceiptCount) {
        this.noReceiptCount = noReceiptCount;
    }

    public String getOnlineAmount() {
        return onlineAmount;
    }

    public void setOnlineAmount(String onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public String getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(String onlineCount) {
        this.onlineCount = onlineCount;
    }

    /**
     * Any comparison of this amount with others must be done on parsed numbers: string comparison
     * orders "9.5" after "10", because '9' sorts after '1'.
     */
    public String getRefundingAmount() {
        return refundingAmount;
    }

    public void setRefundingAmount(String refundingAmount) {
        this.refundingAmount = refundingAmount;
    }

    public String getRefundingCount() {
        return refundingCount;
    }

    public void setRefundingCount(String refundingCount) {
        this.refundingCount = refundingCount;
    }

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    /**
     * Setters store whatever they are given, null included, so setSuccessCount(null) clears a
     * value set earlier.
     */
    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }
}
