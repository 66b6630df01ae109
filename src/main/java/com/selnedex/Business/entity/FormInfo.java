package com.selnedex.Business.entity;

/**
 * One day of a chart series: the date ("yyyy-MM-dd") and its amount (money) or count (quantity,
 * some replies name it num), all held as text.
 */
public class FormInfo {
    private String date;
    private String money;
    private String quantity;
    private String num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
