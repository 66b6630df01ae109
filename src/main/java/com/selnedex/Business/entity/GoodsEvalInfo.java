/*
 * Holds a goods evaluation reply in two parts: a tally of evaluations per star count and one page
 * of evaluated goods. Each part is a nested class filled and read through plain accessors.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * Goods evaluations: the star counts and one page of the evaluated goods.
 */
public class GoodsEvalInfo {
    /**
     * Null until set, so readers check it before reading any star count.
     */
    private SupEvalStarVOBean supEvalStarVO;
    private PagerBean pager;

    public SupEvalStarVOBean getSupEvalStarVO() {
        return supEvalStarVO;
    }

    public void setSupEvalStarVO(SupEvalStarVOBean supEvalStarVO) {
        this.supEvalStarVO = supEvalStarVO;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /** How many evaluations gave each number of stars. */
    public static class SupEvalStarVOBean {
        /**
         * Ints default to 0 when absent, and summing all five counts gives the number of
         * evaluations. For example, counts 1, 0, 2, 3, 4 give 10 evaluations, and weighting each
         * count by its stars gives (1 + 0 + 6 + 12 + 20) / 10 = 3.9 stars on average.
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

    /** One page of evaluated goods. */
    public static class PagerBean {
        /**
         * Text here, unlike the int page totals elsewhere, so it must be parsed before it is
         * compared with a page number.
         */
        private String totalPage;
        /**
         * Items of this page as BatchNumInfo; null until set.
         */
        private List<BatchNumInfo> pageData;

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public List<BatchNumInfo> getPageData() {
            return pageData;
        }

        public void setPageData(List<BatchNumInfo> pageData) {
            this.pageData = pageData;
        }
    }
}
