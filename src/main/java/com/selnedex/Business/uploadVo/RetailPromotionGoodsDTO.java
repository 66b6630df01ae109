/*
 * Carries the page number and search text used when picking goods for a spend-and-save promotion,
 * as two plain bean properties.
 */
package com.selnedex.Business.uploadVo;

/**
 * 满减活动选择商品的请求参数
 */
public class RetailPromotionGoodsDTO {

    /**
     * An int, so a page that is never set reads as 0.
     */
    private int currentPage;
    private String searchName;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
