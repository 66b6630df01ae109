/*
 * Carries sales statistics as single totals, held as text or doubles, plus lists of FormInfo
 * entries named after the figure they go with. Values are placed through the setters and read back
 * through the getters, with nothing computed inside. Totals and their lists are filled
 * independently, and the class does not check that a total agrees with its list. Unset references
 * read as null and unset doubles as 0.0.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * 销售统计总览
 */

public class TradeChartInfo {
    /**
     * 已发放优惠券金额
     */
    private String couponsMoney;
    /**
     * 已发放优惠数量
     */
    private String couponsNum;
    /**
     * 下单金额
     */
    private String orderMoney;
    /**
     * 下单数量
     */
    private String orderNum;
    /**
     * 用礼券数量
     */
    private String purNum;
    /**
     * 成功下单金额
     */
    private String succeeMoney;
    /**
     * 金额的图表
     */
    private List<FormInfo> couponsMoneyChart;
    /**
     * 数量的图表
     */
    private List<FormInfo> couponsNumChart;
    /**
     * Each chart list here shares its name stem with a figure above (orderMoney, orderNum, purNum,
     * succeeMoney), but the class keeps no link between a figure and its list.
     */
    private List<FormInfo> orderMoneyChart;
    private List<FormInfo> orderNumChart;
    private List<FormInfo> purNumChart;
    private List<FormInfo> succeeMoneyChart;
    /**
     * totalSales and totalNetSales are primitive doubles, so an unset value reads as 0.0 and
     * cannot be told apart from a real zero. The String totals, by contrast, read as null when
     * unset.
     */
    private double totalSales;
    private double totalNetSales;
    /**
     * totalOrder and totalPur are Strings, unlike the two double totals above, so they arrive
     * formatted as the producer wrote them and must be parsed for arithmetic.
     */
    private String totalOrder;
    private String totalPur;
    /**
     * 销售额
     */
    private List<FormInfo> sales;
    /**
     * 净销售额
     */
    private List<FormInfo> netSales;
    /**
     * 下单量
     */
    private List<FormInfo> orders;
    /**
     * 礼券量
     */
    private List<FormInfo> purs;

    public String getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(String couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public String getCouponsNum() {
        return couponsNum;
    }

    public void setCouponsNum(String couponsNum) {
        this.couponsNum = couponsNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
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

    public String getSucceeMoney() {
        return succeeMoney;
    }

    public void setSucceeMoney(String succeeMoney) {
        this.succeeMoney = succeeMoney;
    }

    /**
     * List getters return the stored list itself, not a copy, so adding to the result of
     * getCouponsMoneyChart changes this object's data.
     */
    public List<FormInfo> getCouponsMoneyChart() {
        return couponsMoneyChart;
    }

    /**
     * The setter keeps the caller's list reference, so later changes the caller makes to that list
     * show up here too.
     */
    public void setCouponsMoneyChart(List<FormInfo> couponsMoneyChart) {
        this.couponsMoneyChart = couponsMoneyChart;
    }

    public List<FormInfo> getCouponsNumChart() {
        return couponsNumChart;
    }

    public void setCouponsNumChart(List<FormInfo> couponsNumChart) {
        this.couponsNumChart = couponsNumChart;
    }

    public List<FormInfo> getOrderMoneyChart() {
        return orderMoneyChart;
    }

    public void setOrderMoneyChart(List<FormInfo> orderMoneyChart) {
        this.orderMoneyChart = orderMoneyChart;
    }

    public List<FormInfo> getOrderNumChart() {
        return orderNumChart;
    }

    public void setOrderNumChart(List<FormInfo> orderNumChart) {
        this.orderNumChart = orderNumChart;
    }

    public List<FormInfo> getPurNumChart() {
        return purNumChart;
    }

    public void setPurNumChart(List<FormInfo> purNumChart) {
        this.purNumChart = purNumChart;
    }

    public List<FormInfo> getSucceeMoneyChart() {
        return succeeMoneyChart;
    }

    public void setSucceeMoneyChart(List<FormInfo> succeeMoneyChart) {
        this.succeeMoneyChart = succeeMoneyChart;
    }

    public double getTotalSales() {
        return totalSales;
    }

    /**
     * As a double, totalSales holds a binary approximation: setting it to 0.1 + 0.2 stores
     * 0.30000000000000004, so round when formatting the value.
     */
    public void setTotalSales(double totalSales) {
        this.totalSales = totalSales;
    }

    public double getTotalNetSales() {
        return totalNetSales;
    }

    public void setTotalNetSales(double totalNetSales) {
        this.totalNetSales = totalNetSales;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getTotalPur() {
        return totalPur;
    }

    public void setTotalPur(String totalPur) {
        this.totalPur = totalPur;
    }

    public List<FormInfo> getSales() {
        return sales;
    }

    public void setSales(List<FormInfo> sales) {
        this.sales = sales;
    }

    public List<FormInfo> getNetSales() {
        return netSales;
    }

    public void setNetSales(List<FormInfo> netSales) {
        this.netSales = netSales;
    }

    public List<FormInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<FormInfo> orders) {
        this.orders = orders;
    }

    public List<FormInfo> getPurs() {
        return purs;
    }

    public void setPurs(List<FormInfo> purs) {
        this.purs = purs;
    }
}
