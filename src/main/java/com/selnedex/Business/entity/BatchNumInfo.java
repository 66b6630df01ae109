/*
 * Describes one goods batch together with its prices, stock, goods details and an evaluation, as a
 * mutable Serializable holder filled through setters. Most getters return the stored value
 * unchanged. The two no-tax price getters instead fall back to the string "0.00" when
 * StringUtil.isEmpty reports the field as empty. Two fields, quantity and star, are primitive ints
 * and read as 0 until set, while every String field reads as null until set. toString writes a
 * fixed subset of ten fields as JSON-style text.
 */
package com.selnedex.Business.entity;

import com.selnedex.Business.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BatchNumInfo implements Serializable {
    private String modifyTime;      // 修改时间
    private String wholePrice;      // 带票批发价格
    private String zeroPrice;       // 零售价格
    /**
     * The list is kept by reference with no copy. For Java serialization to succeed, both the list
     * and its elements must be serializable.
     */
    private List<LevelPriceInfo> levelPriceList; //梯度价列表
    private String effectTime;	        //有效期
    private String onShelfTime;	        //上架时间
    private String adObjectType;
    private String batchId;		// 批次ID
    private String batchNum;	// 批号
    private String batchProduceTime;	    //生产日期
    private String batchState;	    //状态
    private String priceType;		    //价格类型
    private String stock;	            //库存
    private String totalSale;  	        //销量
    private String wholeNotaxPrice; 	//不含税批发价
    private String zeroNotaxPrice;  	//不含税零售价

    private String certifiNum;          // 批准文号
    private String chargeUnit;          // 计量单位
    private String firmName;            // 企业名字
    private int quantity;               // 选购数量
    private int star;                   // 评星
    private String evalContent;         // 评论内容
    private String evalTime;            // 评论时间
    private String goodsId;             // 商品ID
    private String goodsImg;            // 商品图片
    private String goodsName;           // 商品名称
    private String manufactory;         // 生产企业
    private String manufactoryAbbr;     // 生产企业简称
    private String packingSpec;         // 商品规格
    private String suppierFirmId;       // 供应商机构ID

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getWholePrice() {
        return wholePrice;
    }

    public void setWholePrice(String wholePrice) {
        this.wholePrice = wholePrice;
    }

    public String getZeroPrice() {
        return zeroPrice;
    }

    public void setZeroPrice(String zeroPrice) {
        this.zeroPrice = zeroPrice;
    }

    public List<LevelPriceInfo> getLevelPriceList() {
        return levelPriceList;
    }

    public void setLevelPriceList(List<LevelPriceInfo> levelPriceList) {
        this.levelPriceList = levelPriceList;
    }



    /**
     * Dates such as effectTime and onShelfTime are plain strings in whatever format is set; no
     * parsing or ordering check is done.
     */
    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getOnShelfTime() {
        return onShelfTime;
    }

    public void setOnShelfTime(String onShelfTime) {
        this.onShelfTime = onShelfTime;
    }

    public String getAdObjectType() {
        return adObjectType;
    }

    public void setAdObjectType(String adObjectType) {
        this.adObjectType = adObjectType;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getBatchProduceTime() {
        return batchProduceTime;
    }

    public void setBatchProduceTime(String batchProduceTime) {
        this.batchProduceTime = batchProduceTime;
    }

    public String getBatchState() {
        return batchState;
    }

    public void setBatchState(String batchState) {
        this.batchState = batchState;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    /**
     * Stock and sales are strings, so any comparison or sum needs parsing by the caller; no method
     * here checks that they are numeric.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    /**
     * The fallback applies only on read, and the field itself keeps the empty value. An empty
     * field returns "0.00", while after a setter call with "12.50" this returns "12.50".
     */
    public String getWholeNotaxPrice() {
        return StringUtil.isEmpty(wholeNotaxPrice) ? "0.00": wholeNotaxPrice;
    }

    public void setWholeNotaxPrice(String wholeNotaxPrice) {
        this.wholeNotaxPrice = wholeNotaxPrice;
    }

    /**
     * Uses the same read-time fallback as the wholesale no-tax getter; the plain zeroPrice getter
     * above has no such default and can return null.
     */
    public String getZeroNotaxPrice() {
        return StringUtil.isEmpty(zeroNotaxPrice) ? "0.00": zeroNotaxPrice;
    }

    public void setZeroNotaxPrice(String zeroNotaxPrice) {
        this.zeroNotaxPrice = zeroNotaxPrice;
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

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getManufactoryAbbr() {
        return manufactoryAbbr;
    }

    public void setManufactoryAbbr(String manufactoryAbbr) {
        this.manufactoryAbbr = manufactoryAbbr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    /**
     * Returns 0 before any setQuantity call because the field is an int; setQuantity stores any
     * value, including negatives, without a range check.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Also an int that reads 0 until set, with no bound applied to the rating passed to setStar.
     */
    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Reads the fields directly rather than through getters and covers only these ten, in this
     * fixed order. Each value is inserted inside quotes as is, so an unset field appears as "null"
     * in quotes.
     */
    @Override
    public String toString() {
        // Example: with only goodsName set to "A", the result starts
        // {"certifiNum":"null","goodsName":"A", and ends ,"packingSpec":"null"}.
        return "{" +
                "\"certifiNum\":\"" + certifiNum + '\"' +
                ",\"goodsName\":\"" + goodsName + '\"' +
                ",\"manufactory\":\"" + manufactory + '\"' +
                ",\"batchNum\":\"" + batchNum + '\"' +
                ",\"batchId\":\"" + batchId + '\"' +
                ",\"goodsId\":\"" + goodsId + '\"' +
                ",\"goodsImg\":\"" + goodsImg + '\"' +
                ",\"zeroPrice\":\"" + zeroPrice + '\"' +
                ",\"wholePrice\":\"" + wholePrice +'\"' +
                ",\"packingSpec\":\"" + packingSpec +'\"' +
                '}';
    }
}
