/*
 * Describes one shop coupon: its type, amounts, issue quantity, release and use windows, support
 * flag, remark and an optional goods link, all as strings. No field is validated, and none depends
 * on another. A useStartDate later than useEndDate, or a discount above the requirement, passes
 * through as given.
 */
package com.selnedex.Business.uploadVo;

public class ShopCouponDTO {

    /**
     * couponsType : 1代金券
     * discountAmount : 0.0150
     * isSupportAct : 1
     * issueQuantity : 999
     * modifyTimeParam
     * couponsId
     * releaseEndDate : 1525260755
     * remark :
     * requireAmount : 9.0
     * useEndDate : 2226222069
     * useStartDate : 1493724869
     */

    private String couponsId;
    private String modifyTimeParam;
    private String couponsType;
    /**
     * Text keeps "0.0150" with its trailing zero. Parsing it as a double would drop that zero and
     * could introduce binary rounding.
     */
    private String discountAmount;
    private String isSupportAct;
    /**
     * A count such as "999" held as text, so it must be parsed before comparing it with the number
     * already issued.
     */
    private String issueQuantity;
    private String releaseEndDate;
    private String remark;
    /**
     * Stored apart from discountAmount with no ordering rule between them, like "9.0" against
     * "0.0150" in the sample.
     */
    private String requireAmount;
    private String useEndDate;
    private String useStartDate;
    /**
     * Not in the sample. goodsId and goodsName are set independently, so nothing keeps the name
     * matching the id.
     */
    private String goodsId;
    private String goodsName;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getIsSupportAct() {
        return isSupportAct;
    }

    public void setIsSupportAct(String isSupportAct) {
        this.isSupportAct = isSupportAct;
    }

    public String getIssueQuantity() {
        return issueQuantity;
    }

    public void setIssueQuantity(String issueQuantity) {
        this.issueQuantity = issueQuantity;
    }

    public String getReleaseEndDate() {
        return releaseEndDate;
    }

    public void setReleaseEndDate(String releaseEndDate) {
        this.releaseEndDate = releaseEndDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequireAmount() {
        return requireAmount;
    }

    public void setRequireAmount(String requireAmount) {
        this.requireAmount = requireAmount;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public void setUseEndDate(String useEndDate) {
        this.useEndDate = useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(String useStartDate) {
        this.useStartDate = useStartDate;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getModifyTimeParam() {
        return modifyTimeParam;
    }

    public void setModifyTimeParam(String modifyTimeParam) {
        this.modifyTimeParam = modifyTimeParam;
    }
}
