/*
 * Maps one page of orderable goods and lets the order form keep its state on each row beside the
 * server's values. The outer object is not Serializable but PageDataBean is, so single rows can
 * travel between screens while the page wrapper cannot. Most fields are strings. The ints and the
 * double default to 0 and selected to false when the reply has no value for them.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the goods a purchaser can order from a supplier (GetMarketOrderAddGoods); the form
 * keeps its own choices (selected, quantity, price, send time) on each row.
 */
public class ServiceGoodsInfo {
    /**
     * totalPage is text, so a paging loop must parse it before comparing it with a page counter.
     */
    private String totalPage;
    private List<PageDataBean> pageData;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * Serializable, and every field is a String, number or boolean, so a chosen row can be passed
     * on with its choices intact.
     */
    public static class PageDataBean implements Serializable {
        private String goodsId;
        private String batchId;
        private String goodsName;
        private String packingSpec;
        private String certifiNum;
        private String manufactory;
        private String chargeUnit;
        private String effectTime;
        private String goodsImg;
        private String pkgPackingNum;
        /**
         * Prices stay as received text, so any arithmetic with them, such as filling allMoney,
         * needs them parsed first.
         */
        private String wholePrice;
        private String zeroNotaxPrice;
        /**
         * An int, so a stock missing from the reply reads as 0, the same as none in stock.
         */
        private int stock;
        private String saleType;
        /**
         * quantity and allMoney start at 0 and selected at false, so a freshly parsed row counts
         * as unchosen until the form sets them.
         */
        private int quantity;
        /**
         * A double, so summed prices can carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; format it before showing.
         */
        private double allMoney;
        private boolean selected;
        private String sendGoodsTime = ""; // not sent by the server: set when a delivery batch takes the goods
        /**
         * minNum and minPrice stay strings, unlike quantity, so checks against them must parse
         * them and handle null or empty text.
         */
        private String minNum;
        private String minPrice;
        /**
         * An int next to the string pkgPackingNum; the two are separate fields, and nothing here
         * keeps them in step.
         */
        private int wholeSaleQuantity;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPackingSpec() {
            return packingSpec;
        }

        public void setPackingSpec(String packingSpec) {
            this.packingSpec = packingSpec;
        }

        public String getCertifiNum() {
            return certifiNum;
        }

        public void setCertifiNum(String certifiNum) {
            this.certifiNum = certifiNum;
        }

        public String getManufactory() {
            return manufactory;
        }

        public void setManufactory(String manufactory) {
            this.manufactory = manufactory;
        }

        public String getChargeUnit() {
            return chargeUnit;
        }

        public void setChargeUnit(String chargeUnit) {
            this.chargeUnit = chargeUnit;
        }

        public String getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getPkgPackingNum() {
            return pkgPackingNum;
        }

        public void setPkgPackingNum(String pkgPackingNum) {
            this.pkgPackingNum = pkgPackingNum;
        }

        public String getWholePrice() {
            return wholePrice;
        }

        public void setWholePrice(String wholePrice) {
            this.wholePrice = wholePrice;
        }

        public String getZeroNotaxPrice() {
            return zeroNotaxPrice;
        }

        public void setZeroNotaxPrice(String zeroNotaxPrice) {
            this.zeroNotaxPrice = zeroNotaxPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getSendGoodsTime() {
            return sendGoodsTime;
        }

        /**
         * The default is "" rather than null, so isEmpty works without a null check unless a
         * caller stores null here.
         */
        public void setSendGoodsTime(String sendGoodsTime) {
            this.sendGoodsTime = sendGoodsTime;
        }

        public String getMinNum() {
            return minNum;
        }

        public void setMinNum(String minNum) {
            this.minNum = minNum;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public int getWholeSaleQuantity() {
            return wholeSaleQuantity;
        }

        public void setWholeSaleQuantity(int wholeSaleQuantity) {
            this.wholeSaleQuantity = wholeSaleQuantity;
        }

    }
}
