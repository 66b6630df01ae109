/*
 * Pairs three supplier home figures (sales amount, order count and buyer count) with a list of
 * FormInfo chart points for each, all through plain getters and setters. The totals are strings
 * and the chart lists are stored by reference; nothing here checks that a total matches its chart.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailSupHomeChartInfo {
	    private String salesMoney;//销售额度
	    private String orderNum;//订单总数
	    private String buyerNum;//购买总人数
	    /**
	     * The chart points behind salesMoney; the list is null until set, so code that draws it
	     * must handle a missing list.
	     */
	    private List<FormInfo> salesMoneyChart;//销售额度
	    private List<FormInfo> orderNumChart;//订单总数
	    private List<FormInfo> buyerNumChart;//购买总人数

	    public String getSalesMoney() {
	        return salesMoney;
	    }

	    public void setSalesMoney(String salesMoney) {
	        this.salesMoney = salesMoney;
	    }

	    public String getOrderNum() {
	        return orderNum;
	    }

	    public void setOrderNum(String orderNum) {
	        this.orderNum = orderNum;
	    }

	    public String getBuyerNum() {
	        return buyerNum;
	    }

	    public void setBuyerNum(String buyerNum) {
	        this.buyerNum = buyerNum;
	    }

		public List<FormInfo> getSalesMoneyChart() {
			return salesMoneyChart;
		}

		public void setSalesMoneyChart(List<FormInfo> salesMoneyChart) {
			this.salesMoneyChart = salesMoneyChart;
		}

		public List<FormInfo> getOrderNumChart() {
			return orderNumChart;
		}

		public void setOrderNumChart(List<FormInfo> orderNumChart) {
			this.orderNumChart = orderNumChart;
		}

		public List<FormInfo> getBuyerNumChart() {
			return buyerNumChart;
		}

		public void setBuyerNumChart(List<FormInfo> buyerNumChart) {
			this.buyerNumChart = buyerNumChart;
		}
}
