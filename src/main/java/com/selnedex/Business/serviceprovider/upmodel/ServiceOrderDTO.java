/*
 * Collects the filters for one order-list request: a page number, a time range, a firm name, an
 * order number, two states and a supplier firm id. Only currentPage is a primitive, so it reads 0
 * until set, while each String field stays null until a caller sets it.
 */
package com.selnedex.Business.serviceprovider.upmodel;

/**
 * Filters of the purchase-order list (GetMarketOrder).
 */
public class ServiceOrderDTO {
    /**
     * Nothing checks the range here, so 0 or a negative number is sent as set.
     */
    private int currentPage;
    private String startTime;
    private String endTime;
    private String firmName;
    private String orderNo;
    private String orderState;
    /**
     * Text here, while the rows in ServiceOrderInfo return serviceState as an int.
     */
    private String serviceState;
    private String suppierFirmId;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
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

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

}
