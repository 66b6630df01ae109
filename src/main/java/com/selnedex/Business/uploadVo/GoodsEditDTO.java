/*
 * Carries the editable fields of an existing goods item, identified by goodsId and stamped with an
 * editTime. It mirrors most of GoodsAddDTO, but every field is a String, including centerPackNum
 * and pkgPackingNum, which GoodsAddDTO keeps as ints. It has no batch, chargeUnit, goodsCode,
 * productCatalog or suppierFirmId. Setters store values as given, so a field left unset stays null
 * here.
 */
package com.selnedex.Business.uploadVo;

public class GoodsEditDTO {
    /**
     * A String here; GoodsAddDTO's int version reads 0 when unset while this one reads null, so
     * logic shared between add and edit must treat the two differently.
     */
    private String centerPackNum;
    private String certifiNum;
    private String clMinBuy;
    private String clType;
    /**
     * Among the goods DTOs, only this class carries editTime; it is stored as text without format
     * checks.
     */
    private String editTime;
    /**
     * Names the goods item being edited; GoodsAddDTO has no such field at its outer level.
     */
    private String goodsId;
    /**
     * Same five image slots as GoodsAddDTO; an unset slot stays null.
     */
    private String goodsImg1;
    private String goodsImg2;
    private String goodsImg3;
    private String goodsImg4;
    private String goodsImg5;
    /**
     * The price stays text, so "12.00" and "12" are stored as different strings.
     */
    private String guidePrice;
    private String isDraft;
    private String isWholeSell;
    private String manufactory;
    private String manufactoryAddr;
    private String packingSpec;
    /**
     * Text, so a value like "10" must be parsed before any arithmetic, and a blank or non-numeric
     * value is stored as given.
     */
    private String pkgPackingNum;
    private String saleCtrl;
    private String sellType;
    private String wholeMinBuyNum;

    public String getCenterPackNum() {
        return centerPackNum;
    }

    public void setCenterPackNum(String centerPackNum) {
        this.centerPackNum = centerPackNum;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getClMinBuy() {
        return clMinBuy;
    }

    public void setClMinBuy(String clMinBuy) {
        this.clMinBuy = clMinBuy;
    }

    public String getClType() {
        return clType;
    }

    public void setClType(String clType) {
        this.clType = clType;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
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

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getIsWholeSell() {
        return isWholeSell;
    }

    public void setIsWholeSell(String isWholeSell) {
        this.isWholeSell = isWholeSell;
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

    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getWholeMinBuyNum() {
        return wholeMinBuyNum;
    }

    /**
     * Last accessor; wholeMinBuyNum is text like clMinBuy, with no check that it is positive.
     */
    public void setWholeMinBuyNum(String wholeMinBuyNum) {
        this.wholeMinBuyNum = wholeMinBuyNum;
    }
}
