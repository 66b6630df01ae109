/*
 * Holds one wholesaler goods item as flat text fields together with the list of its batches,
 * filled from a reply and read field by field through plain getters and setters. Every field, even
 * counts and prices, is a String, so readers parse numbers themselves and must expect null
 * wherever a reply left a field out. This class and its nested batch class both implement
 * Serializable, so an instance can be written out whole by Java serialization as long as every
 * value stored in it can be too.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A wholesaler's goods item as the detail, edit and photo screens read it (goods detail and goods images replies).
 */
public class GoodsDetailInfo implements Serializable {
    /**
     * Identifies the item; like every field here it is kept as text.
     */
    private String goodsId;
    private String goodsCode;
    private String goodsName;
    /**
     * Raw state text from the reply; this class attaches no meaning to its values and compares
     * nothing.
     */
    private String goodsState;
    private String showType;
    private String saleType;
    private String sellType;
    /**
     * A flag carried as a String rather than a boolean, so readers compare text, and a missing
     * value is null, not false.
     */
    private String isWholeSell;
    /**
     * A quantity in text form: it must be parsed before any arithmetic, for example "10" gives 10,
     * and null or empty text has to be handled before parsing.
     */
    private String wholeMinBuyNum;
    private String centerPackNum;
    private String clType;
    private String clMinBuy;
    private String pkgPackingNum;
    private String saleCtrl;
    /**
     * Price kept as the text the reply sent; no rounding or formatting is applied here.
     */
    private String guidePrice;
    /**
     * Time text as received; nothing here parses it.
     */
    private String editTime;
    private String catFullName;
    private String certifiNum;
    private String chargeUnit;
    private String manufactory;
    private String manufactoryAddr;
    private String packingSpec;
    /**
     * First of five fixed image slots, goodsImg1 to goodsImg5, each set on its own, so any slot
     * may be null while later ones are filled.
     */
    private String goodsImg1;
    private String goodsImg2;
    private String goodsImg3;
    private String goodsImg4;
    private String goodsImg5;
    /**
     * Kept apart from the five image slots; nothing in this class ties its value to which slots
     * hold an address.
     */
    private String goodsImgState;
    /**
     * Batch counts arrive as text and are stored separately from goodsB2bMedicalBatchVOList, so
     * this class does not keep them in step with the size of that list.
     */
    private String onShelfBatchCount;
    private String offShelfBatchCount;
    /**
     * The declared type List is not Serializable, so the whole object serializes only when the
     * list instance stored here, and every batch in it, is serializable.
     */
    private List<GoodsB2bMedicalBatchVOListBean> goodsB2bMedicalBatchVOList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getIsWholeSell() {
        return isWholeSell;
    }

    public void setIsWholeSell(String isWholeSell) {
        this.isWholeSell = isWholeSell;
    }

    public String getWholeMinBuyNum() {
        return wholeMinBuyNum;
    }

    public void setWholeMinBuyNum(String wholeMinBuyNum) {
        this.wholeMinBuyNum = wholeMinBuyNum;
    }

    public String getCenterPackNum() {
        return centerPackNum;
    }

    public void setCenterPackNum(String centerPackNum) {
        this.centerPackNum = centerPackNum;
    }

    public String getClType() {
        return clType;
    }

    public void setClType(String clType) {
        this.clType = clType;
    }

    public String getClMinBuy() {
        return clMinBuy;
    }

    public void setClMinBuy(String clMinBuy) {
        this.clMinBuy = clMinBuy;
    }

    public String getPkgPackingNum() {
        return pkgPackingNum;
    }

    public void setPkgPackingNum(String pkgPackingNum) {
        this.pkgPackingNum = pkgPackingNum;
    }

    public String getSaleCtrl() {
        return saleCtrl;
    }

    public void setSaleCtrl(String saleCtrl) {
        this.saleCtrl = saleCtrl;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getCatFullName() {
        return catFullName;
    }

    public void setCatFullName(String catFullName) {
        this.catFullName = catFullName;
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

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getManufactoryAddr() {
        return manufactoryAddr;
    }

    public void setManufactoryAddr(String manufactoryAddr) {
        this.manufactoryAddr = manufactoryAddr;
    }

    public String getPackingSpec() {
        return packingSpec;
    }

    public void setPackingSpec(String packingSpec) {
        this.packingSpec = packingSpec;
    }

    public String getGoodsImg1() {
        return goodsImg1;
    }

    public void setGoodsImg1(String goodsImg1) {
        this.goodsImg1 = goodsImg1;
    }

    public String getGoodsImg2() {
        return goodsImg2;
    }

    public void setGoodsImg2(String goodsImg2) {
        this.goodsImg2 = goodsImg2;
    }

    public String getGoodsImg3() {
        return goodsImg3;
    }

    public void setGoodsImg3(String goodsImg3) {
        this.goodsImg3 = goodsImg3;
    }

    public String getGoodsImg4() {
        return goodsImg4;
    }

    public void setGoodsImg4(String goodsImg4) {
        this.goodsImg4 = goodsImg4;
    }

    public String getGoodsImg5() {
        return goodsImg5;
    }

    public void setGoodsImg5(String goodsImg5) {
        this.goodsImg5 = goodsImg5;
    }

    public String getGoodsImgState() {
        return goodsImgState;
    }

    public void setGoodsImgState(String goodsImgState) {
        this.goodsImgState = goodsImgState;
    }

    public String getOnShelfBatchCount() {
        return onShelfBatchCount;
    }

    public void setOnShelfBatchCount(String onShelfBatchCount) {
        this.onShelfBatchCount = onShelfBatchCount;
    }

    public String getOffShelfBatchCount() {
        return offShelfBatchCount;
    }

    public void setOffShelfBatchCount(String offShelfBatchCount) {
        this.offShelfBatchCount = offShelfBatchCount;
    }

    public List<GoodsB2bMedicalBatchVOListBean> getGoodsB2bMedicalBatchVOList() {
        return goodsB2bMedicalBatchVOList;
    }

    /**
     * Stores the reference passed in; later changes to that list show through this item.
     */
    public void setGoodsB2bMedicalBatchVOList(List<GoodsB2bMedicalBatchVOListBean> goodsB2bMedicalBatchVOList) {
        this.goodsB2bMedicalBatchVOList = goodsB2bMedicalBatchVOList;
    }

    /**
     * One batch of the item.
     */
    public static class GoodsB2bMedicalBatchVOListBean implements Serializable {
        /**
         * Identifies one batch within the item, kept as text like the rest of the batch.
         */
        private String batchId;
        private String batchNum;
        /**
         * Both batch times are text as received and are never compared here.
         */
        private String effectTime;
        private String batchProduceTime;
        /**
         * Stock as text; parse before adding or comparing.
         */
        private String stock;
        /**
         * Both batch prices are text, so compare them only after parsing: as text, "9.5" sorts
         * after "10.0" because '9' comes after '1'.
         */
        private String wholeNotaxPrice;
        private String zeroNotaxPrice;
        /**
         * Raw state text of the batch, with no meaning attached by this class.
         */
        private String batchState;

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

        public String getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }

        public String getBatchProduceTime() {
            return batchProduceTime;
        }

        public void setBatchProduceTime(String batchProduceTime) {
            this.batchProduceTime = batchProduceTime;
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

        public String getBatchState() {
            return batchState;
        }

        public void setBatchState(String batchState) {
            this.batchState = batchState;
        }

    }
}
