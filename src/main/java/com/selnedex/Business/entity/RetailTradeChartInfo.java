/*
 * Holds retail trade statistics: seven summary values stored as strings, and for each of them a
 * list of FormInfo chart points, with a getter and a setter per field. Every summary field has a
 * matching chart field named with the suffix Chart, so callers can pick the pair they need. No
 * value is computed, checked or defaulted here, so every field reads null until set, and lists are
 * kept by reference.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailTradeChartInfo {
	/**有效订单数 */
	private String orderNum;
	/**销售额*/
	private String salesMoney;
	/** 可用积券*/
	private String coupNum;
	/**可用积券金额*/
	private String coupMoney;
	/**购买人数*/
	private String buyerNum;
	/**成功下单金额*/
	private String succeeMoney;
	/**无效订单金额*/
	private String invalidMoney;

	/**有效订单数 */
	private List<FormInfo> orderNumChart;
	/**销售额*/
	private List<FormInfo> salesMoneyChart;
	/** 可用积券*/
	private List<FormInfo> coupNumChart;
	/**可用积券金额*/
	private List<FormInfo> coupMoneyChart;
	/**购买人数*/
	private List<FormInfo> buyerNumChart;
	/**成功下单金额*/
	private List<FormInfo> succeeMoneyChart;
	/**无效订单金额*/
	private List<FormInfo> invalidMoneyChart;

	/**
	 * The accessors for the seven summary strings come first, then those for the seven chart
	 * lists; each setter replaces the value without checks, and each getter returns it as stored.
	 */
	public String getBuyerNum() {
		return buyerNum;
	}
	public void setBuyerNum(String buyerNum) {
		this.buyerNum = buyerNum;
	}
	public String getCoupMoney() {
		return coupMoney;
	}
	public void setCoupMoney(String coupMoney) {
		this.coupMoney = coupMoney;
	}
	public String getCoupNum() {
		return coupNum;
	}
	public void setCoupNum(String coupNum) {
		this.coupNum = coupNum;
	}
	public String getInvalidMoney() {
		return invalidMoney;
	}
	public void setInvalidMoney(String invalidMoney) {
		this.invalidMoney = invalidMoney;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public String getSalesMoney() {
		return salesMoney;
	}
	public void setSalesMoney(String salesMoney) {
		this.salesMoney = salesMoney;
	}
	public String getSucceeMoney() {
		return succeeMoney;
	}
	public void setSucceeMoney(String succeeMoney) {
		this.succeeMoney = succeeMoney;
	}
	/**
	 * The chart getters return the stored list itself, so a caller that adds points to a returned
	 * list changes this object's chart too.
	 */
	public List<FormInfo> getBuyerNumChart() {
		return buyerNumChart;
	}
	public void setBuyerNumChart(List<FormInfo> buyerNumChart) {
		this.buyerNumChart = buyerNumChart;
	}
	public List<FormInfo> getCoupMoneyChart() {
		return coupMoneyChart;
	}
	public void setCoupMoneyChart(List<FormInfo> coupMoneyChart) {
		this.coupMoneyChart = coupMoneyChart;
	}
	public List<FormInfo> getCoupNumChart() {
		return coupNumChart;
	}
	public void setCoupNumChart(List<FormInfo> coupNumChart) {
		this.coupNumChart = coupNumChart;
	}
	public List<FormInfo> getInvalidMoneyChart() {
		return invalidMoneyChart;
	}
	public void setInvalidMoneyChart(List<FormInfo> invalidMoneyChart) {
		this.invalidMoneyChart = invalidMoneyChart;
	}
	public List<FormInfo> getOrderNumChart() {
		return orderNumChart;
	}
	public void setOrderNumChart(List<FormInfo> orderNumChart) {
		this.orderNumChart = orderNumChart;
	}
	public List<FormInfo> getSalesMoneyChart() {
		return salesMoneyChart;
	}
	public void setSalesMoneyChart(List<FormInfo> salesMoneyChart) {
		this.salesMoneyChart = salesMoneyChart;
	}
	public List<FormInfo> getSucceeMoneyChart() {
		return succeeMoneyChart;
	}
	public void setSucceeMoneyChart(List<FormInfo> succeeMoneyChart) {
		this.succeeMoneyChart = succeeMoneyChart;
	}

}
