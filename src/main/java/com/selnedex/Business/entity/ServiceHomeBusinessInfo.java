/*
 * Holds service home business figures as four string totals (received payment amount, its
 * settlement, order amount and its settlement), each paired with a list of FormInfo chart points,
 * through plain getters and setters. Values are neither computed nor checked here, and every field
 * reads null until set.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class ServiceHomeBusinessInfo {
    /**回款金额*/
    private String recAmount;
    /**回款结算金额*/
    private String recSettleAmount;
    /**订单金额*/
    private String orderAmount;
    /**订单结算金额*/
    private String orderSettleAmount;
    /**回款金额*/
    private List<FormInfo> recAmountChart;
    /**回款结算金额*/
    private List<FormInfo> recSettleChart;
    /**订单金额*/
    private List<FormInfo> orderAmountChart;
    /**订单结算金额*/
    private List<FormInfo> orderSettleChart;

    /**
     * The totals are kept as text, so a caller adding recAmount and orderAmount must parse both
     * first; nothing here ties a total to the points of its chart.
     */
    public String getRecAmount() {
        return recAmount;
    }

    public void setRecAmount(String recAmount) {
        this.recAmount = recAmount;
    }

    public String getRecSettleAmount() {
        return recSettleAmount;
    }

    public void setRecSettleAmount(String recSettleAmount) {
        this.recSettleAmount = recSettleAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderSettleAmount() {
        return orderSettleAmount;
    }

    public void setOrderSettleAmount(String orderSettleAmount) {
        this.orderSettleAmount = orderSettleAmount;
    }

    /**
     * The chart names are shorter than the total names: recSettleAmount pairs with recSettleChart
     * and orderSettleAmount with orderSettleChart, so callers must match them by these exact
     * names.
     */
    public List<FormInfo> getRecAmountChart() {
        return recAmountChart;
    }

    public void setRecAmountChart(List<FormInfo> recAmountChart) {
        this.recAmountChart = recAmountChart;
    }

    public List<FormInfo> getRecSettleChart() {
        return recSettleChart;
    }

    public void setRecSettleChart(List<FormInfo> recSettleChart) {
        this.recSettleChart = recSettleChart;
    }

    public List<FormInfo> getOrderAmountChart() {
        return orderAmountChart;
    }

    public void setOrderAmountChart(List<FormInfo> orderAmountChart) {
        this.orderAmountChart = orderAmountChart;
    }

    public List<FormInfo> getOrderSettleChart() {
        return orderSettleChart;
    }

    public void setOrderSettleChart(List<FormInfo> orderSettleChart) {
        this.orderSettleChart = orderSettleChart;
    }
}
