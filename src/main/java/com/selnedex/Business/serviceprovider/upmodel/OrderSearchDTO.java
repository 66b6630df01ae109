/*
 * A plain mutable bean that holds one page number and five text filters: an order number,
 * purchaser and supplier firm names, and a start and end date. Every field starts as zero or null
 * until its setter runs.
 */
package com.selnedex.Business.serviceprovider.upmodel;

public class OrderSearchDTO {
    /**
     * Page index stored exactly as given; no range is enforced, so zero or a negative value is
     * kept unchanged.
     */
    private int currentPage;
    /**
     * Dates are held as free text with no format or ordering check against startDate.
     */
    private String endDate;
    private String orderNo;
    private String purchaserFirmName;
    private String startDate;
    private String suppierFirmName;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPurchaserFirmName() {
        return purchaserFirmName;
    }

    public void setPurchaserFirmName(String purchaserFirmName) {
        this.purchaserFirmName = purchaserFirmName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSuppierFirmName() {
        return suppierFirmName;
    }

    public void setSuppierFirmName(String suppierFirmName) {
        this.suppierFirmName = suppierFirmName;
    }
}
