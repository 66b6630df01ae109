/*
 * Carries one page of retail promotions: the RetailPromotionInfo items with the current and total
 * page numbers.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * 零售满减活动列表的一页
 */
public class RetailPromotionListInfo {

    private int currentPage;
    private int totalPage;//总页数
    /**
     * Null until set; the setter stores the caller's list reference, and the int counters default
     * to 0.
     */
    private List<RetailPromotionInfo> pageData;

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

    public List<RetailPromotionInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<RetailPromotionInfo> pageData) {
        this.pageData = pageData;
    }
}
