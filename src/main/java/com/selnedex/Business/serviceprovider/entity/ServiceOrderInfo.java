/*
 * Carries one page of order rows: a page count and a list of rows, each row a flat set of text
 * fields plus one int. Nothing is computed here. A caller reads pageData for the rows and
 * totalPage to decide whether another page exists. Amounts and times stay as received text, so any
 * formatting, sum or date handling happens in the caller.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.util.List;

/**
 * One page of the provider's purchase orders (GetMarketOrder).
 */
public class ServiceOrderInfo {
    /**
     * Kept as text, so paging code must parse it before comparing it with a page number; it is
     * null until set.
     */
    private String totalPage;
    private List<PageDataBean> pageData;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * This is a different class from ServiceOrderItemInfo.PageBean.PageDataBean despite the same
     * simple name, so refer to it through its outer class to keep the two apart.
     */
    public static class PageDataBean {
        private String orderNo;
        private String orderStateCN;
        private String suppierFirmName;
        private String purchaserFirmName;
        private String receiverAddr;
        private String orderTime;
        private String paymentAmount;
        private String serviceSettleAmount;
        private String orderState;
        /**
         * An int, so a row whose data never sets it reads 0. The filter class ServiceOrderDTO
         * carries serviceState as a String instead, so comparing the two needs a conversion.
         */
        private int serviceState;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStateCN() {
            return orderStateCN;
        }

        public void setOrderStateCN(String orderStateCN) {
            this.orderStateCN = orderStateCN;
        }

        public String getSuppierFirmName() {
            return suppierFirmName;
        }

        public void setSuppierFirmName(String suppierFirmName) {
            this.suppierFirmName = suppierFirmName;
        }

        public String getPurchaserFirmName() {
            return purchaserFirmName;
        }

        public void setPurchaserFirmName(String purchaserFirmName) {
            this.purchaserFirmName = purchaserFirmName;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public void setReceiverAddr(String receiverAddr) {
            this.receiverAddr = receiverAddr;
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

        public String getServiceSettleAmount() {
            return serviceSettleAmount;
        }

        public void setServiceSettleAmount(String serviceSettleAmount) {
            this.serviceSettleAmount = serviceSettleAmount;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public int getServiceState() {
            return serviceState;
        }

        public void setServiceState(int serviceState) {
            this.serviceState = serviceState;
        }

    }
}
