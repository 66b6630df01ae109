/*
 * Carries one page of retail group-buy activities: the page items and the current and total page
 * numbers.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * 零售团购活动列表的一页
 */
public class RetailGroupBuyListInfo {

    private int currentPage;
    private int totalPage;//总页数
    /**
     * Null until set; the setter stores the given list itself, and the int counters read 0 when
     * absent.
     */
    private List<RetailGroupBuyInfo> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RetailGroupBuyInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<RetailGroupBuyInfo> pageData) {
        this.pageData = pageData;
    }
}
