/*
 * Carries one page of an order search: four int counters that describe the paging, and a list of
 * OrderInfo for the rows on that page. Values are stored exactly as given. Nothing here derives
 * totalPage from totalRows and pageSize, or checks that currentPage is in range, so whoever fills
 * the object must set them consistently. The nested PageDataBean repeats the order fields of
 * OrderInfo without purchaserUserId, and it is not the type that pageData holds.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class OrderSearchResultInfo {
    /**
     * The int counters default to 0 until set, so an object that was never filled reports page 0
     * of 0 pages and 0 rows instead of failing.
     */
    private int currentPage;
    private int pageSize;
    /**
     * totalPage is set on its own. For example, setting totalRows to 45 and pageSize to 20 leaves
     * totalPage at whatever it was, until setTotalPage is called.
     */
    private int totalPage;
    private int totalRows;
    /**
     * This is null until setPageData is called, so readers should handle null as well as an empty
     * list. The setter keeps the given reference, so later edits to that list show through
     * getPageData.
     */
    private List<OrderInfo> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public List<OrderInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<OrderInfo> pageData) {
        this.pageData = pageData;
    }

    /**
     * It has the same order fields as OrderInfo except purchaserUserId. Because pageData is typed
     * List<OrderInfo>, instances of this class cannot be put in it without first being converted.
     */
    public static class PageDataBean {
        private String goodsCount;
        private String paymentAmount;
        private String purchaserFirmName;
        private String evalState;
        private String orderState;
        private String goods;
        private String orderNo;
        private String suppierFirmName;
        private String orderTime;
        /**
         * orderState and orderStateCN are separate strings here as well, and neither setter
         * touches the other.
         */
        private String orderStateCN;

        private String suppierFirmId;
        private String tradeType;

        public String getEvalState() {
            return evalState;
        }

        public void setEvalState(String evalState) {
            this.evalState = evalState;
        }

        public String getGoods() {
            return goods;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateCN() {
            return orderStateCN;
        }

        public void setOrderStateCN(String orderStateCN) {
            this.orderStateCN = orderStateCN;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPurchaserFirmName() {
            return purchaserFirmName;
        }

        public void setPurchaserFirmName(String purchaserFirmName) {
            this.purchaserFirmName = purchaserFirmName;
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

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }
}
