package com.selnedex.Business.entity;

/**
 * Orders sold in a period: their count and amount.
 */
public class OrderTotalInfo {
    private String count;
    private String money;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
