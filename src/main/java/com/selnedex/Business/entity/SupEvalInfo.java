/*
 * Holds a supplier's evaluation data in two parts: a paged list of single evaluations, and five
 * int counters named for star values one to five. The pager carries its paging figures as strings,
 * plus a list of rows, each with a time, firm name, order number and int star. Both nested types
 * are static beans with plain accessors; the outer object only links them, so a caller reading
 * either part must handle null until it is set.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class SupEvalInfo {

    /**
     * This is null until set; getPager returns the same PagerBean, so changes made through it show
     * in this object.
     */
    private PagerBean pager;
    private SupEvalStarVOBean supEvalStarVO;

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public SupEvalStarVOBean getSupEvalStarVO() {
        return supEvalStarVO;
    }

    public void setSupEvalStarVO(SupEvalStarVOBean supEvalStarVO) {
        this.supEvalStarVO = supEvalStarVO;
    }

    public static class PagerBean {

        /**
         * Unlike the int currentPage in RetailOrderSearchResultInfo, this one is a string, so code
         * shared between the two types must convert.
         */
        private String currentPage;
        private String pageSize;//每页显示记录数
        private String totalPage;//总页数
        private String totalRows;//总记录数

        /**
         * The rows of the current page; the list is stored by reference and is null until set.
         */
        private List<PageDataBean> pageData;

        public String getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        public static class PageDataBean {
            private String evalTime;
            private String firmName;
            private String orderNo;
            /**
             * A primitive int, so a row whose star was never set reads 0 rather than null.
             */
            private int star;

            public String getEvalTime() {
                return evalTime;
            }

            public void setEvalTime(String evalTime) {
                this.evalTime = evalTime;
            }

            public String getFirmName() {
                return firmName;
            }

            public void setFirmName(String firmName) {
                this.firmName = firmName;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }

    public static class SupEvalStarVOBean {

        /**
         * The counters are ints starting at 0, so a breakdown that was never filled reads as zero
         * evaluations; no total is kept, so a caller must add them up, for example 3+0+2+1+4 = 10.
         */
        private int star1Num;
        private int star2Num;
        private int star3Num;
        private int star4Num;
        private int star5Num;

        public int getStar1Num() {
            return star1Num;
        }

        public void setStar1Num(int star1Num) {
            this.star1Num = star1Num;
        }

        public int getStar2Num() {
            return star2Num;
        }

        public void setStar2Num(int star2Num) {
            this.star2Num = star2Num;
        }

        public int getStar3Num() {
            return star3Num;
        }

        public void setStar3Num(int star3Num) {
            this.star3Num = star3Num;
        }

        public int getStar4Num() {
            return star4Num;
        }

        public void setStar4Num(int star4Num) {
            this.star4Num = star4Num;
        }

        public int getStar5Num() {
            return star5Num;
        }

        public void setStar5Num(int star5Num) {
            this.star5Num = star5Num;
        }
    }
}
