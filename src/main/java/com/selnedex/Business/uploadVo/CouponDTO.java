/*
 * Carries a coupon list query: type and state filters, two date ranges and a page number, all
 * stored exactly as set. The strings start null and currentPage starts at 0, so a query built
 * without setting the page carries page 0.
 */
package com.selnedex.Business.uploadVo;


/**
 * The coupon list's query: type, state (0 all), receive and use dates, page.
 */
public class CouponDTO {
    private String type;
    private String state;
    /**
     * Each range is a pair of independent strings; nothing checks that a start precedes its end or
     * that both ends are set.
     */
    private String receiveStartDate;
    private String receiveEndDate;
    private String useStartDate;
    private String useEndDate;
    /**
     * A primitive int, so it is never null and defaults to 0.
     */
    private int currentPage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReceiveStartDate() {
        return receiveStartDate;
    }

    public void setReceiveStartDate(String receiveStartDate) {
        this.receiveStartDate = receiveStartDate;
    }

    public String getReceiveEndDate() {
        return receiveEndDate;
    }

    public void setReceiveEndDate(String receiveEndDate) {
        this.receiveEndDate = receiveEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

}
