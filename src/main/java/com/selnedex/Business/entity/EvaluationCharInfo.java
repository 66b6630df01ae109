/*
 * Groups three EvalStarInfo breakdowns under the fields deliverEvalStar, goodsEvalChar and
 * serviceEvalStar, each read and replaced as a whole object through its accessors. The three
 * nested static bean classes repeat EvalStarInfo's four string percentage fields but are separate
 * types. An instance of one cannot be assigned to these fields, or to another nested bean, without
 * copying the values across one by one.
 */
package com.selnedex.Business.entity;

public class EvaluationCharInfo {
    /**
     * The setter keeps the given reference, so later changes made through that EvalStarInfo show
     * up here too, and the getter hands back the same object.
     */
    private EvalStarInfo deliverEvalStar;
    /**
     * Uses Char where its siblings use Star. The accessor names follow the field, so a rename has
     * to cover getGoodsEvalChar and setGoodsEvalChar as well.
     */
    private EvalStarInfo goodsEvalChar;
    /**
     * Null until set, so reading star values through getServiceEvalStar on a fresh instance needs
     * a null check first.
     */
    private EvalStarInfo serviceEvalStar;

    public EvalStarInfo getDeliverEvalStar() {
        return deliverEvalStar;
    }

    public void setDeliverEvalStar(EvalStarInfo deliverEvalStar) {
        this.deliverEvalStar = deliverEvalStar;
    }

    public EvalStarInfo getGoodsEvalChar() {
        return goodsEvalChar;
    }

    public void setGoodsEvalChar(EvalStarInfo goodsEvalChar) {
        this.goodsEvalChar = goodsEvalChar;
    }

    public EvalStarInfo getServiceEvalStar() {
        return serviceEvalStar;
    }

    public void setServiceEvalStar(EvalStarInfo serviceEvalStar) {
        this.serviceEvalStar = serviceEvalStar;
    }

    /**
     * Being static, it can be created without an EvaluationCharInfo, and it shares no state with
     * the outer object or with EvalStarInfo.
     */
    public static class ServiceEvalStarBean {
        private String star1Perc;
        private String star23Perc;
        private String star4Perc;
        private String star5Perc;

        public String getStar1Perc() {
            return star1Perc;
        }

        public void setStar1Perc(String star1Perc) {
            this.star1Perc = star1Perc;
        }

        public String getStar23Perc() {
            return star23Perc;
        }

        public void setStar23Perc(String star23Perc) {
            this.star23Perc = star23Perc;
        }

        public String getStar4Perc() {
            return star4Perc;
        }

        public void setStar4Perc(String star4Perc) {
            this.star4Perc = star4Perc;
        }

        public String getStar5Perc() {
            return star5Perc;
        }

        public void setStar5Perc(String star5Perc) {
            this.star5Perc = star5Perc;
        }
    }

    /**
     * Has the same four string fields as ServiceEvalStarBean, stored as text with no range or
     * format check.
     */
    public static class GoodsEvalCharBean {
        private String star1Perc;
        private String star23Perc;
        private String star4Perc;
        private String star5Perc;

        public String getStar1Perc() {
            return star1Perc;
        }

        public void setStar1Perc(String star1Perc) {
            this.star1Perc = star1Perc;
        }

        public String getStar23Perc() {
            return star23Perc;
        }

        public void setStar23Perc(String star23Perc) {
            this.star23Perc = star23Perc;
        }

        public String getStar4Perc() {
            return star4Perc;
        }

        public void setStar4Perc(String star4Perc) {
            this.star4Perc = star4Perc;
        }

        public String getStar5Perc() {
            return star5Perc;
        }

        public void setStar5Perc(String star5Perc) {
            this.star5Perc = star5Perc;
        }
    }

    /**
     * A third copy of the same shape. A change to the percentage layout has to be repeated in
     * EvalStarInfo and in each nested bean to keep them alike.
     */
    public static class DeliverEvalStarBean {
        private String star1Perc;
        private String star23Perc;
        private String star4Perc;
        private String star5Perc;

        public String getStar1Perc() {
            return star1Perc;
        }

        public void setStar1Perc(String star1Perc) {
            this.star1Perc = star1Perc;
        }

        public String getStar23Perc() {
            return star23Perc;
        }

        public void setStar23Perc(String star23Perc) {
            this.star23Perc = star23Perc;
        }

        public String getStar4Perc() {
            return star4Perc;
        }

        public void setStar4Perc(String star4Perc) {
            this.star4Perc = star4Perc;
        }

        public String getStar5Perc() {
            return star5Perc;
        }

        public void setStar5Perc(String star5Perc) {
            this.star5Perc = star5Perc;
        }
    }
}
