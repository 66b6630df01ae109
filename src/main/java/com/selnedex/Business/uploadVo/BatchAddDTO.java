/*
 * Holds the values of one goods batch as plain strings, together with a list of LevelPriceInfo
 * entries. Nothing is parsed or checked, so prices and stock leave exactly as the caller wrote
 * them. Every field is null until its setter runs.
 */
package com.selnedex.Business.uploadVo;

import com.selnedex.Business.entity.LevelPriceInfo;
import java.util.List;

/**
 * A batch to add or edit.
 */
public class BatchAddDTO {
    private String goodsId;
    /**
     * No field is required by this class; which ones must be set is left to the caller.
     */
    private String batchId;
    private String batchNum;
    /**
     * batchProdTime and batchProdEndTime are free strings; this class does not check that one
     * precedes the other.
     */
    private String batchProdTime;
    private String batchProdEndTime;
    private String wholeNotaxPrice;
    private String zeroNotaxPrice;
    private String stock;
    /**
     * modifyTime is stored as given, with no format imposed.
     */
    private String modifyTime;
    /**
     * The setter stores the caller's list itself and the getter returns that same list, so later
     * changes to it show up here.
     */
    private List<LevelPriceInfo> levelPriceListDTO;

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

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getBatchProdTime() {
        return batchProdTime;
    }

    public void setBatchProdTime(String batchProdTime) {
        this.batchProdTime = batchProdTime;
    }

    public String getBatchProdEndTime() {
        return batchProdEndTime;
    }

    public void setBatchProdEndTime(String batchProdEndTime) {
        this.batchProdEndTime = batchProdEndTime;
    }

    public String getWholeNotaxPrice() {
        return wholeNotaxPrice;
    }

    public void setWholeNotaxPrice(String wholeNotaxPrice) {
        this.wholeNotaxPrice = wholeNotaxPrice;
    }

    public String getZeroNotaxPrice() {
        return zeroNotaxPrice;
    }

    public void setZeroNotaxPrice(String zeroNotaxPrice) {
        this.zeroNotaxPrice = zeroNotaxPrice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public List<LevelPriceInfo> getLevelPriceListDTO() {
        return levelPriceListDTO;
    }

    public void setLevelPriceListDTO(List<LevelPriceInfo> levelPriceListDTO) {
        this.levelPriceListDTO = levelPriceListDTO;
    }

}
