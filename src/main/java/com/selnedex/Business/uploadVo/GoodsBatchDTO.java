/*
 * Pairs a batch id with a goods id, both as Strings, to point at one batch of one goods item.
 */
package com.selnedex.Business.uploadVo;

public class GoodsBatchDTO {
    private String batchId;
    private String goodsId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
