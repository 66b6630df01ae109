/*
 * A mutable bean of paging and lookup values: a page number, purchaser and supplier firm ids, a
 * search text and a list of batch ids. The getters return exactly what the setters stored.
 */
package com.selnedex.Business.serviceprovider.upmodel;

import java.util.List;

public class SelectGoodsDTO {
    private int currentPage;
    private String purchaserFirmId;
    private String searchName;
    private String suppierFirmId;
    /**
     * The element type is left open as a wildcard, and the setter keeps the caller's list
     * reference without copying it, so later changes to that list show through getBatchId.
     */
    private List<?> batchId;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getPurchaserFirmId() {
        return purchaserFirmId;
    }

    public void setPurchaserFirmId(String purchaserFirmId) {
        this.purchaserFirmId = purchaserFirmId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public List<?> getBatchId() {
        return batchId;
    }

    public void setBatchId(List<?> batchId) {
        this.batchId = batchId;
    }
}
