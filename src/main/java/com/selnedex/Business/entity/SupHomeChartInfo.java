package com.selnedex.Business.entity;

import java.util.List;

/**
 * Supplier home charts: order amounts per day and order counts per day.
 */
public class SupHomeChartInfo {
    private List<OrderMoneyBean> orderMoney;
    private List<OrderNumBean> orderNum;

    public List<OrderMoneyBean> getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(List<OrderMoneyBean> orderMoney) {
        this.orderMoney = orderMoney;
    }

    public List<OrderNumBean> getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(List<OrderNumBean> orderNum) {
        this.orderNum = orderNum;
    }

    /** One day's order amount (money, date). */
    public static class OrderMoneyBean extends FormInfo {
    }

    /** One day's order count (quantity, date). */
    public static class OrderNumBean extends FormInfo {
    }
}
