/*
 * Assembles a store detail view from a notice string and two nested beans. StoreInfoVOBean holds
 * the store's names, counts and star texts. StoreQualDeliVOBean holds the after-sale, delivery and
 * scope texts plus a qual list. The beans are set as whole objects and read back by reference, so
 * edits to a returned bean change this object's contents. Only StoreInfoVOBean implements
 * Serializable; the outer class and StoreQualDeliVOBean do not.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;
import java.util.List;

public class FirmStoreDetailInfo {

    private String notice;
    /**
     * Null until setStoreInfoVO runs, so a chained read such as getStoreInfoVO().getFirmName()
     * throws NullPointerException on a fresh instance.
     */
    private StoreInfoVOBean storeInfoVO;
    private StoreQualDeliVOBean storeQualDeliVO;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public StoreInfoVOBean getStoreInfoVO() {
        return storeInfoVO;
    }

    public void setStoreInfoVO(StoreInfoVOBean storeInfoVO) {
        this.storeInfoVO = storeInfoVO;
    }

    public StoreQualDeliVOBean getStoreQualDeliVO() {
        return storeQualDeliVO;
    }

    public void setStoreQualDeliVO(StoreQualDeliVOBean storeQualDeliVO) {
        this.storeQualDeliVO = storeQualDeliVO;
    }

    /**
     * Serializable on its own, so it can be passed separately from the outer object wherever
     * Serializable is required.
     */
    public static class StoreInfoVOBean implements Serializable{

        /**
         * evalCount, goodsCount and sendCount are ints and read as 0 when unset, while the star
         * and freight values are text and read as null.
         */
        private int evalCount;
        private String firmCat;
        private String firmId;
        private String firmName;
        /**
         * Kept as a String, so any arithmetic on the amount needs parsing by the caller first.
         */
        private String freight;
        private int goodsCount;
        private String logoImg;
        private int sendCount;
        /**
         * The three star fields are separate strings; storeStar is not computed here from
         * storeDeliveryStar or storeServiceStar.
         */
        private String storeDeliveryStar;
        private String storeName;
        private String storeServiceStar;
        private String storeStar;
        private String suppierUserId;

        public int getEvalCount() {
            return evalCount;
        }

        public void setEvalCount(int evalCount) {
            this.evalCount = evalCount;
        }

        public String getFirmCat() {
            return firmCat;
        }

        public void setFirmCat(String firmCat) {
            this.firmCat = firmCat;
        }

        public String getFirmId() {
            return firmId;
        }

        public void setFirmId(String firmId) {
            this.firmId = firmId;
        }

        public String getFirmName() {
            return firmName;
        }

        public void setFirmName(String firmName) {
            this.firmName = firmName;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public void setLogoImg(String logoImg) {
            this.logoImg = logoImg;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public String getStoreDeliveryStar() {
            return storeDeliveryStar;
        }

        public void setStoreDeliveryStar(String storeDeliveryStar) {
            this.storeDeliveryStar = storeDeliveryStar;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreServiceStar() {
            return storeServiceStar;
        }

        public void setStoreServiceStar(String storeServiceStar) {
            this.storeServiceStar = storeServiceStar;
        }

        public String getStoreStar() {
            return storeStar;
        }

        public void setStoreStar(String storeStar) {
            this.storeStar = storeStar;
        }

        public String getSuppierUserId() {
            return suppierUserId;
        }

        public void setSuppierUserId(String suppierUserId) {
            this.suppierUserId = suppierUserId;
        }
    }

    public static class StoreQualDeliVOBean {

        private String afterSaleExplain;
        /**
         * An int in this bean but a String in FirmInfo, so comparing the two values needs a
         * conversion.
         */
        private int auditState;
        private String deliveryExplain;
        private String supplierScope;
        /**
         * Declared as List<?>, so elements can be read only as Object, and nothing but null can be
         * added through this type. Callers must know and cast the element type themselves. The
         * setter keeps the caller's list reference, so changes to that list show through getQual.
         */
        private List<?> qual;

        public String getAfterSaleExplain() {
            return afterSaleExplain;
        }

        public void setAfterSaleExplain(String afterSaleExplain) {
            this.afterSaleExplain = afterSaleExplain;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getDeliveryExplain() {
            return deliveryExplain;
        }

        public void setDeliveryExplain(String deliveryExplain) {
            this.deliveryExplain = deliveryExplain;
        }

        public String getSupplierScope() {
            return supplierScope;
        }

        public void setSupplierScope(String supplierScope) {
            this.supplierScope = supplierScope;
        }

        public List<?> getQual() {
            return qual;
        }

        public void setQual(List<?> qual) {
            this.qual = qual;
        }
    }
}
