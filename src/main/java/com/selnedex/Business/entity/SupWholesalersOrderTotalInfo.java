/*
 * Holds wholesale order totals as a flat set of text fields. The overall count and money sit in
 * allCount and allMoney, followed by an amount and a count per order state. The setters store what
 * they are given and the getters return it unchanged, with no parsing, summing or checks between
 * fields. Any total must therefore be filled in by the caller alongside the state figures, and
 * unset fields read as null.
 */
package com.selnedex.Business.entity;

/**
 * 中台-供货商批发商
 */

public class SupWholesalersOrderTotalInfo {

    /**
     * 订单总数
     */
    private String allCount;
    /**
     * 订单总金额
     */
    private String allMoney;
    /**
     * 待审核数量
     */
    private String auditCount;
    /**
     * 待审核金额
     */
    private String auditMoney;
    /**
     * 申诉中数量
     */
    private String objectionCount;
    /**
     * 申诉中金额
     */
    private String objectionMoney;
    /**
     * 已完成的订单
     */
    private String successCount;
    /**
     * 已完成金额
     */
    private String successMoney;
    /**
     * 待支付数量
     */
    private String unPaidCount;
    /**
     * 待支付金额
     */
    private String unPaidMoney;
    /**
     * 待发货数量
     */
    private String unSendCount;
    /**
     * 待发货金额
     */
    private String unSendMoney;
    /**
     * 待核对金额
     */
    private String unCheckMoney;
    /**
     * 待核对数量
     */
    private String unCheckCount;
    /**
     * 关闭金额
     */
    private String closedAmount;
    /**
     * 关闭订单
     */
    private String closedCount;
    /**
     * 已评数量
     */
    private String evaledCount;
    /**
     * 已评金额
     */
    private String evaledAmount;
    /**
     * 待评数量
     */
    private String noEvalCount;
    /**
     * 待评金额
     */
    private String noEvalAmount;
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
     * allCount is set on its own; nothing adds auditCount, unPaidCount, unSendCount and the rest
     * into it. The sum of the states and allCount can therefore differ unless the caller keeps
     * them in step.
     */
    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    /**
     * Amounts are Strings, so joining an allMoney of "100" with "20" via + gives "10020", not 120;
     * parse to a number first.
     */
    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(String auditCount) {
        this.auditCount = auditCount;
    }

    public String getAuditMoney() {
        return auditMoney;
    }

    public void setAuditMoney(String auditMoney) {
        this.auditMoney = auditMoney;
    }

    public String getObjectionCount() {
        return objectionCount;
    }

    public void setObjectionCount(String objectionCount) {
        this.objectionCount = objectionCount;
    }

    public String getObjectionMoney() {
        return objectionMoney;
    }

    public void setObjectionMoney(String objectionMoney) {
        this.objectionMoney = objectionMoney;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    /**
     * The completed amount is named successMoney here, while SupRetailOrderTotalInfo names its
     * completed amount successAmount. Copying properties by name between the two classes moves
     * only fields whose names coincide, such as successCount and closedAmount.
     */
    public String getSuccessMoney() {
        return successMoney;
    }

    public void setSuccessMoney(String successMoney) {
        this.successMoney = successMoney;
    }

    /**
     * The unCheck figures are separate fields from the audit figures: setAuditCount and
     * setUnCheckCount write different fields, so filling one leaves the other null.
     */
    public String getUnCheckCount() {
        return unCheckCount;
    }

    public void setUnCheckCount(String unCheckCount) {
        this.unCheckCount = unCheckCount;
    }

    public String getUnCheckMoney() {
        return unCheckMoney;
    }

    public void setUnCheckMoney(String unCheckMoney) {
        this.unCheckMoney = unCheckMoney;
    }

    /**
     * The pending-payment figures use the unPaid prefix in this class, whereas the retail class
     * uses noPay. Code reading both must call getUnPaidCount here and getNoPayCount there.
     */
    public String getUnPaidCount() {
        return unPaidCount;
    }

    public void setUnPaidCount(String unPaidCount) {
        this.unPaidCount = unPaidCount;
    }

    public String getUnPaidMoney() {
        return unPaidMoney;
    }

    public void setUnPaidMoney(String unPaidMoney) {
        this.unPaidMoney = unPaidMoney;
    }

    public String getUnSendCount() {
        return unSendCount;
    }

    public void setUnSendCount(String unSendCount) {
        this.unSendCount = unSendCount;
    }

    public String getUnSendMoney() {
        return unSendMoney;
    }

    public void setUnSendMoney(String unSendMoney) {
        this.unSendMoney = unSendMoney;
    }

    /**
     * From closedAmount onward the fields use the Amount suffix rather than Money, so
     * getClosedAmount, not getClosedMoney, is the accessor; the same names exist on
     * SupRetailOrderTotalInfo.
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
     * Comparing amounts as strings orders "9.5" after "10", so compare parsed values.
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

    /**
     * Setters accept null and overwrite any earlier value, so setRefundingCount(null) returns the
     * field to its unset state.
     */
    public void setRefundingCount(String refundingCount) {
        this.refundingCount = refundingCount;
    }
}
