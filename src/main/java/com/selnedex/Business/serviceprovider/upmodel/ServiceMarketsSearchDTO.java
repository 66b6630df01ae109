/*
 * A mutable bean that holds a page number, purchaser and supplier firm names, and a start and end
 * date as text. It matches the order search bean except that it has no order number.
 */
package com.selnedex.Business.serviceprovider.upmodel;

public class ServiceMarketsSearchDTO {

    /**
     * Stored as given; zero is the default when no page is set.
     */
    private int currentPage;
    private String endDate;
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
