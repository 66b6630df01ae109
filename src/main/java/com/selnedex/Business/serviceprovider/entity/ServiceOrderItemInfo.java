/*
 * Wraps one page of order rows one level deeper than ServiceOrderInfo: the rows and the page count
 * sit inside a PageBean held in the page field. Each row has an order number, the two firm names,
 * a date and an amount, all as text. No logic runs here. A reader must check page for null before
 * reaching totalPage or pageData.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.util.List;

/**
 * One page of the order statistics (GetMarketBusinessOrder).
 */
public class ServiceOrderItemInfo {
    /**
     * Null until set, and while it is null neither the page count nor the rows can be reached.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {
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
         * A different class from ServiceOrderInfo.PageDataBean: it has orderDate and orderAmount
         * where that one has orderTime and paymentAmount, and it has no state fields.
         */
        public static class PageDataBean {
            private String orderNo;
            private String suppierFirmName;
            private String purchaserFirmName;
            private String orderDate;
            private String orderAmount;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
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

            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

        }
    }
}
