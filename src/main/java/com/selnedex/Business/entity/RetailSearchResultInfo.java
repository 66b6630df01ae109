/*
 * Holds one page of the retail goods list: RetailGoodsItemInfo items with the current and total
 * page numbers.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * 零售商品列表的一页
 */
public class RetailSearchResultInfo {

    private int currentPage;
    private int totalPage;//总页数
    /**
     * Null until setPageData runs, and the setter keeps the given list itself rather than a copy.
     */
    private List<RetailGoodsItemInfo> pageData;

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

    public List<RetailGoodsItemInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<RetailGoodsItemInfo> pageData) {
        this.pageData = pageData;
    }
}
