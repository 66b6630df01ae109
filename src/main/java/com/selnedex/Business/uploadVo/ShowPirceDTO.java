/*
 * Holds a firm id and a goods id as package-private strings behind public accessors. Classes in
 * this package can also read or write the fields directly.
 */
package com.selnedex.Business.uploadVo;

public class ShowPirceDTO {
    String firmId;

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

    String goodsId;
}
