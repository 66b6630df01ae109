/*
 * Keeps a shop's text details as seven String fields with plain accessors: its ids, name, logo and
 * notice, plus the after-sale and delivery explanations. Values are stored and returned unchanged,
 * and an unset field reads as null. The class implements Serializable, and because every field is
 * a String, a whole instance can be written with Java serialization.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

public class FirmShopDetailInfo implements Serializable {

    private String afterSaleExplain;
    private String deliveryExplain;
    private String firmId;
    private String logoImg;
    private String notice;
    /**
     * shopId and firmId are independent values; the class does not link or validate them.
     */
    private String shopId;
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getAfterSaleExplain() {
        return afterSaleExplain;
    }

    public void setAfterSaleExplain(String afterSaleExplain) {
        this.afterSaleExplain = afterSaleExplain;
    }

    public String getDeliveryExplain() {
        return deliveryExplain;
    }

    public void setDeliveryExplain(String deliveryExplain) {
        this.deliveryExplain = deliveryExplain;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
