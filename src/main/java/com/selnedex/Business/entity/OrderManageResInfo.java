/*
 * Holds one cell of the order overview, either filled at once through the three-argument
 * constructor or left empty and filled by setters.
 */
package com.selnedex.Business.entity;

/**
 * One cell of the order overview: a state name with its order count and amount.
 */
public class OrderManageResInfo {
    private String state;
    private String orderNum;
    private String orderMoney;

    public OrderManageResInfo() {
    }

    /**
     * Arguments go in the order state, count, amount; swapping the last two strings still
     * compiles, because all three are Strings.
     */
    public OrderManageResInfo(String state, String orderNum, String orderMoney) {
        this.state = state;
        this.orderNum = orderNum;
        this.orderMoney = orderMoney;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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
