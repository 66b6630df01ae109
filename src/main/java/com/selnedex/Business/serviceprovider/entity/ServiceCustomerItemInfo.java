/*
 * Holds a customer order listing as num, orderAmount and settleAmount plus a nested PageBean,
 * whose pageData list carries one PageDataBean per order row. Each level is a plain mutable holder
 * of Strings with getters, setters and a toString that prints every field. The outer toString
 * pulls in the page and every row by concatenation. No value is parsed, computed or validated, and
 * each reads as null until set.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.util.List;

public class ServiceCustomerItemInfo {

    /**
     * The top-level amounts sit beside the page and are not derived from the rows' orderAmount and
     * settleAmount; the two levels are set independently.
     */
    private String num;
    private String orderAmount;
    private String settleAmount;
    /**
     * page is null until setPage runs, so reaching the rows through getPage().getPageData() needs
     * a null check at both steps.
     */
    private PageBean page;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * A null page prints as "null"; otherwise the page's toString, and through it each row's, is
     * inlined.
     */
    @Override
    public String toString() {
        return "ServiceCustomerItemInfo{" +
                "num='" + num + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", settleAmount='" + settleAmount + '\'' +
                ", page=" + page +
                '}';
    }

    /**
     * Paging block with the same four String counters and row list as ServiceBillInfo.PageBean,
     * but a separate type tied to this class's row shape.
     */
    public static class PageBean {

        /**
         * All four counters are Strings, so comparing currentPage with totalPage means parsing
         * them: "9".compareTo("10") is positive even though 9 < 10.
         */
        private String currentPage;
        private String totalPage;
        private String pageSize;
        private String totalRows;
        /**
         * getPageData returns the stored list itself, so the caller and this PageBean share one
         * list.
         */
        private List<PageDataBean> pageData;

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        @Override
        public String toString() {
            return "PageBean{" +
                    "pageData=" + pageData +
                    ", currentPage='" + currentPage + '\'' +
                    ", totalPage='" + totalPage + '\'' +
                    ", pageSize='" + pageSize + '\'' +
                    ", totalRows='" + totalRows + '\'' +
                    '}';
        }

        /**
         * One order row: date, purchaser firm name and address, supplier firm name, and the order
         * and settlement amounts.
         */
        public static class PageDataBean {

            /**
             * orderDate is kept exactly as given; no date parsing or format is applied here.
             */
            private String orderDate;
            private String purchaserFirmName;
            private String purchaserAddress;
            private String suppierFirmName;
            private String orderAmount;
            private String settleAmount;

            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public String getPurchaserFirmName() {
                return purchaserFirmName;
            }

            public void setPurchaserFirmName(String purchaserFirmName) {
                this.purchaserFirmName = purchaserFirmName;
            }

            public String getPurchaserAddress() {
                return purchaserAddress;
            }

            public void setPurchaserAddress(String purchaserAddress) {
                this.purchaserAddress = purchaserAddress;
            }

            public String getSuppierFirmName() {
                return suppierFirmName;
            }

            public void setSuppierFirmName(String suppierFirmName) {
                this.suppierFirmName = suppierFirmName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            /**
             * Prints the six fields in declaration order, each in single quotes, so a null field
             * shows as 'null'.
             */
            @Override
            public String toString() {
                return "PageDataBean{" +
                        "orderDate='" + orderDate + '\'' +
                        ", purchaserFirmName='" + purchaserFirmName + '\'' +
                        ", purchaserAddress='" + purchaserAddress + '\'' +
                        ", suppierFirmName='" + suppierFirmName + '\'' +
                        ", orderAmount='" + orderAmount + '\'' +
                        ", settleAmount='" + settleAmount + '\'' +
                        '}';
            }
        }
    }
}
