/*
 * A small mutable bean that pairs a page number with a purchaser firm name and a supplier firm id,
 * exposed only through plain getters and setters.
 */
package com.selnedex.Business.serviceprovider.upmodel;

public class ProcurerOrderDTO {
    private int currentPage;
    private String purchaserFirmName;
    private String suppierFirmId;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getPurchaserFirmName() {
        return purchaserFirmName;
    }

    public void setPurchaserFirmName(String purchaserFirmName) {
        this.purchaserFirmName = purchaserFirmName;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }
}
