/*
 * Holds the search filters for a paged discount list, namely certifiNum, goods name, manufactory,
 * promotion state and title, plus the page number. The String filters stay null until set.
 */
package com.selnedex.Business.uploadVo;

public class DiscountQueryDTO {
    private String certifiNum;
    /**
     * An int, so it reads 0 until setCurrentPage is called; whether pages start at 0 or 1 is not
     * fixed by this class.
     */
    private int currentPage;
    private String goodsName;
    private String manufactory;
    private String promotionState;
    private String promotionTitle;

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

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

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }
}
