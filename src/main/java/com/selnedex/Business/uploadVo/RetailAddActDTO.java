/*
 * Describes a retail discount activity: its time window, texts, image, state and amounts as
 * strings, plus the list of goods it covers. Each goods entry is a nested ActGoodsDTOBean holding
 * one goods id, so a list of beans, not raw ids, is attached through setActGoodsDTO. No field is
 * checked or defaulted, and unset fields stay null.
 */
package com.selnedex.Business.uploadVo;

import java.util.List;

public class RetailAddActDTO {

    /**
     * actBtime : 1497235200
     * actDesc : 444
     * modifyTimeParam
     * actState
     * actEtime : 1498363200
     * actId :
     * actImg : app/img/20170616/8ZZcEHSF66kegatsJWrHZ8.png
     * actIntro : 8888888888888888888
     * actTitle : 6666
     * discountAmount : 0.09
     * actGoodsDTO : [{"goodsId":"847"}]
     */

    private String actBtime;
    private String actDesc;
    private String actEtime;
    private String actId;
    private String actImg;
    private String actState;
    private String actIntro;
    private String actTitle;
    /**
     * As text, a value such as "0.09" keeps its exact decimals. Any numeric use must parse it.
     */
    private String discountAmount;
    /**
     * Sits beside discountAmount with no relation enforced between them, for example that one is
     * below the other.
     */
    private String requireAmount;
    /**
     * Null unless set. Nothing here fills it from the current time.
     */
    private String modifyTimeParam;
    /**
     * Null until set. The setter keeps the list it is given and the getter returns that same
     * reference, so adding to the returned list changes this object.
     */
    private List<ActGoodsDTOBean> actGoodsDTO;

    public String getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(String requireAmount) {
        this.requireAmount = requireAmount;
    }

    public String getActState() {
        return actState;
    }

    public void setActState(String actState) {
        this.actState = actState;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }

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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public List<ActGoodsDTOBean> getActGoodsDTO() {
        return actGoodsDTO;
    }

    public void setActGoodsDTO(List<ActGoodsDTOBean> actGoodsDTO) {
        this.actGoodsDTO = actGoodsDTO;
    }

    /**
     * Names a single goods id for actGoodsDTO. Because it is static, it can be built without an
     * outer instance, for example new ActGoodsDTOBean("847").
     */
    public static class ActGoodsDTOBean {
        /**
         * goodsId : 847
         */

        private String goodsId;

        /**
         * Leaves goodsId null, so an instance can be created first and filled through setGoodsId
         * afterwards.
         */
        public ActGoodsDTOBean() {
        }

        public ActGoodsDTOBean(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
