/*
 * Groups four totals and four lists of FormInfo entries as plain properties, with the totals held
 * as Strings and nothing computing them from the lists. Setters store what they receive and
 * getters return it unchanged. A total and its similarly named list can therefore disagree unless
 * the code filling this object keeps them in step.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class GoodsFromBean {
    private String totalSales,totalNetSales,totalOrder,totalPur;

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTotalNetSales() {
        return totalNetSales;
    }

    public void setTotalNetSales(String totalNetSales) {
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

    /**
     * Each list starts null and is stored and returned by reference.
     */
    private List<FormInfo> sales,netSales,orders,purs;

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
