/*
 * Holds a bill listing as three top-level String values plus a nested PageBean, whose pageData
 * list holds one PageDataBean per settlement or bill row. All three levels are plain mutable
 * holders with getters, setters and a toString that prints every field. The outer toString pulls
 * in the page's text, and through it each row's, by string concatenation. Nothing is computed or
 * checked: every value, numbers and amounts included, stays a String and reads as null until set.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.util.List;

public class ServiceBillInfo {

    /**
     * num, recAmount and settleAmount at this level are kept apart from the same-named fields in
     * PageDataBean, and setting one never changes the other.
     */
    private String num;
    private String recAmount;
    private String settleAmount;
    /**
     * page stays null until setPage is called, so page.getPageData() needs a null check first.
     */
    private PageBean page;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRecAmount() {
        return recAmount;
    }

    public void setRecAmount(String recAmount) {
        this.recAmount = recAmount;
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
     * Concatenation calls page.toString() and so each row's toString too; a null page prints as
     * "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "ServiceBillInfo{" +
                "num='" + num + '\'' +
                ", recAmount='" + recAmount + '\'' +
                ", settleAmount='" + settleAmount + '\'' +
                ", page=" + page +
                '}';
    }

    /**
     * Paging block holding position and size values beside the row list, all as Strings.
     */
    public static class PageBean {

        /**
         * These four counters are Strings, so a check such as current page below total page needs
         * Integer.parseInt first: as Strings "10" sorts before "2", but parsed they give 2 < 10.
         */
        private String currentPage;
        private String totalPage;
        private String pageSize;
        private String totalRows;
        /**
         * getPageData returns the very list that was set, so changes made through the getter show
         * up in this PageBean.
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

        /**
         * Prints pageData first rather than in field order, and shows an absent list as "null".
         */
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
         * One row: settlement and bill numbers, two states, two application times and six amounts,
         * all as Strings.
         */
        public static class PageDataBean {

            private String settleNo;
            private String billNo;
            private String recAmount;
            private String settleAmount;
            /**
             * settleState and billState are free Strings; nothing here limits them to a fixed set
             * of values.
             */
            private String settleState;
            private String billState;
            private String payApplyTime;
            private String billApplyTime;
            /**
             * The amount fields are independent and no method derives one from another, so any sum
             * or difference must be computed by the caller.
             */
            private String billAmount;
            private String rewardAmount;
            private String taxAmount;
            private String orderAmount;

            public String getSettleNo() {
                return settleNo;
            }

            public void setSettleNo(String settleNo) {
                this.settleNo = settleNo;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getRecAmount() {
                return recAmount;
            }

            public void setRecAmount(String recAmount) {
                this.recAmount = recAmount;
            }

            public String getSettleAmount() {
                return settleAmount;
            }

            public void setSettleAmount(String settleAmount) {
                this.settleAmount = settleAmount;
            }

            public String getSettleState() {
                return settleState;
            }

            public void setSettleState(String settleState) {
                this.settleState = settleState;
            }

            public String getBillState() {
                return billState;
            }

            public void setBillState(String billState) {
                this.billState = billState;
            }

            public String getPayApplyTime() {
                return payApplyTime;
            }

            public void setPayApplyTime(String payApplyTime) {
                this.payApplyTime = payApplyTime;
            }

            public String getBillApplyTime() {
                return billApplyTime;
            }

            public void setBillApplyTime(String billApplyTime) {
                this.billApplyTime = billApplyTime;
            }

            public String getBillAmount() {
                return billAmount;
            }

            public void setBillAmount(String billAmount) {
                this.billAmount = billAmount;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public String getTaxAmount() {
                return taxAmount;
            }

            public void setTaxAmount(String taxAmount) {
                this.taxAmount = taxAmount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            /**
             * Prints all twelve fields in declaration order, each in single quotes, so a null
             * shows as 'null'.
             */
            @Override
            public String toString() {
                return "PageDataBean{" +
                        "settleNo='" + settleNo + '\'' +
                        ", billNo='" + billNo + '\'' +
                        ", recAmount='" + recAmount + '\'' +
                        ", settleAmount='" + settleAmount + '\'' +
                        ", settleState='" + settleState + '\'' +
                        ", billState='" + billState + '\'' +
                        ", payApplyTime='" + payApplyTime + '\'' +
                        ", billApplyTime='" + billApplyTime + '\'' +
                        ", billAmount='" + billAmount + '\'' +
                        ", rewardAmount='" + rewardAmount + '\'' +
                        ", taxAmount='" + taxAmount + '\'' +
                        ", orderAmount='" + orderAmount + '\'' +
                        '}';
            }
        }
    }
}
