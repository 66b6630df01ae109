/*
 * Carries a goods id and a query type as two independent strings that stay null until set. Nothing
 * here links or validates them.
 */
package com.selnedex.Business.uploadVo;

public class GoodsTradeDTO {
    private String goodsId;
    private String queryType;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
