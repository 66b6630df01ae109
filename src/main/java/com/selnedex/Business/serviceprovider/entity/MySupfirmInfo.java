/*
 * Plain mutable holder of one supplier firm's id, name and contact, plus its order amount, order
 * count and purchaser count, exposed through matching getters and setters with no logic of its
 * own.
 */
package com.selnedex.Business.serviceprovider.entity;

public class MySupfirmInfo {

    /**
     * Every field is a String, counts and amounts included, so callers must parse a value before
     * doing arithmetic on it; an unset field reads as null.
     */
    private String suppierFirmId;
    private String suppierFirmName;
    private String suppierFirmContact;
    /**
     * orderAmount, orderNum and purNum are returned exactly as set, with no formatting or
     * validation.
     */
    private String orderAmount;
    private String orderNum;
    private String purNum;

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

    public String getSuppierFirmContact() {
        return suppierFirmContact;
    }

    public void setSuppierFirmContact(String suppierFirmContact) {
        this.suppierFirmContact = suppierFirmContact;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPurNum() {
        return purNum;
    }

    public void setPurNum(String purNum) {
        this.purNum = purNum;
    }
}
