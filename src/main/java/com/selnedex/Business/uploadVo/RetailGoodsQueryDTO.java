/*
 * Bundles the filters, sort flag and page number for a retail goods search, all as strings. Every
 * field starts null and is passed along exactly as set, with no parsing or range check.
 */
package com.selnedex.Business.uploadVo;

public class RetailGoodsQueryDTO {

    /**
     * activityType : 2
     * currentPage : 1
     * goodsName :
     * goodsState : 0
     * publishTimeE : 1489385230
     * publishTimeS : 1460677230
     * salesSort : 0
     */

    private String activityType;
    /**
     * A String here, while RetailDiscountQueryDTO keeps its page as an int. An unset page is
     * therefore null rather than 0, and it must be parsed before any arithmetic.
     */
    private String currentPage;
    private String goodsName;
    private String goodsState;
    /**
     * The sample gives publishTimeS below publishTimeE. As text, that order is not checked, and
     * "9" would sort after "10".
     */
    private String publishTimeE;
    private String publishTimeS;
    /**
     * Kept as text, so any value outside the expected sort codes passes through unchanged.
     */
    private String salesSort;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
    }

    public String getPublishTimeE() {
        return publishTimeE;
    }

    public void setPublishTimeE(String publishTimeE) {
        this.publishTimeE = publishTimeE;
    }

    public String getPublishTimeS() {
        return publishTimeS;
    }

    public void setPublishTimeS(String publishTimeS) {
        this.publishTimeS = publishTimeS;
    }

    public String getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(String salesSort) {
        this.salesSort = salesSort;
    }
}
