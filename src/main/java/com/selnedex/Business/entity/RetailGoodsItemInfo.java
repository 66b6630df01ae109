/*
 * Holds one goods item's listing data, mostly as strings with two int stock counters. Each
 * accessor stores or returns its value unchanged. The class implements Serializable, so an
 * instance can be written whole through Java serialization, and RetailActDetailInfo uses it as the
 * element type of its goods list.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field changes that value, and data serialized before such a change will then fail
 * to read back.
 */
public class RetailGoodsItemInfo implements Serializable {
    private String catName;
    private String certifiNum;
    private String chargeUnit;
    private String goodsCode;
    private String goodsId;
    /**
     * The image field here is goodsImg, while the other goods classes use goodsImg1, so mapping
     * between them must rename the field.
     */
    private String goodsImg;
    private String goodsName;
    private String goodsState;
    private String manufactory;
    private String onShelfTime;
    private String packingSpec;
    private String prodType;
    /**
     * sellPrice and marketPrice are strings, so price arithmetic or comparison needs parsing
     * first; a blank or non-numeric value is not rejected here.
     */
    private String sellPrice;
    private String sellerFirmId;
    private String sellerFirmName;
    /**
     * totalSales is text as well, while the stock counters below are ints, so comparing sales with
     * stock needs a conversion.
     */
    private String totalSales;
    /**
     * catId and catName are set separately, and nothing keeps them in step.
     */
    private String catId;
    /**
     * stock and totalStock are separate ints that default to 0. Nothing here keeps stock bounded
     * by totalStock, and an unset value cannot be told apart from a real zero.
     */
    private int stock;
    private int totalStock;
    private String marketPrice;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(String goodsState) {
        this.goodsState = goodsState;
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

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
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

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }
}
