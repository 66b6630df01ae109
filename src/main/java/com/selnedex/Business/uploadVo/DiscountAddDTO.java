/*
 * Collects the input for adding a discount promotion on one goods batch: goods and batch
 * references, title, description, start and end times, promotion stock, two no-tax prices, a
 * long-effect flag and a modify-time parameter. All thirteen fields are Strings with plain getters
 * and setters, so flags, times, stock and prices arrive as text and are stored without checks.
 */
package com.selnedex.Business.uploadVo;

public class DiscountAddDTO {
    private String batchId;
    private String batchNum;
    private String goodsId;
    private String goodsPromotionId;
    /**
     * A String rather than a boolean, so any text is accepted and the meaning of its value is left
     * to the code that reads this DTO.
     */
    private String isLongEffect;
    /**
     * promotionBtime and promotionEtime are separate strings; neither setter compares them, so a
     * window whose end comes before its start is stored as given.
     */
    private String promotionBtime;
    private String promotionDesc;
    private String promotionEtime;
    private String promotionStock;
    private String promotionTitle;
    private String wholeNotaxPrice;
    private String zeroNotaxPrice;
    /**
     * Shares its name with ActCloseDTO's modifyTimeParam, but the two classes are unrelated types,
     * so each must be filled on its own.
     */
    private String modifyTimeParam;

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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getIsLongEffect() {
        return isLongEffect;
    }

    public void setIsLongEffect(String isLongEffect) {
        this.isLongEffect = isLongEffect;
    }

    public String getPromotionBtime() {
        return promotionBtime;
    }

    public void setPromotionBtime(String promotionBtime) {
        this.promotionBtime = promotionBtime;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public String getPromotionEtime() {
        return promotionEtime;
    }

    public void setPromotionEtime(String promotionEtime) {
        this.promotionEtime = promotionEtime;
    }

    public String getPromotionStock() {
        return promotionStock;
    }

    public void setPromotionStock(String promotionStock) {
        this.promotionStock = promotionStock;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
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

    public String getGoodsPromotionId() {
        return goodsPromotionId;
    }

    public void setGoodsPromotionId(String goodsPromotionId) {
        this.goodsPromotionId = goodsPromotionId;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }
}
