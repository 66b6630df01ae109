/*
 * Carries the fields for editing one goods batch: its ids, batch number, production times, state,
 * stock, two no-tax prices and a list of per-level prices. Every value except the list is a
 * String, so stock and prices reach callers as text, with no parsing or range checks in this
 * class. Unlike GoodsAddDTO.BatchAddDTOBean, it also carries batchId, batchState and modifyTime.
 */
package com.selnedex.Business.uploadVo;

import com.selnedex.Business.entity.LevelPriceInfo;

import java.util.List;

public class BatchEditDTO {
    private String batchId;
    private String batchNum;
    private String batchProdEndTime;
    private String batchProdTime;
    private String batchState;
    private String goodsId;
    private String modifyTime;
    /**
     * Stock is text; a value such as "12" stays "12" and is never turned into a number here.
     */
    private String stock;
    private String wholeNotaxPrice;
    private String zeroNotaxPrice;
    /**
     * Null until setLevelPriceListDTO is called; holds LevelPriceInfo entries from the entity
     * package.
     */
    private List<LevelPriceInfo> levelPriceListDTO;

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

    public String getBatchProdEndTime() {
        return batchProdEndTime;
    }

    public void setBatchProdEndTime(String batchProdEndTime) {
        this.batchProdEndTime = batchProdEndTime;
    }

    public String getBatchProdTime() {
        return batchProdTime;
    }

    public void setBatchProdTime(String batchProdTime) {
        this.batchProdTime = batchProdTime;
    }

    public String getBatchState() {
        return batchState;
    }

    public void setBatchState(String batchState) {
        this.batchState = batchState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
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

    /**
     * Returns the same list object that was set, not a copy, so changes made through it are seen
     * by every holder of this DTO.
     */
    public List<LevelPriceInfo> getLevelPriceListDTO() {
        return levelPriceListDTO;
    }

    public void setLevelPriceListDTO(List<LevelPriceInfo> levelPriceListDTO) {
        this.levelPriceListDTO = levelPriceListDTO;
    }


}
