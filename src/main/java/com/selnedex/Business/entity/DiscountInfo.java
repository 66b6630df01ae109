/*
 * Holds one discount or promotion record for a goods item as mutable bean state. The int
 * activitySales is the only number; every other value is a String, so times, prices, stock counts
 * and flags are stored exactly as given and never parsed or checked. Callers fill an instance
 * through setters and read it back through getters, and no field is computed from another. The two
 * fields wholeNotaxPriceStock and zeroNotaxPriceStock are handled differently: their getters
 * substitute the text "0.00" whenever StringUtil.isEmpty reports the stored value empty, while
 * their setters store the raw argument. Implementing Serializable lets instances be passed
 * wherever a Serializable is required.
 */
package com.selnedex.Business.entity;

import com.selnedex.Business.utils.StringUtil;

import java.io.Serializable;

public class DiscountInfo implements Serializable{

    /**
     * As an int this starts at 0 when never set, while the String fields start as null, so an
     * unset value and a real zero read the same here.
     */
    private int activitySales;
    private String auditDesc;
    /**
     * Kept as free text like promotionBtime, promotionEtime and modifyTime; no format is enforced,
     * so comparing or ordering these times needs parsing by the caller.
     */
    private String auditTime;
    private String batchId;
    private String batchNum;
    private String certifiNum;
    private String chargeUnit;
    private String finishType;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsPromotionId;
    /**
     * Despite the is-prefix this is a String, not a boolean, so the getter returns whatever text
     * was stored and null when unset.
     */
    private String isLongEffect;
    private String manufactory;
    private String manufactoryAbbr;
    private String modifyTime;
    private String packingSpec;
    /**
     * promotionBtime and promotionEtime are independent strings; nothing here checks that one
     * comes before the other.
     */
    private String promotionBtime;
    private String promotionDesc;
    private String promotionEtime;
    private String promotionState;
    /**
     * promotionStock and stock are separate text values, and the class keeps no relation between
     * them.
     */
    private String promotionStock;
    private String promotionTitle;
    private String stock;
    private String suppierFirmId;
    private String suppierFirmName;
    private String totalSale;
    /**
     * wholeNotaxPrice and zeroNotaxPrice have no default, so their getters return null when unset,
     * unlike the two Stock fields that fall back to "0.00".
     */
    private String wholeNotaxPrice;
    /***
     * 显示默认0.00
     */
    private String wholeNotaxPriceStock;
    private String zeroNotaxPrice;
    /***
     * 显示默认0.00
     */
    private String zeroNotaxPriceStock;

    public int getActivitySales() {
        return activitySales;
    }

    public void setActivitySales(int activitySales) {
        this.activitySales = activitySales;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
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

    public String getFinishType() {
        return finishType;
    }

    public void setFinishType(String finishType) {
        this.finishType = finishType;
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

    public String getGoodsPromotionId() {
        return goodsPromotionId;
    }

    public void setGoodsPromotionId(String goodsPromotionId) {
        this.goodsPromotionId = goodsPromotionId;
    }

    public String getIsLongEffect() {
        return isLongEffect;
    }

    public void setIsLongEffect(String isLongEffect) {
        this.isLongEffect = isLongEffect;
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

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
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

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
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

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSuppierFirmId() {
        return suppierFirmId;
    }

    public void setSuppierFirmId(String suppierFirmId) {
        this.suppierFirmId = suppierFirmId;
    }

    public String getSuppierFirmName() {
        return suppierFirmName;
    }

    public void setSuppierFirmName(String suppierFirmName) {
        this.suppierFirmName = suppierFirmName;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getWholeNotaxPrice() {
        return wholeNotaxPrice;
    }

    public void setWholeNotaxPrice(String wholeNotaxPrice) {
        this.wholeNotaxPrice = wholeNotaxPrice;
    }

    public String getWholeNotaxPriceStock() {
        // Applies the "0.00" fallback only on read and leaves the field as it is. For example, a
        // never-set field yields "0.00", while a stored "12.5" comes back as "12.5" with no
        // reformatting to two decimals. Serialized state can therefore still hold null or empty
        // text.
        return StringUtil.isEmpty(wholeNotaxPriceStock) ? "0.00" : wholeNotaxPriceStock;
    }

    public void setWholeNotaxPriceStock(String wholeNotaxPriceStock) {
        // Stores the argument as given, including null or empty text, because the default is
        // supplied by the getter rather than here.
        this.wholeNotaxPriceStock = wholeNotaxPriceStock;
    }

    public String getZeroNotaxPrice() {
        return zeroNotaxPrice;
    }

    public void setZeroNotaxPrice(String zeroNotaxPrice) {
        this.zeroNotaxPrice = zeroNotaxPrice;
    }

    public String getZeroNotaxPriceStock() {
        // Same rule as getWholeNotaxPriceStock: text that StringUtil.isEmpty counts as empty reads
        // as "0.00", and any other text passes through untouched.
        return StringUtil.isEmpty(zeroNotaxPriceStock) ? "0.00" : zeroNotaxPriceStock;
    }

    public void setZeroNotaxPriceStock(String zeroNotaxPriceStock) {
        this.zeroNotaxPriceStock = zeroNotaxPriceStock;
    }
}
