/*
 * Bundles the filters and page number for a retail discount-activity search. The time bounds and
 * text filters are strings, while the page is an int. No value is validated or defaulted beyond
 * what Java gives each field type.
 */
package com.selnedex.Business.uploadVo;

public class RetailDiscountQueryDTO {

    /**
     * goodsName :
     * manufactory :
     * actState : 0
     * actTitle :
     * createTimeE : 1489385230
     * createTimeS : 1460677230
     * currentPage : 1
     */

    private String goodsName;
    private String manufactory;
    private String actState;
    private String actTitle;
    /**
     * The sample gives createTimeS below createTimeE. Stored as text, nothing here enforces that
     * order.
     */
    private String createTimeE;
    private String createTimeS;
    /**
     * An int, unlike the String fields, so an instance that never had setCurrentPage called
     * reports 0 rather than null.
     */
    private int currentPage;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getCreateTimeE() {
        return createTimeE;
    }

    public void setCreateTimeE(String createTimeE) {
        this.createTimeE = createTimeE;
    }

    public String getCreateTimeS() {
        return createTimeS;
    }

    public void setCreateTimeS(String createTimeS) {
        this.createTimeS = createTimeS;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
