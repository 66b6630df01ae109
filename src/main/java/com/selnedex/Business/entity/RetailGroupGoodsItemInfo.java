/*
 * Holds one goods item's data entirely as strings and implements Serializable, so an instance can
 * be written through Java serialization. It resembles RetailGoodsItemInfo, but uses goodsImg1,
 * adds effectMonths and goodsTagNameList, and keeps totalStock as a String rather than an int.
 * Every accessor stores and returns values unchanged.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form is tied to the current set and types of
 * fields. Changing any field breaks the reading of data written before the change.
 */
public class RetailGroupGoodsItemInfo implements Serializable {
    private String catId;
    private String catName;
    private String certifiNum;
    private String chargeUnit;
    /**
     * effectMonths is text, so callers must parse it before any date arithmetic.
     */
    private String effectMonths;
    private String goodsId;
    private String goodsImg1;
    private String goodsName;
    /**
     * This is a single String despite its name. No list is built here, so splitting it into tags
     * is left to the caller.
     */
    private String goodsTagNameList;
    private String manufactory;
    /**
     * marketPrice and sellPrice are both strings, so a comparison such as sellPrice below
     * marketPrice needs parsing first.
     */
    private String marketPrice;
    private String onShelfTime;
    private String packingSpec;
    private String sellPrice;
    private String sellerFirmId;
    private String sellerFirmName;
    /**
     * Because totalStock is a String here, an unset value reads as null, not 0. Copying it into
     * RetailGoodsItemInfo's int totalStock needs parsing and a rule for null or blank input.
     */
    private String totalStock;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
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

    public String getGoodsImg1() {
        return goodsImg1;
    }

    public void setGoodsImg1(String goodsImg1) {
        this.goodsImg1 = goodsImg1;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsTagNameList() {
        return goodsTagNameList;
    }

    public void setGoodsTagNameList(String goodsTagNameList) {
        this.goodsTagNameList = goodsTagNameList;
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

    public String getOnShelfTime() {
        return onShelfTime;
    }

    public void setOnShelfTime(String onShelfTime) {
        this.onShelfTime = onShelfTime;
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

    public String getSellerFirmName() {
        return sellerFirmName;
    }

    public void setSellerFirmName(String sellerFirmName) {
        this.sellerFirmName = sellerFirmName;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }
}
