/*
 * Pairs a firm id with a goods id. The only constructor takes both together, yet either may still
 * be null or be replaced later through its setter.
 */
package com.selnedex.Business.uploadVo;

public class OperateGoodsDTO {
    private String firmId;
    private String goodsId;

    public OperateGoodsDTO(String firmId, String goodsId) {
        this.firmId = firmId;
        this.goodsId = goodsId;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
