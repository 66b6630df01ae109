/*
 * Carries one page of a paged promotion reply: the DiscountInfo items of that page together with
 * three page counters, all set and read only through plain accessors.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * One page of promotions.
 */
public class DiscountListInfo {
    /**
     * Stays null until setPageData runs, so a reader must check it before iterating; the setter
     * keeps the given list itself, not a copy.
     */
    private List<DiscountInfo> pageData;
    private int totalPage;
    private int currentPage;
    private int totalRows;

    public List<DiscountInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<DiscountInfo> pageData) {
        this.pageData = pageData;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

}
