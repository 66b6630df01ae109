/*
 * Holds one page of retail order search results: the paging figures and the RetailOrderInfo rows
 * for that page, each reached through a plain getter and setter. currentPage is an int while the
 * other paging figures are strings, so code that mixes them has to convert. A nested static bean
 * describes an order row with a field set different from RetailOrderInfo's, while the page list
 * here is typed to RetailOrderInfo.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailOrderSearchResultInfo {

	/**
	 * A primitive int, so it reads 0 until it is set, whereas the String paging fields read null.
	 */
	private int currentPage;
	private String pageSize;//每页显示记录数
	/**
	 * Total pages as text; to know whether another page exists, parse it and compare with
	 * currentPage, for example currentPage 2 and totalPage "3" leave one more page.
	 */
	private String totalPage;//总页数
	private String totalRows;//总记录数
	/**
	 * The order rows of this page; the list is stored and returned by reference and is null until
	 * set.
	 */
	private List<RetailOrderInfo> pageData;
	public int getCurrentPage() {
		return currentPage;
	}


	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}


	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	public String getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(String totalRows) {
		this.totalRows = totalRows;
	}

	/**订单列表*/
	public List<RetailOrderInfo> getPageData() {
		return pageData;
	}


	public void setPageData(List<RetailOrderInfo> pageData) {
		this.pageData = pageData;
	}


	/**
	 * A flat order row in which the goods appear as one string, with purchaser and supplier names
	 * alongside; it has its own fields and accessors and does not extend or wrap RetailOrderInfo.
	 */
	public static class PageDataBean {
		private String evalState;//评价状态（已评价, 未评价, 未评完, 已评价)
		private String goods;//商品
		private String goodsCount;//商品数量
		private String orderNo;//订单编号
		/**
		 * A raw state code as a string; orderStateCN is a separate field, and nothing here keeps
		 * the two in step.
		 */
		private String orderState;//订单状态:1-订单提交,2-同意订单,3-拒绝订单,4-订单确认,5-订单取消,6-订单配送,9-订单完成,10-申退完成,11-拒绝申退,15-过期作废,20-申退申请
		private String orderStateCN;//订单状态中文
		private String orderTime; //下单日期
		private String paymentAmount; //应付金额
		private String purchaserFirmName;//采购商名称
		private String suppierFirmId;//供应商 ID
		private String suppierFirmName;//供应商名称
		private String tradeType;//交易方式：集中，平台
		public String getEvalState() {
			return evalState;
		}
		public void setEvalState(String evalState) {
			this.evalState = evalState;
		}
		public String getGoods() {
			return goods;
		}
		public void setGoods(String goods) {
			this.goods = goods;
		}
		public String getGoodsCount() {
			return goodsCount;
		}
		public void setGoodsCount(String goodsCount) {
			this.goodsCount = goodsCount;
		}
		public String getOrderNo() {
			return orderNo;
		}
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
		public String getOrderState() {
			return orderState;
		}
		public void setOrderState(String orderState) {
			this.orderState = orderState;
		}
		public String getOrderStateCN() {
			return orderStateCN;
		}
		public void setOrderStateCN(String orderStateCN) {
			this.orderStateCN = orderStateCN;
		}
		public String getOrderTime() {
			return orderTime;
		}
		public void setOrderTime(String orderTime) {
			this.orderTime = orderTime;
		}
		public String getPaymentAmount() {
			return paymentAmount;
		}
		public void setPaymentAmount(String paymentAmount) {
			this.paymentAmount = paymentAmount;
		}
		public String getPurchaserFirmName() {
			return purchaserFirmName;
		}
		public void setPurchaserFirmName(String purchaserFirmName) {
			this.purchaserFirmName = purchaserFirmName;
		}
		public String getSuppierFirmId() {
			return suppierFirmId;
		}
		public void setSuppierFirmId(String suppierFirmId) {
			this.suppierFirmId = suppierFirmId;
		}
		public String getSuppierFirmName() {
			return suppierFirmName;
		}
		public void setSuppierFirmName(String suppierFirmName) {
			this.suppierFirmName = suppierFirmName;
		}
		public String getTradeType() {
			return tradeType;
		}
		public void setTradeType(String tradeType) {
			this.tradeType = tradeType;
		}


	}
}
