/*
 * Holds one order list query: a page number, two separate state fields, an order number and two
 * separate pairs of date fields. Both state fields and both date pairs can be set at once and are
 * stored independently. Any left unset stays null, while currentPage stays 0.
 */
package com.selnedex.Business.uploadVo;

/**
 * Order list query. Wholesale lists send searchState (tab 1 待审核 … 6 存在异议, empty for all) and
 * startTime/endTime; retail lists send orderState and startDate/endDate. Dates as year-month-day.
 */
public class OrderSearchDTO {
    private int currentPage;// 页码
    /**
     * searchState and orderState never feed each other; setting one leaves the other as it was.
     */
    private String searchState;// 批发订单状态
    private String orderState;// 零售订单状态
    private String orderNo;// 订单编号
    /**
     * startTime/endTime and startDate/endDate are independent. This class neither converts between
     * the pairs nor checks that a start comes before its end.
     */
    private String startTime;// 开始时间
    private String endTime;// 结束时间
    private String startDate;// 开始日期
    private String endDate;// 结束日期

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getSearchState() {
        return searchState;
    }

    public void setSearchState(String searchState) {
        this.searchState = searchState;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
