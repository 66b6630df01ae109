/*
 * Holds the money totals and per-day FormInfo points for completed and invalid orders, as the
 * server sends them. Nothing here computes, parses or checks the values, and a field the reply
 * lacks stays null.
 */
package com.selnedex.Business.entity;

import java.util.List;

/**
 * Completed and invalid orders of a period: their totals and per-day series.
 */
public class TradeOrderChartInfo {
    /**
     * The totals are kept as text, not numbers, so any sum or formatting is up to the caller.
     */
    private String succeeMoney;
    private String invalidMoney;
    private List<FormInfo> succeeMoneyChart;
    private List<FormInfo> invalidMoneyChart;

    public String getSucceeMoney() {
        return succeeMoney;
    }

    public void setSucceeMoney(String succeeMoney) {
        this.succeeMoney = succeeMoney;
    }

    public String getInvalidMoney() {
        return invalidMoney;
    }

    public void setInvalidMoney(String invalidMoney) {
        this.invalidMoney = invalidMoney;
    }

    public List<FormInfo> getSucceeMoneyChart() {
        return succeeMoneyChart;
    }

    public void setSucceeMoneyChart(List<FormInfo> succeeMoneyChart) {
        this.succeeMoneyChart = succeeMoneyChart;
    }

    public List<FormInfo> getInvalidMoneyChart() {
        return invalidMoneyChart;
    }

    public void setInvalidMoneyChart(List<FormInfo> invalidMoneyChart) {
        this.invalidMoneyChart = invalidMoneyChart;
    }
}
