/*
 * Holds one page of the retail goods that a group buy can be started for, with the current and
 * total page numbers beside the items.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * 可发起团购的零售商品列表的一页
 */
public class RetailGroupGoodsListInfo {

    private int currentPage;
    private int totalPage;//总页数
    /**
     * Null until setPageData runs; the list reference passed in is kept, not copied.
     */
    private List<RetailGroupGoodsItemInfo> pageData;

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

    public List<RetailGroupGoodsItemInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<RetailGroupGoodsItemInfo> pageData) {
        this.pageData = pageData;
    }
}
