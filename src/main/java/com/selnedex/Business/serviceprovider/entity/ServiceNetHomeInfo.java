/*
 * Holds four home-screen figures, each kept as a String: the total, settled and order amounts and
 * the order count. Nothing here parses or adds them, so a caller doing arithmetic must parse the
 * text first and handle null for any field never set.
 */
package com.selnedex.Business.serviceprovider.entity;

/**
 * Home figures of a net or product manager (GetNetHome, GetProductHome).
 */
public class ServiceNetHomeInfo {
    private String totalAmount;
    private String settledAmount;
    private String orderAmount;
    private String orderNum;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSettledAmount() {
        return settledAmount;
    }

    public void setSettledAmount(String settledAmount) {
        this.settledAmount = settledAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

}
