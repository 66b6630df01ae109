/*
 * Holds the filter, paging and sort values for a merchant-side goods search as plain strings, each
 * written through its setter and read back through its getter. Nothing here parses, checks or
 * defaults a value. A field that is never set stays null, and a numeric value such as currentPage
 * "1" stays text until a caller converts it. The accessor names follow the JavaBean pattern, so a
 * bean-based mapper sees property names that match the field names.
 */
package com.selnedex.Business.uploadVo;

/**
 * 商家端闪购搜索团购，排序的参数
 */

public class GoodsQueryDTO {

    /**
     * adObjectType : 1
     * categoryId : 1
     * certifiNum :
     * currentPage : 1
     * endTime : 1506930204
     * goodsName :
     * goodsState : 0
     * isSale : 0
     * manufactory :
     * saleCtrl : 0
     * startTime : 146930204
     * suppierFirmId : 1
     * totalStock :
     * saleSort:       0按原价排序1按促销价排序
     */

    private String adObjectType;
    private String categoryId;
    private String certifiNum;
    /**
     * Kept as a String, so "1" and " 1" are different values here, and paging arithmetic needs a
     * parse first.
     */
    private String currentPage;
    /**
     * Stored as text, so any comparison between startTime and endTime must parse both first.
     * Compared as strings, "9" sorts after "10".
     */
    private String endTime;
    private String goodsName;
    private String goodsState;
    private String isSale;
    private String manufactory;
    private String saleCtrl;
    /**
     * No rule ties startTime to endTime. A start later than the end passes through unchanged.
     */
    private String startTime;
    private String suppierFirmId;
    private String totalStock;

    /**
     * This is a plain String like the other filters, so a value other than the documented ones is
     * kept as given. What it means is left to whoever reads this object.
     */
    private String saleSort;

    public String getSaleSort() {
        return saleSort;
    }

    public void setSaleSort(String saleSort) {
        this.saleSort = saleSort;
    }

    public String getAdObjectType() {
        return adObjectType;
    }

    public void setAdObjectType(String adObjectType) {
        this.adObjectType = adObjectType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getSaleCtrl() {
        return saleCtrl;
    }

    public void setSaleCtrl(String saleCtrl) {
        this.saleCtrl = saleCtrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }
}
