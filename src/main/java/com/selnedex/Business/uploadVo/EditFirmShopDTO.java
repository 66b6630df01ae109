/*
 * Carries the editable settings of a firm's shop: after-sale and delivery explanations, notice,
 * logo image, name and the shop id. A toString prints all six fields.
 */
package com.selnedex.Business.uploadVo;

public class EditFirmShopDTO {
    private String afterSaleExplain;
    private String deliveryExplain;
    private String notice;
    private String logoImg;
    private String shopName;
    /**
     * The only int field; it reads 0 when never set.
     */
    private int shopId;

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * Joins each field as name=value. String values are wrapped in single quotes even when null,
     * so a null shopName prints as shopName='null', while shopId prints bare, e.g. shopId=0.
     */
    @Override
    public String toString() {
        return "EditFirmShopDTO{" +
                "afterSaleExplain='" + afterSaleExplain + '\'' +
                ", deliveryExplain='" + deliveryExplain + '\'' +
                ", notice='" + notice + '\'' +
                ", logoImg='" + logoImg + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopId=" + shopId +
                '}';
    }
}
