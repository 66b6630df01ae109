/*
 * Carries the supplier home page totals (firm name, order and money totals, and pending counts) as
 * strings, with plain getters and setters.
 */
package com.selnedex.Business.entity;

public class RetailSupHomeTotalInfo {
	private String firmName;// 企业名称
	private String allCount;// 所有订单
	/**
	 * The money total is kept as text, so summing it across objects needs parsing first;
	 * concatenating "10" and "5" would give "105", not 15.
	 */
	private String allMoney;// 所有金额
	private String goodsNum;// 所有商品
	private String objectionCount;// 举证订单
	private String orderNum;// 今日订单
	private String salesMoney;// 销售金额
	private String unPaidCount;// 待支付数
	private String unSendCount;// 待发货数

	/**
	 * Only firmName gets a default, the empty string, so it reads null only if a caller sets null;
	 * every other field reads null until it is set.
	 */
	public RetailSupHomeTotalInfo() {
		this.firmName = "";
	}

	public String getFirmName() {
		return firmName;
	}

	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	public String getAllCount() {
		return allCount;
	}

	public void setAllCount(String allCount) {
		this.allCount = allCount;
	}

	public String getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(String allMoney) {
		this.allMoney = allMoney;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getObjectionCount() {
		return objectionCount;
	}

	public void setObjectionCount(String objectionCount) {
		this.objectionCount = objectionCount;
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

	public String getUnPaidCount() {
		return unPaidCount;
	}

	public void setUnPaidCount(String unPaidCount) {
		this.unPaidCount = unPaidCount;
	}

	public String getUnSendCount() {
		return unSendCount;
	}

	public void setUnSendCount(String unSendCount) {
		this.unSendCount = unSendCount;
	}

}
