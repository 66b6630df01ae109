/*
 * Holds one act record's details as strings, plus a list of RetailGoodsItemInfo goods; every
 * accessor stores or returns its value unchanged. The nested ListBean describes goods with int
 * fields for price, stock and actGoodsId. The list itself holds RetailGoodsItemInfo, whose
 * sellPrice is a String, so moving data between the two shapes needs parsing or formatting by the
 * caller.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailActDetailInfo {

    /**
     * actBtime and actEtime are returned raw. Unlike RetailGroupBuyInfo, no getter here cuts them
     * down to a day-only pattern, so callers see exactly the text that was set.
     */
    private String actBtime;
    /**
     * discountAmount and requireAmount are independent strings; nothing here compares them or
     * computes one from the other, so callers must parse both before any such check.
     */
    private String discountAmount;
    private String actId;
    private String requireAmount;
    private String actImg;
    /**
     * auditDesc and closedDesc are stored side by side with no link to any state field, so neither
     * is cleared when the other is set.
     */
    private String auditDesc;
    private String actEtime;
    private String actDesc;
    private String modifyTime;
    private String closedDesc;
    private String actIntro;
    private String actTitle;
    /**
     * This is null until setList is called. The setter keeps the given reference, so later changes
     * to that list show through getList.
     */
    private List<RetailGoodsItemInfo> list;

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

    public String getActIntro() {
        return actIntro;
    }

    public void setActIntro(String actIntro) {
        this.actIntro = actIntro;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public String getClosedDesc() {
        return closedDesc;
    }

    public void setClosedDesc(String closedDesc) {
        this.closedDesc = closedDesc;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(String requireAmount) {
        this.requireAmount = requireAmount;
    }

    public List<RetailGoodsItemInfo> getList() {
        return list;
    }

    public void setList(List<RetailGoodsItemInfo> list) {
        this.list = list;
    }

    /**
     * The outer list is typed RetailGoodsItemInfo, so ListBean objects are not what getList
     * returns. Anything mapping between the two must also bridge goodsImg1 here against goodsImg
     * there.
     */
    public static class ListBean
    {
        private String catName;
        private String certifiNum;
        private String modelSpec;
        private String goodsName;
        private String manufactory;
        private String goodsImg1;
        private String dosageForm;
        /**
         * These int fields default to 0, so an actGoodsId, totalStock or sellPrice that was never
         * set reads as 0, the same as a real zero.
         */
        private int actGoodsId;
        private int totalStock;
        private String goodsId;
        private String packingSpec;
        /**
         * sellPrice is an int here, but a String in RetailGoodsItemInfo, so a value like "12.50"
         * would have to be converted to fit this field.
         */
        private int sellPrice;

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

        public String getModelSpec() {
            return modelSpec;
        }

        public void setModelSpec(String modelSpec) {
            this.modelSpec = modelSpec;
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

        public String getGoodsImg1() {
            return goodsImg1;
        }

        public void setGoodsImg1(String goodsImg1) {
            this.goodsImg1 = goodsImg1;
        }

        public String getDosageForm() {
            return dosageForm;
        }

        public void setDosageForm(String dosageForm) {
            this.dosageForm = dosageForm;
        }

        public int getActGoodsId() {
            return actGoodsId;
        }

        public void setActGoodsId(int actGoodsId) {
            this.actGoodsId = actGoodsId;
        }

        public int getTotalStock() {
            return totalStock;
        }

        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPackingSpec() {
            return packingSpec;
        }

        public void setPackingSpec(String packingSpec) {
            this.packingSpec = packingSpec;
        }

        public int getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(int sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
