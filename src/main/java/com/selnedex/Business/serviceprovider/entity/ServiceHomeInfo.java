/*
 * Plain mutable holder of five String values (homeType, supNum, purNum, orderNum and orderMoney)
 * with matching getters and setters and no logic or validation.
 */
package com.selnedex.Business.serviceprovider.entity;

public class ServiceHomeInfo {

    /**
     * homeType is a free String that nothing here checks against fixed values, and the numeric
     * fields must be parsed before any arithmetic.
     */
    private String homeType;
    private String supNum;
    private String purNum;
    private String orderNum;
    private String orderMoney;

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public String getSupNum() {
        return supNum;
    }

    public void setSupNum(String supNum) {
        this.supNum = supNum;
    }

    public String getPurNum() {
        return purNum;
    }

    public void setPurNum(String purNum) {
        this.purNum = purNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

}
