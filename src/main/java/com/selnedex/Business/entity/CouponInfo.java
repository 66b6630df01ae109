/*
 * Holds one coupon's details together with the goods it applies to, as a mutable holder of
 * twenty-three String fields. Every setter stores its argument unchanged and every getter returns
 * it, so unset fields read as null. Amounts, quantities and times are all text, and no method
 * parses them or checks how they relate to each other. Unlike BatchNumInfo, it does not implement
 * Serializable.
 */
package com.selnedex.Business.entity;

public class CouponInfo {
        /**
         * state is free text, so any meaning for its values lives with the code that sets or reads
         * it.
         */
        private String state;
        private String cashCouponId;
        /**
         * Two time windows are held here, releaseStartTime to releaseEndTime and startTime to
         * endTime. Neither pair is checked for order, so an end before its start is stored as
         * given.
         */
        private String releaseEndTime;
        /**
         * discountAmount and requireAmount are strings, so values such as "5" and "50" stay text
         * until the caller parses them; nothing here compares one against the other.
         */
        private String discountAmount;
        private String packingSpec;
        private String releaseStartTime;
        private String zeroPrice;
        /**
         * issueQuantity, receiveQuantity and usedQuantity are separate strings with no link
         * between them, so a used count above the issued count is still accepted.
         */
        private String issueQuantity;
        private String requireAmount;
        private String manufactory;
        private String endTime;
        private String usedQuantity;
        private String goodsName;
        private String receiveQuantity;
        private String certifiNum;
        private String goodsImg;
        private String startTime;
        private String batchNum;
        private String wholePrice;
        private String goodsId;
        /**
         * goodsTagNameList is one String, not a List, so any split into tag names is left to the
         * reader.
         */
        private String goodsTagNameList;
        /**
         * marketPrice and sellPrice sit beside zeroPrice and wholePrice with no default or
         * rounding. An unset price reads as null, not "0.00" as with BatchNumInfo's no-tax
         * getters.
         */
        private String marketPrice;
        private String sellPrice;

        public String getState() {
                return state;
        }

        public void setState(String state) {
                this.state = state;
        }

        public String getCashCouponId() {
                return cashCouponId;
        }

        public void setCashCouponId(String cashCouponId) {
                this.cashCouponId = cashCouponId;
        }

        public String getReleaseEndTime() {
                return releaseEndTime;
        }

        public void setReleaseEndTime(String releaseEndTime) {
                this.releaseEndTime = releaseEndTime;
        }

        public String getDiscountAmount() {
                return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
        }

        public String getPackingSpec() {
                return packingSpec;
        }

        public void setPackingSpec(String packingSpec) {
                this.packingSpec = packingSpec;
        }

        public String getReleaseStartTime() {
                return releaseStartTime;
        }

        public void setReleaseStartTime(String releaseStartTime) {
                this.releaseStartTime = releaseStartTime;
        }

        public String getZeroPrice() {
                return zeroPrice;
        }

        public void setZeroPrice(String zeroPrice) {
                this.zeroPrice = zeroPrice;
        }

        public String getIssueQuantity() {
                return issueQuantity;
        }

        public void setIssueQuantity(String issueQuantity) {
                this.issueQuantity = issueQuantity;
        }

        public String getRequireAmount() {
                return requireAmount;
        }

        public void setRequireAmount(String requireAmount) {
                this.requireAmount = requireAmount;
        }

        public String getManufactory() {
                return manufactory;
        }

        public void setManufactory(String manufactory) {
                this.manufactory = manufactory;
        }

        public String getEndTime() {
                return endTime;
        }

        public void setEndTime(String endTime) {
                this.endTime = endTime;
        }

        public String getUsedQuantity() {
                return usedQuantity;
        }

        public void setUsedQuantity(String usedQuantity) {
                this.usedQuantity = usedQuantity;
        }

        public String getGoodsName() {
                return goodsName;
        }

        public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
        }

        public String getReceiveQuantity() {
                return receiveQuantity;
        }

        public void setReceiveQuantity(String receiveQuantity) {
                this.receiveQuantity = receiveQuantity;
        }

        public String getCertifiNum() {
                return certifiNum;
        }

        public void setCertifiNum(String certifiNum) {
                this.certifiNum = certifiNum;
        }

        public String getGoodsImg() {
                return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
        }

        public String getStartTime() {
                return startTime;
        }

        public void setStartTime(String startTime) {
                this.startTime = startTime;
        }

        public String getBatchNum() {
                return batchNum;
        }

        public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
        }

        public String getWholePrice() {
                return wholePrice;
        }

        public void setWholePrice(String wholePrice) {
                this.wholePrice = wholePrice;
        }

        public String getGoodsId() {
                return goodsId;
        }

        public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
        }

        public String getGoodsTagNameList() {
                return goodsTagNameList;
        }

        /**
         * Any string, including an empty one, is stored without trimming or splitting.
         */
        public void setGoodsTagNameList(String goodsTagNameList) {
                this.goodsTagNameList = goodsTagNameList;
        }

        public String getMarketPrice() {
                return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
        }

        public String getSellPrice() {
                return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
                this.sellPrice = sellPrice;
        }
}
