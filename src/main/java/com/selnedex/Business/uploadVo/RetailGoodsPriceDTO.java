/*
 * Carries the request to change a retail goods item's mall price, market price and stock by goods
 * id; every value, numbers included, is held as a string with plain getters and setters.
 */
package com.selnedex.Business.uploadVo;

/**
 * 零售商品修改价格和库存的请求参数
 */
public class RetailGoodsPriceDTO {

    private String goodsId;
    private String sellPrice;//商城价
    private String marketPrice;//市场价
    /**
     * Stock travels as text like the prices, and nothing here checks that it is numeric.
     */
    private String stock;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
