/*
 * Pairs a coupon id with a target state as two unchecked strings. Which state values are accepted
 * is not decided here.
 */
package com.selnedex.Business.uploadVo;

public class RetailCouponStateDTO {
    private String couponsId;
    private String state;

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
