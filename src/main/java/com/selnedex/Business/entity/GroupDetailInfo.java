/*
 * Holds one activity-linked goods record as String fields with plain accessors. The one exception
 * is getChargeUnit, which returns an empty string whenever StringUtil.isEmpty reports the stored
 * value empty. Every other getter returns its field unchanged, null included. Times, prices and
 * stock are all text, so ordering, arithmetic and comparisons are left to callers.
 */
package com.selnedex.Business.entity;

import com.selnedex.Business.utils.StringUtil;

public class GroupDetailInfo {
    /**
     * Start and end times are separate strings, with no parsing and no check that the start comes
     * first.
     */
    private String actBtime;
    private String actDesc;
    private String actEtime;
    private String actId;
    private String actImg;
    /**
     * Three prices sit side by side as text: actPrice, marketPrice and sellPrice. Nothing here
     * derives one from another, so a caller computes any discount after parsing; for example,
     * marketPrice "20.00" and actPrice "15.00" give 5.00.
     */
    private String actPrice;
    private String actState;
    private String actTitle;
    private String catName;
    private String certifiNum;
    private String chargeUnit;
    private String effectMonths;
    private String goodsId;
    private String goodsName;
    private String manufactory;
    private String marketPrice;
    private String modifyTime;
    private String packingSpec;
    private String sellPrice;
    private String sellerFirmId;
    /**
     * Text here, while GoodsItemInfo keeps totalStock as an int, so moving the value between them
     * needs parsing or String.valueOf.
     */
    private String totalStock;

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    /**
     * The only getter with a fallback, so display code can append the unit without its own
     * emptiness check. setChargeUnit still stores whatever it is given.
     */
    public String getChargeUnit() {
        if (StringUtil.isEmpty(chargeUnit)) {
            // The fallback applies only on read, and the stored field itself is not rewritten.
            return "";
        }
        return chargeUnit;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getActBtime() {
        return actBtime;
    }

    public void setActBtime(String actBtime) {
        this.actBtime = actBtime;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getActEtime() {
        return actEtime;
    }

    public void setActEtime(String actEtime) {
        this.actEtime = actEtime;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getEffectMonths() {
        return effectMonths;
    }

    public void setEffectMonths(String effectMonths) {
        this.effectMonths = effectMonths;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellerFirmId() {
        return sellerFirmId;
    }

    public void setSellerFirmId(String sellerFirmId) {
        this.sellerFirmId = sellerFirmId;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }
}
