/*
 * Holds one RetailGroupBuyInfo record as strings. Only getActBtime and getActEtime differ from
 * plain accessors: on every read they pass the stored text through DateUtils.formatDate, from the
 * ALL_TIME pattern to the ONLY_DAY pattern, while the setters keep the raw text. Every other
 * accessor stores and returns values unchanged.
 */
package com.selnedex.Business.entity;

import com.selnedex.Business.utils.DateUtils;
import com.selnedex.Business.utils.StringUtil;

public class RetailGroupBuyInfo {
    private String actBtime;
    private String actEtime;
    private String actId;
    /**
     * actPrice and sellPrice are separate strings; nothing here compares them or derives one from
     * the other.
     */
    private String actPrice;
    private String actState;
    private String actTitle;
    private String certifiNum;
    /**
     * createTime and modifyTime are returned raw, so they keep whatever pattern was set, while the
     * act times are shown day-only.
     */
    private String createTime;
    private String effectMonths;
    private String goodsId;
    private String goodsImg1;
    private String goodsName;
    private String manufactory;
    private String modifyTime;
    private String packingSpec;
    private String sellPrice;
    private String sellerFirmId;

    /**
     * The reformat happens on each read rather than in the setter, so the full stored value is
     * kept and only readers see the day-only form. When StringUtil.isEmpty returns true, the
     * stored value is returned as is and formatDate is not called. Writing this getter's result
     * back through setActBtime would store the day-only text, which the next read would again
     * parse as ALL_TIME.
     */
    public String getActBtime() {
        if (!StringUtil.isEmpty(actBtime)) {
            return DateUtils.formatDate(actBtime, DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
        }
        return actBtime;
    }

    public void setActBtime(String actBtime) {
        this.actBtime = actBtime;
    }

    /**
     * This follows the same rule as getActBtime for the end time. The two getters must use
     * matching patterns so that start and end appear in one format.
     */
    public String getActEtime() {
        if (!StringUtil.isEmpty(actEtime)) {
            return DateUtils.formatDate(actEtime, DateUtils.DatePattern.ALL_TIME, DateUtils.DatePattern.ONLY_DAY);
        }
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

    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public String getCertifiNum() {
        return certifiNum;
    }

    public void setCertifiNum(String certifiNum) {
        this.certifiNum = certifiNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEffectMonths() {
        return effectMonths;
    }

    public void setEffectMonths(String effectMonths) {
        this.effectMonths = effectMonths;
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
}
