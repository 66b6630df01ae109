/*
 * Carries a page number and a goods-name filter as set by the caller; currentPage is 0 and
 * goodsName is null until assigned.
 */
package com.selnedex.Business.uploadVo;

/**
 * 发起团购时搜索商品的请求参数
 */
public class GroupSearchGoodsDTO {

    private int currentPage;
    private String goodsName;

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
}
